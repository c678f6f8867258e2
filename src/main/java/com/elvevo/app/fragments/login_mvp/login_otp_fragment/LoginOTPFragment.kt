/*
 * Collects a one-time login code, sends it to the view model and reacts to what the view model
 * reports back. onCreate reads the screen data and the recover flag from the arguments, copies the
 * flag into ProfileNavigator and logs a show event. onViewCreated subscribes to the view model's
 * LiveData and then wires the views and an SMS listener. A code typed and confirmed, or one read
 * from an SMS, goes through continueAfterLogin to submitOtp. Results come back through the
 * observers and lead to navigation, a popup or an error. Back presses may be caught and turned
 * into an exit-registration popup.
 */
package com.elvevo.app.fragments.login_mvp.login_otp_fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.Qe.ViewHelpers
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.bindings.LoginOtpBinding
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.navigation.ProfileNavigator
import com.raltevo.android.vhbuildertools.messages.ApiMessageType
import com.raltevo.android.vhbuildertools.identification.IdentificationType
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface666Response
import com.elvevo.app.models.response.login_screens.LoginPopupData
import com.elvevo.app.models.response.login_screens.OTPScreenData

/**
 * Also acts as the exit-registration popup listener, so confirming that popup arrives in
 * onExitConfirmed.
 */
class LoginOTPFragment : com.raltevo.android.vhbuildertools.Qf.c(), com.raltevo.android.vhbuildertools.registration2.ExitRegistrationPopupFragment.ExitRegistrationPopupListener {

    /**
     * Scoped to this fragment by viewModels(), so it outlives a recreated view and keeps its
     * LiveData values.
     */
    private val viewModel: com.raltevo.android.vhbuildertools.login3.LoginOtpViewModel by viewModels()
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: LoginOtpBinding
    /**
     * Stays null when the arguments carry no OTP_SCREEN_DATA, and then setupViews gets a null
     * title and binds a null listener.
     */
    private var screenData: com.raltevo.android.vhbuildertools.otpdata.LoginOTPDataObject? = null

