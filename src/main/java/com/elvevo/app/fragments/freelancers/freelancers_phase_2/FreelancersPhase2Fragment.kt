/*
 * Shows the second freelancers screen from an Interface604Response passed in the arguments, then
 * sends an Interface603 request when one of the four contact buttons is released. onViewCreated
 * reads the 604 response, and populateViews fills the binding and registers this fragment as the
 * touch listener. onTouch records the chosen option id and sends the request. The callback either
 * opens the fail screen or runs handleContactAction. For the QR option, the success screen opens
 * only when the popup calls m4 back.
 */
package com.elvevo.app.fragments.freelancers.freelancers_phase_2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.Qf.c
import com.raltevo.android.vhbuildertools.bindings.FragmentFreelancersPhase2Binding
import com.raltevo.android.vhbuildertools.popups.FreelancersQrPopup
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.renletix.leumicard.R
import com.elvevo.app.fragments.DrillDownFragment.ScreenType
import com.elvevo.app.models.requests.Interface603Request
import com.elvevo.app.models.response.Interface603Response
import com.elvevo.app.models.response.Interface604Response

/**
 * Implements the cache listener, the touch listener and the popup callback, so the same instance
 * is passed to the request cache and to FreelancersQrPopup.
 */
class FreelancersPhase2Fragment : c(), com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener, View.OnTouchListener, FreelancersQrPopup.b {
    private lateinit var binding: FragmentFreelancersPhase2Binding
    private lateinit var interface604: Interface604Response
    private lateinit var summarySection: Interface604Response.DO.SummarySection
    private lateinit var contactOptionSection: Interface604Response.DO.ContactOptionSection
    /**
     * -1 means no option picked yet; onTouch overwrites it with the server-given id of the
     * released button.
     */
    private var selectedOption: Int = -1
    /**
     * Assigned only in the 603 callback when the status is 0, before handleContactAction runs, so
     * m4 reads the response that opened the popup.
     */
    private lateinit var interface603: Interface603Response

