/*
 * Shows a server-described pop-up as a full-width dialog with a transparent window background, an
 * icon chosen by a numeric code and up to two action views. show creates the fragment with the
 * pop-up data and two click callbacks. onCreateView inflates the binding, onViewCreated fills it
 * and onDestroyView releases it. Tapping a visible action runs its callback and then dismisses the
 * dialog.
 */
package com.raltevo.android.vhbuildertools.popup

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.bindings.EcoBillPopupBinding
import com.renletix.leumicard.R
import com.elvevo.app.models.response.Interface617Response.DO.ClientPopUp

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; the fragment
 * framework uses it to recreate this dialog, and the values then fall back to null data and no-op
 * callbacks.
 */
class PopUpDialogFragment(
    private val data: ClientPopUp? = null,
    private val onMainButtonClick: (Unit) -> Unit = {},
    private val onSecondButtonClick: (Unit) -> Unit = {}
) : DialogFragment() {

    private var _binding: EcoBillPopupBinding? = null
    // Valid only between onCreateView and onDestroyView; reading it outside that window throws
    // NullPointerException.
    private val binding get() = _binding!!

    companion object {
        @JvmStatic
        fun show(
            manager: FragmentManager,
            data: ClientPopUp,
            onMainButtonClick: (Unit) -> Unit,
            onSecondButtonClick: (Unit) -> Unit
        ) {
            // The class's simple name is used as the fragment tag.
            PopUpDialogFragment(data, onMainButtonClick, onSecondButtonClick).show(
                manager,
                PopUpDialogFragment::class.java.simpleName
            )
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Back presses and outside taps cancel the dialog without calling either callback.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.apply {
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                setBackgroundDrawable(ColorDrawable(Color.BLACK).apply {
                    alpha = 0 // make transparent
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made anew by the system without show(): there is no data to show.
        val data = data ?: return dismissAllowingStateLoss()

        // Image codes sent by the server for the pop-up icon
        binding.popupIcon.setImageResource(
            when(data.clientImage){
                // Any code not listed, e.g. 3, falls back to the same drawable as code 6.
                6 -> R.drawable.eco_bill_cards
                2 -> R.drawable.eco_bill_cards_error
                8 -> R.drawable.ic_icecream_white_cone
                10 -> R.drawable.back_turtle
                else -> R.drawable.eco_bill_cards
            }
        )

        // The pop-up's own text goes on the secondary-button view, while the two action labels go
        // on the title and message views below.
        binding.popupSecondaryButton.text = data.text

        binding.text.visibility = View.GONE
        binding.popupTitle.apply {
            // A blank main label, e.g. " ", hides the view and attaches no click listener, so the
            // main callback cannot fire.
            if (data.button.text.isBlank()) {
                isVisible = false
            } else {
                text = data.button.text
                setOnClickListener { handleMainClick() }
            }
        }

        binding.popupMessage.apply {
            // Same rule for button2 and the second callback.
            if (data.button2.text.isBlank()) {
                isVisible = false
            } else {
                text = data.button2.text
                setOnClickListener { handleSecondClick() }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestWindowFeature must be called before content is added, so the title bar is removed
        // here, as the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EcoBillPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun handleMainClick() {
        // The Unit argument carries no data; it only matches the callback's (Unit) -> Unit type.
        onMainButtonClick(Unit)
        dismiss()
    }

    private fun handleSecondClick() {
        onSecondButtonClick(Unit)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed views, because the fragment instance can
        // outlive its view.
        _binding = null
    }
}
