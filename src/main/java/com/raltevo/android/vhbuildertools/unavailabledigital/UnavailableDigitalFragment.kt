/*
 * Shows a frameless full-screen dialog whose texts and support buttons come from JSON stored under
 * the UNAVAILABLE_DIGITAL_SCREEN preference, or from the data object's defaults when that value is
 * empty. The lifecycle sets the order: onCreate loads unavailableData, onCreateView inflates
 * binding, and onViewCreated hands both to bindViews. Each button logs an analytics event, then
 * opens the dialer or, after a yes/no prompt, the WhatsApp URL. Pressing back or dismissing the
 * dialog finishes the hosting activity.
 */
package com.raltevo.android.vhbuildertools.unavailabledigital

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.UnavailableDigitalBinding
import com.google.gson.Gson
import com.renletix.leumicard.R
import com.elvevo.app.utils.DataSecure

class UnavailableDigitalFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: UnavailableDigitalBinding

    private var unavailableData: UnavailableDigitalDataObject? = null

    /**
     * Builds a separate alert on the given context; only the positive button runs positiveAction,
     * while the negative one just dismisses the alert.
     */
    private fun showConfirmDialog(context: Context, message: String, positiveAction: () -> Unit) {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setMessage(message)
            .apply {
                setPositiveButton(context.getString(R.string.call_popup_yes)) { _: DialogInterface, _: Int ->
                    positiveAction.invoke()
                }
                setNegativeButton(context.getString(R.string.call_popup_no)) { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                }
            }
            .create()
            .show()
    }

    private fun bindViews() {
        // The back key closes the hosting activity instead of only the dialog
        dialog?.setOnKeyListener { dialog: DialogInterface, keyCode: Int, event: KeyEvent? ->
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    requireActivity().finish()
                    // Returning true consumes the back key so the dialog does not handle it too;
                    // other keys return false and keep their usual handling.
                    true
                }
                else -> false
            }
        }

        // A container stays visible unless the button's name is exactly empty; a null data object
        // or button compares null with "" and so is shown. With the defaults, the WhatsApp button
        // named "Whatsapp" is visible and the phone button with name "" is hidden.
        binding.unavailableDigitalWhatsappButtonContainer.visibility = if (unavailableData?.whatsappSupportButton?.name != "") View.VISIBLE else View.GONE
        binding.unavailableDigitalCallButtonContainer.visibility = if (unavailableData?.phoneSupportButton?.name != "") View.VISIBLE else View.GONE
        binding.subtitle1.text = unavailableData?.phoneSupportButton?.name
        binding.title1.text = unavailableData?.phoneSupportButton?.text
        binding.backButton.setOnClickListener { v ->
            EventTracker.getInstance().logEvent(
                getString(R.string.unavailable_digital_category),
                getString(R.string.error_no_connection_action),
                getString(R.string.unavailable_digital_click_to_call_service_label)
            )
            val phoneNumber = unavailableData?.phoneSupportButton?.actionParams
            if (phoneNumber != null) {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in, needing no call
                    // permission; any exception, such as no app handling the intent, is caught and
                    // the tap then does nothing.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
                } catch (ex: Exception) {
                }
            }
        }
        binding.actionButton2.setOnClickListener { v ->
            EventTracker.getInstance().logEvent(
                getString(R.string.unavailable_digital_category),
                getString(R.string.error_no_connection_action),
                getString(R.string.unavailable_digital_click_to_whatsapp_label)
            )
            val whatsAppUrl = unavailableData?.whatsappSupportButton?.actionParams
            if (whatsAppUrl != null) {
                // With no attached context the tap only logs the event; otherwise the URL opens
                // only after the user confirms in the prompt.
                context?.let { context ->
                    showConfirmDialog(
                        context,
                        "השירות ללקוחות בחו\"ל ניתן באמצעות אפליקציית WhatsApp. לעבור?"
                    ) {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(whatsAppUrl)))
                        } catch (ex: Exception) {
                        }
                    }
                }
            }
        }
        binding.unavailableDigitalSecretPhoneCallButtonContainer.visibility = if (unavailableData?.secretPhoneButton?.name != "") View.VISIBLE else View.GONE
        binding.subtitle2.text = unavailableData?.secretPhoneButton?.name
        binding.title2.text = unavailableData?.secretPhoneButton?.text
        // Same logging and dial flow as backButton, but with the secret phone button's number and
        // its own event label.
        binding.actionButton1.setOnClickListener { v ->
            EventTracker.getInstance().logEvent(
                getString(R.string.unavailable_digital_category),
                getString(R.string.error_no_connection_action),
                getString(R.string.unavailable_digital_click_to_call_approvals_label)
            )
            val phoneNumber = unavailableData?.secretPhoneButton?.actionParams
            if (phoneNumber != null) {
                try {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
                } catch (ex: Exception) {
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = unavailableData

        bindViews()
    }

    /**
     * Any dismissal, including a cancel, closes the whole activity, so the dialog cannot be left
     * while keeping the host open.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        requireActivity().finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to the built-in defaults when no screen data is stored
        val unavailableJson = DataSecure.getInstance().getStringPref("UNAVAILABLE_DIGITAL_SCREEN")
        // A non-empty value is parsed as JSON; malformed JSON makes Gson throw here, inside
        // onCreate.
        unavailableData = when (unavailableJson != "") {
            true -> Gson().fromJson(unavailableJson, UnavailableDigitalDataObject::class.java)
            false -> UnavailableDigitalDataObject()
        }

        // Called in onCreate so the style is in place before the dialog itself is created.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = UnavailableDigitalBinding.inflate(inflater)
        return binding.root
    }
}