    companion object Factory {
        @JvmStatic
        fun newInstance(args: Bundle?) = FreelancersPhase2Fragment().apply {
            setArguments(args ?: Bundle())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (getArguments() != null) {
            // Views are filled and the show event is logged only when the 604 response is present;
            // the cast throws if the stored value is another type.
            if (requireArguments().get("response_604") != null) {
                interface604 = requireArguments().get("response_604") as Interface604Response
                populateViews()

                // Track freelancers second screen show analytics
                EventTracker.getInstance().logEvent(getString(R.string.freelancers_second_screen_category),
                        getString(R.string.freelancers_second_screen_action),
                        getString(R.string.freelancers_second_screen_show))
            }
        }
    }

    /**
     * Needs interface604 assigned and binding inflated by onCreateView; the two sections stored
     * here are read later by onTouch and handleContactAction.
     */
    fun populateViews() {
        setTitleText(interface604.dO.secondScreen.screenTitle)
        setToolbarTitleRes(4)
        LoadingIndicator.dismiss()
        binding.thirdActionButton.setOnTouchListener(this)
        binding.secondActionButton.setOnTouchListener(this)
        binding.firstActionButton.setOnTouchListener(this)
        binding.backButton.setOnTouchListener(this)
        summarySection = interface604.dO.secondScreen.summarySection
        contactOptionSection = interface604.dO.secondScreen.contactOptionSection
        binding.setModel(com.raltevo.android.vhbuildertools.travelsummary.SummaryUiModel(interface604))
        // Only an exact empty comment hides both rows; a whitespace-only comment keeps them
        // visible.
        if (summarySection.comment == ""){
            binding.fourthItemText.visibility = View.GONE
            binding.fifthItemText.visibility = View.GONE
        }
    }

    // Dialog callback: open the success screen
    override fun m4(v: View?) {
        // Called by FreelancersQrPopup through the listener passed in showResultDialog, so the QR
        // path reaches the success screen only here.
        openSuccessScreen(interface603)
    }

    /**
     * Always returns false, so the touched view still gets its own touch handling after the image
     * swap.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Change images on down an up events
        val imageView = if (v is ImageButton) v else null
        // Press shows the selected drawable; release restores the normal one and picks the option.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            when (v?.id) {
                R.id.whatsapp_button -> imageView?.setImageResource(R.drawable.ic_whatsapp_selected)
                R.id.sms_button -> imageView?.setImageResource(R.drawable.ic_sms_selected)
                R.id.credit_card_button -> imageView?.setImageResource(R.drawable.ic_credit_card_selected)
                R.id.qr_button -> imageView?.setImageResource(R.drawable.ic_qr_code_selected)
            }
        }

        // on touch up
        if (event?.action == MotionEvent.ACTION_UP) {
            // Views with any other id return at once, so no request is sent for them.
            when (v?.id) {
                R.id.whatsapp_button -> {
                    imageView?.setImageResource(R.drawable.ic_whatsapp)
                    selectedOption = contactOptionSection.whatsAppButton.id
                }
                R.id.sms_button -> {
                    imageView?.setImageResource(R.drawable.ic_sms)
                    selectedOption = contactOptionSection.smsButton.id
                }
                R.id.credit_card_button -> {
                    imageView?.setImageResource(R.drawable.ic_credit_card)
                    selectedOption = contactOptionSection.manualCardButton.id
                }
                R.id.qr_button -> {
                    imageView?.setImageResource(R.drawable.ic_qr_code)
                    selectedOption = contactOptionSection.qrCodeButton.id
                }
                else -> return false
            }

            // Send Gen 603 for the selected option
            if (selectedOption != -1) {
                trackSendRequest()
                submit603Request(summarySection.name,
                        summarySection.phone,
                        interface604.dO.secondScreen.sumTo603,
                        interface604.dO.secondScreen.paymentsTo603,
                        summarySection.comment,
                        selectedOption)
            }
        }

        return false
    }

    /**
     * Shows the loader, then sends the request through the cache; the lambda handles the result
     * and this fragment is passed as the listener.
     */
    private fun submit603Request(customerName: String, customerPhone: String, sum: Double, payments: Int, comment: String, type: Int) {
        LoadingIndicator.show(getActivity())

        getGenericRequestCache().sendRequest(
                Interface603Request(customerName, customerPhone, sum, payments, comment, type),
                com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_603, Interface603Response::class.java,
                { response, interfaceId ->
                    response?.dO?.gen?.let {
                        // Status 0 is success; any other value, positive or negative, goes to the
                        // fail screen.
                        if (it.status == 0) {
                            this.interface603 = response
                            handleContactAction(response)
                        } else {
                            openFailScreen(response)
                        }
                    }
                }, this)
    }

    private fun openSuccessScreen(response603: Interface603Response) {
        openFragment(ScreenType.FREELANCERS_SUCCESS_SCREEN, Bundle().apply {
            // The success screen reads the response under this key, while the fail screen uses
            // "response603".
            putSerializable("DATA603_SUCCESS_SCREEN", response603)
        })
    }

    private fun openFailScreen(response603: Interface603Response) {
        // Logs the error event before navigating, using the same category as the show and send
        // events.
        EventTracker.getInstance().logEvent(getString(R.string.freelancers_second_screen_category),
                getString(R.string.freelancers_second_screen_action_error),
                getString(R.string.freelancers_second_screen_error_label))
        val bundle = Bundle().apply {
            putSerializable("response603", response603)
        }
        openFragment(ScreenType.FREELANCERS_FAIL_SCREEN, bundle)
    }

    /**
     * QR shows the popup and defers navigation to m4; every other option opens the success screen
     * right after its own action.
     */
    private fun handleContactAction(response603: Interface603Response) {
        if (selectedOption == contactOptionSection.qrCodeButton.id) {
            // Open QrCode popup
            showResultDialog(response603)
        } else {
            // Separate ifs rather than else-if: SMS launches nothing here and goes straight to the
            // success screen.
            if (selectedOption == contactOptionSection.whatsAppButton.id) {
                // Open whatsapp intent
                val intent = Intent(Intent.ACTION_VIEW)
                // The same dO.url is used for WhatsApp as an ACTION_VIEW intent and for manual
                // card entry through AppUtils.openBrowserUrl.
                intent.data = Uri.parse(response603.dO.url)
                startActivity(intent)
            }
            if (selectedOption == contactOptionSection.manualCardButton.id) {
                // Open the returned link
                AppUtils.openBrowserUrl(context, response603.dO.url)
            }
            // Open success screen
            openSuccessScreen(response603)
        }
    }

    private fun showResultDialog(response: Interface603Response) {
        // The loader is shown again while the popup opens; submit603Request had already shown it
        // once.
        LoadingIndicator.show(getActivity())
        val args = Bundle().apply {
            putSerializable("RESPONSE_603", response)
        }
        // Passing this registers the fragment as the popup's listener, which is how m4 gets
        // called.
        FreelancersQrPopup.show(getParentFragmentManager(), this, args)
    }

    // Not implemented: throws a NotImplementedError
    override fun continueAfterLogin() = TODO("Not yet implemented")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without the container, so the layout's root params are not taken from the
        // parent; binding must exist before populateViews runs.
        binding = FragmentFreelancersPhase2Binding.inflate(inflater)
        return binding.getRoot()
    }

    private fun trackSendRequest() {
        var actionText = ""
        // Maps the option id to an analytics label; for example, selectedOption 4 gives "QR-CODE",
        // and an id outside 1 to 4 leaves the label empty.
        when (selectedOption) {
            1 -> actionText = "SMS"
            2 -> actionText = "WHATSAPP"
            3 -> actionText = "הקלדת פרטי אשראי"
            4 -> actionText = "QR-CODE"
        }
        // The label fills the format argument of the request-send string under the same category
        // and action as the show event.
        EventTracker.getInstance().logEvent(getString(R.string.freelancers_second_screen_category),
                getString(R.string.freelancers_second_screen_action),
                getString(R.string.freelancers_second_screen_request_send, actionText))
    }
}
