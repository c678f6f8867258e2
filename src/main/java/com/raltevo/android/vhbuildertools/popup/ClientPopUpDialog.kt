/*
 * Shows a ClientPopUp as a full-screen dialog fragment. show() puts the popup into the arguments,
 * and onCreate reads it back or falls back to an empty ClientPopUp. onViewCreated then fills the
 * binding's texts and the two buttons. A button tap first dismisses the dialog, then passes that
 * button's action code to the callback given to the constructor.
 */
package com.raltevo.android.vhbuildertools.popup

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.bindings.LoginPopupBinding
import com.renletix.leumicard.R
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.ClientPopUp

/**
 * A server popup (ClientPopUp: title, text and up to two buttons). A tap on a button dismisses the
 * popup and hands the button's action code to the caller, which decides what it starts.
 */
class ClientPopUpDialog(
    private val callback: (Int) -> Unit
) : DialogFragment() {

    /**
     * Replaced in onCreate; the empty default keeps onViewCreated working when no argument
     * arrived.
     */
    private var popUp: ClientPopUp = ClientPopUp()

    private var _binding: LoginPopupBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding: LoginPopupBinding get() = _binding!!

    companion object {
        @JvmStatic
        fun show(manager: FragmentManager, popUp: ClientPopUp, callback: (Int) -> Unit) {
            val dialog = ClientPopUpDialog(callback)
            dialog.arguments = Bundle().apply { putSerializable("clientPopUpKey", popUp) }
            // Showing after the host's state is saved throws; the popup is then not shown.
            try {
                dialog.show(manager, ClientPopUpDialog::class.simpleName)
            } catch (ignored: IllegalStateException) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        popUp = arguments?.run {
            // From API 33 the typed getSerializable is used; older versions need the deprecated
            // untyped call plus a cast, and a missing entry falls to the empty ClientPopUp.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("clientPopUpKey", ClientPopUp::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("clientPopUpKey") as ClientPopUp?
            }
        } ?: ClientPopUp()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // A fully transparent window background, so only the layout's own drawing shows across
            // the full-screen window.
            setBackgroundDrawable(ColorDrawable(0))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = LoginPopupBinding.inflate(inflater).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            messageText.text = popUp.title
            titleText.text = popUp.text
            icon.setImageResource(R.drawable.back_turtle)
            // Each button is shown only when its ClientButton exists; its click handler also
            // checks for null, so a missing button never reaches onButtonClick.
            firstButton.visibility = if (popUp.button != null) View.VISIBLE else View.GONE
            firstButton.setText(popUp.button?.name)
            firstButton.setOnClickListener { popUp.button?.let(::onButtonClick) }
            secondButton.visibility = if (popUp.button2 != null) View.VISIBLE else View.GONE
            secondButton.text = popUp.button2?.name
            secondButton.setOnClickListener { popUp.button2?.let(::onButtonClick) }
        }
    }

    private fun onButtonClick(button: ClientButton) {
        // Dismissed before the callback, so the popup is already closing when the caller acts on
        // the action code.
        dismiss()
        callback(button.action)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, which is why binding may only be read
        // while the view exists.
        _binding = null
    }
}
