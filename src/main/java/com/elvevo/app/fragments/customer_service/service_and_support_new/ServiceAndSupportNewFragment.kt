/*
 * Shows a customer service and support screen built from an Interface371Response that arrives
 * serialized in the fragment arguments. onCreate unpacks the response into three lateinit fields
 * and logs load analytics. onViewCreated then fills the view binding, setting texts, visibility
 * and click handlers from that data. Each click handler logs an analytics event and then does one
 * of three things: shows a toast with a server message, asks for confirmation in an AlertDialog
 * before starting a dial or view intent, or hands off to AppUtils and asks the view model to
 * request Interface406.
 */
package com.elvevo.app.fragments.customer_service.service_and_support_new

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.bindings.FragmentServiceAndSupportNewBinding
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.servicesupport.ServiceAndSupportViewModel
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.renletix.leumicard.R
import com.elvevo.app.models.response.Interface371Response

class ServiceAndSupportNewFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment does not keep views
     * after they are destroyed.
     */
    private var binding: FragmentServiceAndSupportNewBinding? = null
    /**
     * Assigned in onCreate from the arguments and read by populateScreen, onActiveChanged and the
     * click handlers, so those need onCreate to have assigned it first.
     */
    private lateinit var sf: Interface371Response.SF
    private lateinit var servicesDetailsDLs: List<Interface371Response.ServicesDetailsDL>
    private lateinit var screenData: Interface371Response.Screen
    /**
     * viewModels() scopes this view model to the fragment, so it survives configuration changes of
     * this fragment only.
     */
    private val viewModel: ServiceAndSupportViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateScreen()
    }

    private fun openWhatsAppChat() {
        context?.let {
            logAnalyticsEvent(it,
                R.string.support_service_action_customer_service_aboroad,
                R.string.support_service_label_click
            )
        }
        // The click is logged even when there is no URL. The dialog appears only when actionValue
        // is non-null and the fragment has a context.
        screenData.contactDetails?.abroadWhatsAppButton?.actionValue?.let { url ->
            context?.let { ctx ->
                showConfirmDialog(
                    ctx,
                    "השירות ללקוחות בחו\"ל ניתן באמצעות אפליקציית WhatsApp. לעבור?"
                ) { openUrl(url) }
            }
        }
    }

    private fun openUrl(url: String) {
        // ACTION_VIEW lets the system pick whichever app handles the URL.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * The positive button runs the callback, and the negative button only dismisses. Both labels
     * come from string resources.
     */
    private fun showConfirmDialog(context: Context, text: String, positiveButton: () -> Unit) {
        val alertDialog = AlertDialog.Builder(context).apply {
            setMessage(text)
            setPositiveButton(context.getString(R.string.call_popup_yes)) { _, _ ->
                positiveButton()
            }
            setNegativeButton(context.getString(R.string.call_popup_no)) { dialog, _ ->
                dialog.dismiss()
            }
        }.create()
        alertDialog.show()
    }

    override fun onActiveChanged(newViewCreated: Boolean) {
        super.onActiveChanged(newViewCreated)
        // Repeated on every activation so the header stays hidden and titled when the fragment
        // becomes active again, not only on first layout.
        setHeaderVisibility(View.INVISIBLE)
        setHeaderTitle(screenData.screenTitle)
    }

    fun onDataRefresh() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // as? gives null when the key is missing or holds another type, and then the let block is
        // skipped.
        val response = requireArguments().getSerializable("response371") as? Interface371Response
        response?.let {
            sf = response.DO.sf
            servicesDetailsDLs = response.DO.servicesDetailsDLs
            screenData = response.DO.screen
        }

        // The load event is logged once per onCreate, before any view exists.
        context?.let {
            logAnalyticsEvent(it,
                R.string.support_service_action_agreement_and_messages_by_sms,
                R.string.support_service_label_load,
            )
        }

        // The show event is logged only when the response carries an agreement block, which
        // matches when populateScreen shows its container.
        if (screenData.whatsAppAgreement != null) {
            context?.let {
                logAnalyticsEvent(it,
                    R.string.support_service_action_whatsapp_agreement,
                    R.string.support_service_label_show,
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentServiceAndSupportNewBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    /**
     * Runs from onViewCreated, after onCreateView has set the binding.
     */
    private fun populateScreen() {
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_customer_service_service_and_support_main))

        with(getBinding()) {
            setHeaderVisibility(View.INVISIBLE)
            setHeaderTitle(screenData.screenTitle)

            titleText.text = screenData.title
            descriptionText.text = screenData.subTitle

            // Only the first entry with serviceType 1 counts. If that entry has isOpen true, the
            // button is visible. If isOpen is false or there is no such entry, it is gone.
            chatButton.visibility =
                if (servicesDetailsDLs.firstOrNull { it.serviceType == 1 }?.isOpen == true) View.VISIBLE
                else View.GONE
            chatButton.text = screenData.chatButton?.name
            chatButton.setOnClickListener { openSmsMessages() }

            whatsappAgreementContainer.visibility =
                if (screenData.whatsAppAgreement != null) View.VISIBLE else View.GONE
            infoText.text = screenData.whatsAppAgreement?.title
            agreeText.text = screenData.whatsAppAgreement?.checkBoxText
            // By the time the listener runs, the click has already toggled the box, so isChecked
            // sends the new state.
            checkBox.setOnClickListener {
                context?.let {
                    logAnalyticsEvent(
                        it,
                        R.string.support_service_action_whatsapp_agreement,
                        R.string.support_service_label_click_to_join
                    )
                }
                // Goes through getBinding again because the listener runs later, while the view
                // still exists.
                viewModel.submitAgreement(getBinding().checkBox.isChecked)
            }

            techText.text = screenData.contactDetails?.title
            titleTechText.text = screenData.contactDetails?.techCallButton?.name
            helpCard.setOnClickListener { openRegistrationHelp() }

            // The container is hidden when the response has no abroad button, so openWhatsAppChat
            // is reachable only when that button data is present.
            abroadWhatsAppButtonContainer.visibility =
                if (screenData.contactDetails?.abroadWhatsAppButton == null) View.GONE
                else View.VISIBLE

            cardTextTitle.text = screenData.contactDetails?.abroadWhatsAppButton?.name

            abroadWhatsAppButtonContainer.setOnClickListener {
                openWhatsAppChat()
            }
        }
    }

    private fun openRegistrationHelp() {
        context?.let {
            logAnalyticsEvent(it,
                R.string.support_service_action_registration_help,
                R.string.support_service_label_click
            )
        }

        // With no serviceType 3 entry, it returns silently after the click has been logged.
        val item = servicesDetailsDLs.firstOrNull { it.serviceType == 3 } ?: return

        // For example, isOpen true leads to the confirm-call dialog, and isOpen false shows
        // item.message as a toast.
        if (item.isOpen) {
            showCallDialog(
                screenData.contactDetails?.techCallButton?.actionValue
            )
        } else {
            DialogManager.getInstance().showToast(item.message)
        }
    }

    private fun showCallDialog(actionValue: String?) {
        context?.let { ctx ->
            showConfirmDialog(
                ctx,
                getString(R.string.call_popup_customer_tec)
            ) { dialPhone(actionValue) }
        }
    }

    private fun dialPhone(actionValue: String?) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$actionValue")))
    }

    private fun openSmsMessages() {
        context?.let {
            logAnalyticsEvent(it,
                R.string.support_service_action_agreement_and_messages_by_sms,
                R.string.support_service_label_click_to_messages
            )
        }
        // When isStatus is false, the server message is shown and nothing is launched.
        if (!sf.isStatus) {
            DialogManager.getInstance().showToast(sf.message)
            return
        }
        // A mode other than 0 or 1, or a blank phone or link, falls through and does nothing
        // beyond the logged click.
        when (sf.mode) {
            0 -> {
                // Handle SMS messaging
                val phone = sf.phone
                if (!phone.isNullOrBlank()) {
                    AppUtils.sendSms(phone, requireActivity())
                    // Interface406 is requested only after a successful handoff, and the return
                    // skips the rest of the when.
                    viewModel.requestInterface406()
                    return
                }
            }

            1 -> {
                // Handle Whatsapp messaging
                val link = sf.whatsAppURL
                if (!link.isNullOrBlank()) {
                    AppUtils.openBrowserUrl(context, link)
                    viewModel.requestInterface406()
                    return
                }
            }
        }
    }

    /**
     * The category is always support_service_category. The action and label resource IDs are
     * resolved with the given context.
     */
    private fun logAnalyticsEvent(
        context: Context,
        actionResId: Int,
        labelResId: Int
    ) {
        EventTracker.getInstance().logEvent(
            context.getString(R.string.support_service_category),
            context.getString(actionResId),
            context.getString(labelResId),
        )
    }

    /**
     * Throws a NullPointerException if called outside the onCreateView to onDestroyView window.
     */
    private fun getBinding() = binding!!

    companion object {

        /**
         * JvmStatic lets Java callers use it. The bundle should hold a "response371" entry,
         * because onCreate reads that key.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): ServiceAndSupportNewFragment {
            val fragment = ServiceAndSupportNewFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
