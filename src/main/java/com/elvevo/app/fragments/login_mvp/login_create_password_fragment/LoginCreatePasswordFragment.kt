/*
 * Runs the create-password step of a login or registration flow. onCreate loads the screen data
 * from the arguments into screenState. onViewCreated then fills the views from it and subscribes
 * to the view model, and user taps call into the view model. The view model's LiveData results
 * come back to handlers that store session data, open the next screen with a Bundle, show popups
 * or show errors. screenState must be set in onCreate before setupViews reads it, and the back key
 * shows an exit popup until AppSession is marked as leaving registration.
 */
package com.elvevo.app.fragments.login_mvp.login_create_password_fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.biometric.SecureSessionManager
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.Qe.ViewHelpers
import com.raltevo.android.vhbuildertools.Qf.c
import com.raltevo.android.vhbuildertools.bindings.CreatePasswordBinding
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.DO372
import com.elvevo.app.models.response.Interface665Response
import com.elvevo.app.models.response.login_screens.CreatePasswordScreenData
import com.elvevo.app.models.response.login_screens.LoginPopupData

/**
 * Implements the exit popup listener so the popup opened from shouldInterceptBack can report the
 * user's choice back through onExitConfirmed.
 */
class LoginCreatePasswordFragment : c(), com.raltevo.android.vhbuildertools.registration2.ExitRegistrationPopupFragment.ExitRegistrationPopupListener {

    private var _binding: CreatePasswordBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, so only code running
     * while the view exists may use it.
     */
    private val binding get() = _binding!!

    /**
     * Stays null when the arguments lack CREATE_PASSWORD_SCREEN_DATA; every read goes through ?.,
     * so the views then get null text and hasBiometricText() returns false.
     */
    private var screenState: com.raltevo.android.vhbuildertools.Sa.a? = null

    /**
     * Scoped to this fragment by viewModels(), so its LiveData outlives a recreated view and is
     * observed again by each new view.
     */
    private val viewModel: com.raltevo.android.vhbuildertools.createpassword.CreatePasswordViewModel by viewModels()

    companion object Factory {
        @JvmStatic
        fun newInstance(args: Bundle): LoginCreatePasswordFragment {
            val fragment = LoginCreatePasswordFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CreatePasswordBinding.inflate(inflater)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding because the fragment can outlive its view; any later read of binding
        // throws.
        _binding = null
    }

    /**
     * Returning true consumes the back press and shows the exit popup instead. Once
     * onExitConfirmed sets the leaving flag, back presses return false and pass through.
     */
    override fun shouldInterceptBack(): Boolean {
        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLeavingRegistration()) {
            com.raltevo.android.vhbuildertools.registration2.ExitRegistrationPopupFragment.show(parentFragmentManager, getTag(), null)
            return true
        }
        return false
    }