    /**
     * Defaults to false when the argument is absent. It decides popup action 1030 and whether back
     * is intercepted.
     */
    private var recoverForRegister: Boolean = false

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle): LoginOTPFragment {
            val fragment = LoginOTPFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Category and action are fixed; only the label changes: show_label in onCreate,
     * continue_label on a valid tap.
     */
    private fun trackEvent(labelId: String) {
        EventTracker.getInstance().logEvent(
            getString(R.string.register_app_category),
            getString(R.string.otp_screen_action),
            labelId
        )
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed and are
     * added again on each onViewCreated. Their handlers use binding, so this must run after
     * onCreateView.
     */
    private fun observeViewModel() {
        with(viewModel) {
            loginResult.observe(viewLifecycleOwner) { response ->
                handleInterfaceResponse(response)
            }
            errorMessage.observe(viewLifecycleOwner) { errorText ->
                handleErrorMessage(errorText)
            }
            popupData.observe(viewLifecycleOwner) { data ->
                showLoginPopup(data)
            }
            failResponse.observe(viewLifecycleOwner) { crResponse ->
                handleCardResponse(crResponse)
            }
            loadingState.observe(viewLifecycleOwner) { isLoading ->
                handleLoadingChanged(isLoading)
            }
        }
    }

    /**
     * A null response shows the generic error; otherwise its message text is shown.
     */
    private fun handleCardResponse(cr: BaseResponse.CR?) {
        if (cr == null) {
            showError(null)
            return
        }
        showError(cr.messageText)
    }

    /**
     * Showing needs an attached activity and is skipped without one, while dismiss always runs.
     */
    private fun handleLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            activity?.let { LoadingIndicator.show(it) }
        } else {
            LoadingIndicator.dismiss()
        }
    }

    /**
     * Order matters: login data goes to LoginResultHandler first, account details are stored next,
     * and then the same response drives navigation.
     */
    private fun handleInterfaceResponse(response: Interface666Response.DO?) {
        response?.let { data ->
            data.data305?.let { loginData ->
                com.raltevo.android.vhbuildertools.loginflow.LoginResultHandler.getInstance().handleLoginResponse(this, loginData, true)
            }
        }
        response?.data301?.let { accountData ->
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setAccountDetails(accountData)
        }
        navigateToScreen(response!!)
    }

    /**
     * A non-null message is shown inline on the submit button rather than through showError.
     */
    private fun handleErrorMessage(errorMessage: String?) {
        if (errorMessage == null) {
            showError(null)
            return
        }
        binding.submitButton.setErrorTextAndShow(errorMessage)
    }

    private fun showLoginPopup(popupData: LoginPopupData?) {
        if (popupData == null) {
            showError(null)
            return
        }
        com.raltevo.android.vhbuildertools.loginpopup.LoginPopupDialogFragment.show(
            popupData,
            parentFragmentManager
        ) { clickedButton ->
            handlePopupButtonClick(clickedButton)
        }
    }

    /**
     * Only actions 1020 and 1030 are handled; any other action code does nothing. With 1030, a
     * recover-for-register flow goes back through the activity instead of closing.
     */
    private fun handlePopupButtonClick(button: ClientButton) {
        // Action codes of the popup buttons
        when (button.action) {
            1020 -> {
                closeFragment()
            }
            1030 -> {
                if (recoverForRegister) {
                    getMainActivity().onBackPressed()
                } else {
                    closeFragment()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = LoginOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupViews()
    }

    override fun onDestroyView() {
        // Swaps in an empty listener so an SMS arriving after the view is gone no longer reaches
        // the binding.
        SmsRetrieverHelper.getInstance().setListener { }
        super.onDestroyView()
    }

    private fun setupViews() {
        setTitleText(screenData?.screenData?.title)
        setToolbarTitleRes(1)
        binding.setListener(screenData)
        // Applies the bindings at once, so the views show the screen data before focus moves to
        // the code field.
        binding.executePendingBindings()
        binding.otpView.focusAndShowKeyboard()
        ViewHelpers.hideKeyboardOnOutsideTouch(binding.container)

        binding.submitButton.setOnClickListener { handleContinueClick(it) }
        // Once listening, a matching SMS submits the code without a tap.
        SmsRetrieverHelper.getInstance().startListening(context)
        SmsRetrieverHelper.getInstance().setListener { sms ->
            handleSmsRetrieved(sms)
        }
    }

    private fun handleContinueClick(view: View) {
        // An invalid entry sends nothing and logs no event.
        if (binding.otpView.validateOtp()) {
            val continueLabel = getString(R.string.continue_label)
            trackEvent(continueLabel)
            continueAfterLogin()
        }
    }

    /**
     * A code read from an SMS is submitted at once, with no validateOtp check and no tracking
     * event.
     */
    private fun handleSmsRetrieved(sms: String?) {
        binding.otpView.setOTP(sms!!)
        continueAfterLogin()
    }

    /**
     * Maps the response's screen id to a target screen, then fills the arguments under a key fixed
     * by the message type. For example, IDENTIFICATION_SELECT stores response662 under
     * IDENTIFICATION_SELECT_SCREEN_DATA.
     */
    private fun navigateToScreen(response: Interface666Response.DO) {
        val targetScreen = ProfileNavigator.screenTypeFor(response.screenId)
        val args = Bundle()

        // An unmatched screen id calls showError(null) and still navigates to the a.c target with empty
        // arguments.
        when (ApiMessageType.fromScreenId(response.screenId)) {
            ApiMessageType.IDENTIFICATION_SELECT -> {
                args.putSerializable("IDENTIFICATION_SELECT_SCREEN_DATA", response.response662)
            }
            ApiMessageType.CARD_IDENTIFICATION -> {
                // When back is forbidden, ProfileNavigator.setIdentificationType(IdentificationType.PASSPORT) is set before Rb navigates.
                if (response.response663?.isBackForbidden == true) {
                    ProfileNavigator.setIdentificationType(IdentificationType.PASSPORT)
                }
                args.putSerializable("CARD_IDENTIFICATION_SCREEN", response.response663?.creditCardScreen)
            }
            ApiMessageType.GIFT_CARD -> {
                args.putSerializable("GIFT_CARD_SCREEN_DATA", response.response668)
            }
            ApiMessageType.JOIN_BIOMETRIC_IDENTIFICATION -> {
                args.putSerializable(
                    "JOIN_BIOMETRIC_IDENTIFICATION_SCREEN_DATA",
                    response.response672?.joinBiometricIdentificationScreenData
                )
            }
            ApiMessageType.QUICK_INFO -> {
                args.putSerializable("QUICK_INFO_SCREEN_DATA", response.response670?.quickInfoScreenData)
            }
            else -> showError(null)
        }
        openFragment(targetScreen, args)
    }

    /**
     * Marks the session as leaving registration, so a later shouldInterceptBack returns false, and
     * then opens the home page with empty arguments.
     */
    override fun onExitConfirmed() {
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true)
        val args = Bundle()
        getMainActivity().navigateTo(MainActivity.Screen.HOME_PAGE, args)
    }

    /**
     * Returning true consumes the back press and shows the exit popup. It returns false in a
     * recover-for-register flow or once leaving has been confirmed.
     */
    override fun shouldInterceptBack(): Boolean {
        return if (!recoverForRegister && !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLeavingRegistration()) {
            com.raltevo.android.vhbuildertools.registration2.ExitRegistrationPopupFragment.show(parentFragmentManager, tag, null)
            true
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            val data = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("OTP_SCREEN_DATA", OTPScreenData::class.java)
            } else {
                bundle.getSerializable("OTP_SCREEN_DATA") as OTPScreenData?
            }
            data?.let {
                screenData = com.raltevo.android.vhbuildertools.otpdata.LoginOTPDataObject(it)
            }
        }
        arguments?.let { bundle ->
            val recover = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("RECOVER_FOR_REGISTER_USER", Boolean::class.javaObjectType)
            } else {
                bundle.getSerializable("RECOVER_FOR_REGISTER_USER") as Boolean?
            }
            recover?.let {
                recoverForRegister = it
            }
        }
        // Set even when the argument is missing, as false. The flow type is always
        // RECOVER_REGISTERED_USER, whatever the flag.
        ProfileNavigator.recoverForRegister = recoverForRegister
        ProfileNavigator.setFlowType(com.raltevo.android.vhbuildertools.identification.FlowType.RECOVER_REGISTERED_USER)

        val showLabel = getString(R.string.show_label)
        trackEvent(showLabel)
    }

    override fun continueAfterLogin() {
        // With no code entered, showError(null) is shown and nothing is sent to the view model.
        val otpCode = binding.otpView.getOtp() ?: run {
            showError(null)
            return
        }
        // The outcome arrives later through the observers set up in observeViewModel, not as a
        // return value.
        viewModel.submitOtp(otpCode)
    }
}
