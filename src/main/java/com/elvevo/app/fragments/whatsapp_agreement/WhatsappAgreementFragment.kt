/*
 * Shows a WhatsApp agreement screen built from an Interface645Response passed in the fragment
 * arguments, and turns taps on the title or body view into an Interface646 request. onCreate reads
 * the response and backCount and logs tag 0. onCreateView inflates the binding, and onViewCreated
 * binds the screen model and the click listeners. A tap records selectedButton, logs a tag, and
 * either sends the request through the generic request cache or goes back. On success the fragment
 * pops backCount fragments, either at once or after the user agrees in a WhatsappAgreementPopup.
 */
package com.elvevo.app.fragments.whatsapp_agreement

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.Qf.c
import com.raltevo.android.vhbuildertools.bindings.FragmentWhatsappAgreementBinding
import com.raltevo.android.vhbuildertools.popups.WhatsappAgreementPopup
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.elvevo.app.models.requests.Interface646Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface645Response
import com.elvevo.app.models.response.Interface646Response

class WhatsappAgreementFragment : c(),
    com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResponseListener,
    View.OnClickListener,
    WhatsappAgreementPopup.AgreementListener {

    /**
     * Set once in onCreate; every screen, button, tag and popup value below is read from it, so no
     * other member may run before onCreate.
     */
    private lateinit var response645: Interface645Response
    private lateinit var binding: FragmentWhatsappAgreementBinding
    private lateinit var viewModel: com.raltevo.android.vhbuildertools.homepage.HomePageViewModel
    private var backCount: Int = 1
    /**
     * Set only in onClick, to 1 for titleText and 2 for bodyText; closeButton leaves it unchanged.
     */
    private var selectedButton = -1

    companion object {
        @JvmStatic
        fun newInstance(extra: Bundle?): WhatsappAgreementFragment {
            val fragment = WhatsappAgreementFragment()
            fragment.arguments = extra ?: Bundle()
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // On API 33 and up the typed getSerializable overload is used; older levels use the
            // untyped call and cast.
            response645 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("response 645", Interface645Response::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("response 645")!! as Interface645Response
            }
            // Defaults to 1 when absent; both closing paths pass it to popFragments.
            backCount = it.getInt("backCountAfterProcess", 1)
        }
        // Screen tags are logged by index: 0 here, 1 and 2 for the two buttons, 3 on back; an
        // index beyond the list logs nothing.
        response645.dO.screen.tags.getOrNull(0)?.let {
            EventTracker.getInstance().logEvent(it.category, it.action, it.label)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so this fragment gets the same instance as other users of that
        // activity.
        viewModel = ViewModelProvider(requireActivity()).get(com.raltevo.android.vhbuildertools.homepage.HomePageViewModel::class.java)
        binding = FragmentWhatsappAgreementBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    override fun getPresenterView(): com.raltevo.android.vhbuildertools.Sf.b.b_2 = this


    private fun setupViews() {
        setTitleText("")

        // The title is set to an empty string before the screen model is bound.
        binding.bindModel(com.raltevo.android.vhbuildertools.cardscreen.CardScreenModel(response645.dO))

        binding.titleText.setOnClickListener(this)
        binding.bodyText.setOnClickListener(this)
        binding.closeButton.setOnClickListener(this)
    }

    // Repeats the action of the button that was clicked last
    override fun continueAfterLogin() {
        when (selectedButton) {
            1 -> handleFirstButton()
            2 -> handleSecondButton()
            else -> {
            }
        }
    }

    /**
     * Logs tag 3 on every back check, then leaves the decision to the base class.
     */
    override fun shouldInterceptBack(): Boolean {
        response645.dO.screen.tags.getOrNull(3)?.let {
            EventTracker.getInstance().logEvent(it.category, it.action, it.label)
        }
        return super.shouldInterceptBack()
    }

    override fun handleBaseError(cr: BaseResponse.CR?) {
        // Only status 10 calls openLoginWithOtp; a null CR or any other status does nothing.
        if (cr?.status == 10) {
            openLoginWithOtp()
        }
    }

    override fun onErrorResponse(failResponse: BaseResponse.CR?, requestType: com.raltevo.android.vhbuildertools.api.InterfaceId?) {
        super.onErrorResponse(failResponse, requestType)
    }

    /**
     * Called by the popup shown on success, because this fragment is passed to it as the listener;
     * it pops the same backCount as the no-popup path.
     */
    override fun onAgreed() {
        getMainActivity()?.popFragments(backCount)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.titleText -> {
                // Recorded before handling so continueAfterLogin can replay this button later; -1 means none was
                // pressed and continueAfterLogin does nothing.
                selectedButton = 1
                handleFirstButton()
            }
            binding.bodyText -> {
                selectedButton = 2
                handleSecondButton()
            }
            binding.closeButton -> getMainActivity()?.onBackPressed()
        }
    }

    private fun handleFirstButton() {
        trackSecondTag()

        // A request is sent only for action 646 with non-empty actionParams and actionValue. For
        // example, action 646 with an empty actionValue, or no primary button at all, falls
        // through to onBackPressed. The return skips that back press.
        response645.dO.screen.primaryButton?.let {
            when {
                it.action == 646 && it.actionParams.isNotEmpty() && it.actionValue.isNotEmpty() -> it
                else -> null
            }
        }?.let {
            requestInterface646(it.actionValue, it.actionParams)
            return
        }

        getMainActivity()?.onBackPressed()
    }

    /**
     * Same rule as handleFirstButton, applied to secondaryButton and logging tag 2.
     */
    private fun handleSecondButton() {
        trackThirdTag()

        response645.dO.screen.secondaryButton?.let {
            when {
                it.action == 646 && it.actionParams.isNotEmpty() && it.actionValue.isNotEmpty() -> it
                else -> null
            }
        }?.let {
            requestInterface646(it.actionValue, it.actionParams)
            return
        }

        getMainActivity()?.onBackPressed()
    }

    private fun requestInterface646(onActionValue: String, onActionParams: String) {
        LoadingIndicator.show(getMainActivity())
        // The button's params pick which request fields carry the action value
        val request = when (Interface646Request.WhatsAppInd.values().find { it.value == onActionParams }) {
            Interface646Request.WhatsAppInd.MARKETING -> Interface646Request(null, onActionValue)
            Interface646Request.WhatsAppInd.OPERATIVE -> Interface646Request(onActionValue, null)
            Interface646Request.WhatsAppInd.BOTH ->
                Interface646Request(onActionValue, onActionValue)
            else -> Interface646Request(null, null)
        }
        // The fragment itself is passed as the final argument, next to the typed callback below.
        getGenericRequestCache().sendRequest(
                request,
                com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_646,
                Interface646Response::class.java,
                com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache.GenericResultCallback<Interface646Response> b@{ response: Interface646Response?, requestType: com.raltevo.android.vhbuildertools.api.InterfaceId? ->
            if (response == null || response.dO?.gen == null) {
                // A response with no data.gen is dropped before LoadingIndicator.dismiss() and before any status
                // handling.
                return@b
            }
            // The indicator is dismissed only once a response carries gen data.
            LoadingIndicator.dismiss()
            when (response.dO.gen.status) {
                // On success with no successPopup, the fragment pops backCount and stops.
                // Otherwise the popup's tag 0 is logged and the popup is shown, and the pop waits
                // for onAgreed. Any other status shows errorMessage as a toast and leaves the
                // screen open.
                ResponseStatus.SUCCESS.value -> {
                    if (response645.dO.successPopup == null) {
                        getMainActivity()?.popFragments(backCount)
                        return@b
                    }
                    response645.dO.successPopup?.tags?.getOrNull(0)?.let {
                        EventTracker.getInstance().logEvent(it.category, it.action, it.label)
                    }
                    WhatsappAgreementPopup.show(getFragmentManager(), response645.dO.successPopup, this)
                }
                else -> DialogManager.getInstance().showToast(response.dO.gen.errorMessage)
            }
        }, this)
    }

    /**
     * Also runs when continueAfterLogin replays the first button, so a replay logs tag 1 a second
     * time.
     */
    private fun trackSecondTag() {
        response645.dO.screen.tags.getOrNull(1)?.let {
            EventTracker.getInstance().logEvent(it.category, it.action, it.label)
        }
    }

    private fun trackThirdTag() {
        response645.dO.screen.tags.getOrNull(2)?.let {
            EventTracker.getInstance().logEvent(it.category, it.action, it.label)
        }
    }
}
