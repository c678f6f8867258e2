package com.elvevo.app.fragments.car_lead

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.raltevo.android.vhbuildertools.bindings.CarLeadPopupBinding
import kotlin.jvm.JvmStatic

/**
 * The text is kept in the arguments, so that a popup made anew (the phone turned) shows it; the
 * screen that showed it sets [onDismiss] again.
 */
class CarLeadDialogFragment(text: String = "", var onDismiss: () -> Unit = {}) : DialogFragment() {

    init {
        if (text.isNotEmpty()) arguments = Bundle().apply { putString(TEXT_KEY, text) }
    }

    private val text: String get() = arguments?.getString(TEXT_KEY).orEmpty()

    companion object {
        private const val TEXT_KEY = "CAR_LEAD_POPUP_TEXT"

        @JvmStatic
        fun show(manager: FragmentManager, text: String, onDismiss: () -> Unit) {
            val fragment = CarLeadDialogFragment(text, onDismiss)
            // The class name doubles as the tag, so findFragmentByTag can locate this dialog.
            fragment.show(manager, CarLeadDialogFragment::class.java.simpleName)
        }

    }

    private var _binding: CarLeadPopupBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the access throws.
     */
    private val binding get() = _binding!!

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            window?.apply {
                // Full width, height sized to the message.
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Fully transparent window background
                setBackgroundDrawable(ColorDrawable(Color.BLACK).apply {
                    alpha = 0
                })
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.messageText.text = text
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Requesting the feature has to happen before any content is set on the dialog, and the
        // fragment only attaches its view after this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    /**
     * Back press and outside taps cancel the dialog, which also ends in a dismiss, so the callback
     * runs on every way of closing. A turn of the phone closes nothing: the popup is made anew.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (activity?.isChangingConfigurations == true) return
        onDismiss.invoke()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CarLeadPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
