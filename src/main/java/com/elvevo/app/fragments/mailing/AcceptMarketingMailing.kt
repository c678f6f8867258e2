package com.elvevo.app.fragments.mailing

import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.bindings.AcceptMarketingMailingFragmentBinding
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.models.requests.Interface569Request
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.CCMMScreen
import com.elvevo.app.models.response.Interface569Response

/**
 * The marketing-mail consent screen (CCMM screen of the splash answer). Approving sends 569 with
 * the typed address, or the address on file when none is typed, and shows the finish screen of
 * the answer; the phone button leads to the personal details; declining says the consent was not
 * given and leaves.
 */
class AcceptMarketingMailing : BaseFragment() {

    companion object {
        const val CCMM_SCREEN = "CCMM_SCREEN"

        @JvmStatic
        fun newInstance(args: Bundle?): AcceptMarketingMailing {
            val fragment = AcceptMarketingMailing()
            fragment.applyArguments(args)
            return fragment
        }
    }

    private lateinit var binding: AcceptMarketingMailingFragmentBinding
    private var ccmmScreen: CCMMScreen? = null
    private val requests = GenericResponseCache(AcceptMarketingMailing::class.java.simpleName)

    private val responseListener = object : GenericResponseCache.GenericResponseListener {
        override fun onPrepare() {
            com.raltevo.android.vhbuildertools.Ve.LoadingIndicator.dismiss()
        }

        override fun onDataReady(error: com.android.volley.VolleyError?, id: InterfaceId?) {
            ErrorDialogHandler.getInstance().showServiceError(error, false)
        }

        override fun onErrorResponse(error: BaseResponse.CR?, id: InterfaceId?) {
            ErrorDialogHandler.getInstance().showResponseError(error, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments?.let {
            ccmmScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(CCMM_SCREEN, CCMMScreen::class.java)
            } else {
                it.getSerializable(CCMM_SCREEN) as CCMMScreen?
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AcceptMarketingMailingFragmentBinding.inflate(inflater, container, false)
        binding.setAcceptMarketingMailing(this)
        binding.setCcmmScreen(ccmmScreen)
        binding.executePendingBindings()
        return binding.root
    }

    fun onSubmit() {
        onMailApproved()
    }

    /**
     * The approve button: the typed address, or the one on file, must be a valid e-mail address.
     */
    fun onMailApproved() {
        val typed = binding.messageInput.text?.toString()?.trim().orEmpty()
        val mail = if (typed.isNotEmpty()) typed else ccmmScreen?.mail?.placeholder.orEmpty()
        if (mail.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(mail).matches()) {
            binding.messageInput.error = ccmmScreen?.asteriskText?.text ?: ""
            return
        }
        binding.messageInput.error = null
        com.raltevo.android.vhbuildertools.Ve.LoadingIndicator.show(requireActivity())
        requests.sendRequest(Interface569Request(mail), InterfaceId.INTERFACE_569, Interface569Response::class.java,
            { response: BaseResponse, _: InterfaceId -> onMailResponse(response as Interface569Response) },
            responseListener)
    }

    private fun onMailResponse(response: Interface569Response) {
        com.raltevo.android.vhbuildertools.Ve.LoadingIndicator.dismiss()
        if (response.dO.gen.status != ResponseStatus.SUCCESS.value) {
            DialogManager.getInstance().showToast(response.dO.gen.errorMessage)
            return
        }
        getMainActivity().navigateTo(MainActivity.Screen.MAILING_FINISHED, Bundle().apply {
            putSerializable(MailingFinishFragment.FAILURE_DATA_KEY, response.dO.screen)
        })
    }

    /**
     * The phone row's button: the phone is changed on the personal details screen.
     */
    fun onPhoneUpdateRequested() {
        openFragment(DrillDownFragment.ScreenType.PROFILE_USER_DETAILS, Bundle())
    }

    /**
     * The decline button: the consent stays off, the user is told so and the screen closes.
     */
    fun showUnapprovedMessage() {
        ccmmScreen?.button2?.name?.takeIf { it.isNotEmpty() }?.let { DialogManager.getInstance().showToast(it) }
        requireActivity().onBackPressed()
    }
}