    private fun setupViews() {
        setTitleText(
            screenState?.h()
        )
        setToolbarTitleRes(1)

        ViewHelpers.hideKeyboardOnOutsideTouch(binding.fieldsLayout)

        binding.errorText.text = screenState?.i()
        screenState?.j()?.let { binding.hintField.setInputFieldData(it) }
        screenState?.f()?.let { binding.confirmPasswordField.setInputFieldData(it) }
        screenState?.e()?.let { binding.passwordField.setInputFieldData(it) }

        binding.helperText.text = screenState?.c()
        binding.titleText.text = screenState?.a()
        // Uses the same non-empty-text test that decides whether createPassword receives the
        // toggle state.
        binding.container.isVisible = hasBiometricText()
        binding.subtitleText.text = screenState?.b()?.text

        binding.subtitleText.setOnClickListener { onBiometricTermClick(it) }
        // The biometric section is hidden when AppUtils.isSessionActive() is false, and its display is tracked only
        // when it stays visible.
        if (!AppUtils.isSessionActive()) {
            binding.card.visibility = View.GONE
        }else{
            trackButton(getString(R.string.biometric_identification_show_label))
        }
        binding.submitButton.setText(screenState?.d()?.text)
        binding.submitButton.setOnClickListener { onSubmitClick(it) }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops callbacks once the view is destroyed, so
        // handlers that touch binding run only while it is set.
        viewModel.createPasswordResult.observe(viewLifecycleOwner) { onLoginResponse(it) }
        viewModel.interface372Result.observe(viewLifecycleOwner) { onAgreementsResponse(it) }
        viewModel.popupData.observe(viewLifecycleOwner) { onLoginPopup(it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { onPasswordError(it) }
        viewModel.failure.observe(viewLifecycleOwner) { onErrorResponse(it) }
        viewModel.loading.observe(viewLifecycleOwner) { onLoadingChanged(it) }
    }

    private fun onLoginResponse(v: Interface665Response.DO?) {
        // The do305 part goes to the login result handler first. The account details are saved
        // next, and only then does handleLoginScreen store credentials and navigate.
        v?.do305?.let { com.raltevo.android.vhbuildertools.loginflow.LoginResultHandler.getInstance().handleLoginResponse(this, it, true) }
        v?.do301?.let { com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setAccountDetails(it) }
        handleLoginScreen(v!!)
    }

    private fun onAgreementsResponse(v: DO372?) {
        handleAgreements(v!!)
    }

    /**
     * A null message is passed on as showError(null); any other text is shown on the submit
     * button.
     */
    private fun onPasswordError(s: String?) {
        if (s == null) {
            showError(null)
            return
        }
        binding.submitButton.setErrorTextAndShow(s)
    }

    private fun onErrorResponse(cr: BaseResponse.CR?) {
        showError(cr?.getMessageText())
    }

    private fun onLoadingChanged(b: Boolean) {
        if (b) {
            // If getActivity() returns null, no loader is shown.
            getActivity()?.let { LoadingIndicator.show(it) }
        } else {
            LoadingIndicator.dismiss()
        }
    }

    private fun onLoginPopup(data: LoginPopupData?) {
        if (data == null) {
            showError(null)
            return
        }

        // Button clicks in the popup come back through onButtonMsgClick.
        com.raltevo.android.vhbuildertools.loginpopup.LoginPopupDialogFragment.show(data, parentFragmentManager) { onButtonMsgClick(it) }
    }

    private fun onBiometricTermClick(view: View) {
        // Action 372 loads the terms through the view model
        if (screenState?.b()?.action == 372) {
            // Runs only when the value parses as an integer; otherwise, or for any other action,
            // showError(null) is called.
            screenState?.b()?.value?.toIntOrNull()?.let {
                // Because let is inline, this return leaves onBiometricTermClick, so
                // showError(null) below is skipped once a request is made. For example, a value of
                // "12" requests interface 372 with 12, and the result arrives in
                // onAgreementsResponse.
                viewModel.requestInterface372(screenState?.b()?.value?.toInt()!!)
                return
            }
        }
        showError(null)
    }

    private fun trackButton(message: String){
        // Every event uses the same category and action strings; only the label passed in changes.
        EventTracker.getInstance().logEvent(getString(R.string.register_app_category), getString(R.string.login_details_action), message)
    }

    /**
     * When validation fails nothing is tracked or sent, but the validators have already run on
     * each field.
     */
    private fun onSubmitClick(view: View) {
        if (validateInputs()) {
            if(binding.toggle.isToggleChecked){
                trackButton(getString(R.string.biometric_identification_on_1_label))
            }
            trackButton(getString(R.string.continue_label))
            // The fourth argument is null when the biometric container is hidden, so the toggle
            // state is sent only when the user could see it.
            viewModel.createPassword(
                binding.hintField.getText(),
                binding.confirmPasswordField.getText(),
                binding.passwordField.getText(),
                if (hasBiometricText()) binding.toggle.isToggleChecked else null
            )
        }
    }

    private fun onButtonMsgClick(button: ClientButton) {
        // Any action other than 1030 or 1020 is ignored.
        when (button.action) {
            1030 -> goHome()
            1020 -> closeFragment()
        }
    }

    private fun hasBiometricText(): Boolean = !screenState?.b()?.text.isNullOrEmpty()

    private fun validateInputs(): Boolean {
        // Counts as required only when isRequired is exactly true, so a null g(), usernameField or
        // isRequired skips this first check.
        val isUsernameRequired = screenState?.g()?.usernameField?.isRequired == true

        // Validate every field once before computing the result
        if (isUsernameRequired) {
            binding.hintField.isValid()
        }
        binding.confirmPasswordField.isValid()
        binding.confirmPasswordField.validateNewPassword(binding.hintField.getText())
        binding.passwordField.validatePassword(binding.confirmPasswordField.getText())

        // Here only an explicit false skips the hint check. If g(), usernameField or isRequired is
        // null, then null == false is false and hintField.isValid() must pass. && stops at the
        // first failing check.
        return (screenState?.g()?.usernameField?.isRequired == false || binding.hintField.isValid()) &&
            binding.confirmPasswordField.isValid() &&
            binding.confirmPasswordField.validateNewPassword(binding.hintField.getText()) &&
            binding.passwordField.validatePassword(binding.confirmPasswordField.getText())
    }

    private fun goHome(){
        getMainActivity().navigateTo(MainActivity.Screen.HOME_PAGE, Bundle())
    }

    private fun handleLoginScreen(screenData665: Interface665Response.DO) {
        // The confirm field's text is set as the payload before store() is called with the same
        // shouldStorePassword flag.
        if (screenData665.shouldStorePassword) {
            SecureSessionManager.getInstance().setPayload(binding.confirmPasswordField.getText())
        }

        SecureSessionManager.getInstance().store(
            screenData665.userId,
            screenData665.token,
            screenData665.shouldStorePassword)

        // Navigate based on the next screen code
        val screenLabel = com.raltevo.android.vhbuildertools.navigation.ProfileNavigator.screenTypeFor(screenData665.nextScreenCode)
        // screenLabel and the message type come from the same nextScreenCode through separate
        // lookups: one picks the fragment to open, the other picks the bundle key and content.
        val bundle = Bundle()
        // For an unknown code, showError(null) is called, and Rb still runs with an empty bundle.
        when (com.raltevo.android.vhbuildertools.messages.ApiMessageType.fromScreenId(screenData665.nextScreenCode)) {
            com.raltevo.android.vhbuildertools.messages.ApiMessageType.QUICK_INFO -> {
                bundle.putSerializable(
                    "QUICK_INFO_SCREEN_DATA",
                    screenData665.nextScreenData.do670?.screenData
                )
            }
            com.raltevo.android.vhbuildertools.messages.ApiMessageType.JOIN_BIOMETRIC_IDENTIFICATION -> {
                bundle.putSerializable(
                    "JOIN_BIOMETRIC_IDENTIFICATION_SCREEN_DATA",
                    screenData665.nextScreenData.do672?.screenData
                )
            }
            com.raltevo.android.vhbuildertools.messages.ApiMessageType.FINISH -> {
                val do673Response = screenData665.nextScreenData.do673
                // Passes the whole do673 object, while the two branches above pass only the nested
                // screenData.
                bundle.putSerializable("do673key", do673Response)
            }
            else -> {
                showError(null)
            }
        }
        openFragment(screenLabel, bundle)
    }

    private fun handleAgreements(do372: DO372) {
        val screenType = DrillDownFragment.ScreenType.PROFILE_TAKANON
        val bundle = Bundle()
        // Only the first agreement is forwarded, so agreements must hold at least one entry.
        bundle.putSerializable(
            "BundleProfileTakanon",
            do372.agreements[0]
        )
        openFragment(screenType, bundle)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            val data = if (Build.VERSION.SDK_INT >= 33)
                bundle.getSerializable("CREATE_PASSWORD_SCREEN_DATA", CreatePasswordScreenData::class.java)
            else bundle.getSerializable("CREATE_PASSWORD_SCREEN_DATA") as CreatePasswordScreenData?

            data?.let { screenState = com.raltevo.android.vhbuildertools.Sa.a(it) }
        }
        // Runs on every creation of the fragment, including recreation, so the show event can be
        // logged more than once for one visit.
        trackButton(getString(R.string.show_label))
    }

    override fun continueAfterLogin() {
    }

    override fun onExitConfirmed() {
        // The flag is set before navigating so that shouldInterceptBack lets later back presses
        // through instead of showing the popup again.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true)

        val bundle = Bundle()
        getMainActivity().navigateTo(MainActivity.Screen.HOME_PAGE, bundle)
    }
}
