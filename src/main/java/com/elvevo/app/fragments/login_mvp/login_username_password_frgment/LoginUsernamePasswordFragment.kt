/*
 * Shows a login form with code, password and optional id-number fields, checks it, submits it
 * through the view model and sends each result to another screen. onCreate reads screenModel and
 * isFromLogin from the arguments, and onViewCreated binds fields and listeners before subscribing
 * to view model events that drive navigation, popups, errors and the loading indicator.
 * isFromLogin changes validation, the auth type sent, how the id number is shown and where OTP
 * results lead. binding exists only between onCreateView and onDestroyView, so getBinding may be
 * called only while the view is alive.
 */
package com.elvevo.app.fragments.login_mvp.login_username_password_frgment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.config.AppConfig
import com.raltevo.android.vhbuildertools.base.BaseFragment
import com.raltevo.android.vhbuildertools.bindings.LoginFormBinding
import com.raltevo.android.vhbuildertools.environment.Environment2
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.login.LoginUsernamePasswordDataObject
import com.raltevo.android.vhbuildertools.login.PendingLinkStore
import com.raltevo.android.vhbuildertools.loginflow.CurrentFragmentHolder
import com.raltevo.android.vhbuildertools.loginflow.LoginResultHandler
import com.raltevo.android.vhbuildertools.loginviewmodel.LoginUsernamePasswordViewModel
import com.raltevo.android.vhbuildertools.messages.ApiMessageType
import com.raltevo.android.vhbuildertools.navigation.ProfileNavigator
import com.raltevo.android.vhbuildertools.loginpopup.LoginPopupDialogFragment
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.util.FragmentLauncher
import com.renletix.leumicard.R
import com.elvevo.App
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.models.response.DO372
import com.elvevo.app.models.response.Interface659Response
import com.elvevo.app.models.response.Interface661Response
import com.elvevo.app.models.response.login_screens.LoginUsernamePasswordScreen

class LoginUsernamePasswordFragment : BaseFragment() {

    /**
     * Wraps the serialized screen from the arguments; when that argument is absent it stays null
     * and setupViews binds no field data.
     */
    private var screenModel: LoginUsernamePasswordDataObject? = null
    private val loginViewModel: LoginUsernamePasswordViewModel by viewModels()
    private var binding: LoginFormBinding? = null

    /**
     * Throws if reached before onCreateView or after onDestroyView.
     */
    private fun getBinding() = binding!!
    private fun getViewModel() = loginViewModel
    /**
     * Set once in onCreate from IS_FROM_LOGIN, defaulting to false.
     */
    private var isFromLogin = false

    /**
     * Every event is logged under the register_app_category string, with only action and label
     * varying.
     */
    private fun sendAnalytics( action: String, label: String) {
        EventTracker.getInstance()
            .logEvent(getString(R.string.register_app_category), action, label)
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they end with the view, just as binding is
     * cleared in onDestroyView.
     */
    private fun observeViewModel() {
        getViewModel().registerScreenEvent()
            .observe(viewLifecycleOwner, Observer { screenData ->
                navigateToRegister(screenData)
            })
        getViewModel().otpScreenEvent().observe(viewLifecycleOwner,
            Observer { screenData -> handleOtpResponse(screenData) }
        )
        getViewModel().idNumberVisibility().observe(viewLifecycleOwner,
            Observer { screenData -> setIdNumberVisible(screenData) }
        )
        // A null popup falls back to showError(null); otherwise the dialog's callback dispatches
        // on the tapped button's action.
        getViewModel().popupEvent()
            .observe(viewLifecycleOwner, Observer { popupData ->
                if (popupData == null) {
                    showError(null)
                } else {
                    LoginPopupDialogFragment.show(
                        popupData,
                        parentFragmentManager
                    ) { button ->
                        when (button.action) {
                            // Reloads with the same load() call the title click uses.
                            659 -> {
                                getViewModel().load()
                            }
                            // Actions 661 and 28 both resubmit the current form with
                            // overrideRegistration set to true.
                            661 -> {
                                submitLogin(true)
                            }
                            28 -> {
                                submitLogin(true)
                            }
                            // From login this steps back once; otherwise the whole back stack is
                            // popped. Actions not listed here do nothing.
                            1020, 1030 -> {
                                if (isFromLogin) mainActivity.onBackPressed() else popBackStackAll()
                            }
                        }
                    }
                }
            })
        getViewModel().errorEvent()
            .observe(viewLifecycleOwner, Observer { errorMessage ->
                if (errorMessage == null) {
                    showError(null)
                } else {
                    // Non-null text is shown in the submit button's own error slot, not through
                    // showError.
                    getBinding().submitButton.setErrorTextAndShow(errorMessage)
                }
            })
        getViewModel().profileEvent()
            .observe(viewLifecycleOwner, Observer { screenData ->
                navigateToProfile(screenData)
            })
        getViewModel().errorResponseEvent()
            .observe(viewLifecycleOwner, Observer { errorResponse ->
                if (errorResponse == null) {
                    showError(null)
                } else {
                    showError(errorResponse.messageText)
                }
            })
        getViewModel().loadingEvent()
            .observe(viewLifecycleOwner, Observer { isLoading ->
                if (isLoading) {
                    // The indicator is shown only while an activity is attached, but dismissal
                    // runs regardless.
                    activity?.let {
                        LoadingIndicator.show(it)
                    }
                } else {
                    LoadingIndicator.dismiss()
                }
            })
    }

    private fun setupViews() {

        setToolbarTitleRes(4)

        setTitleText(screenModel?.heading)

        // Each binding below is set only when its piece of screen data exists, leaving the field's
        // defaults otherwise.
        screenModel?.let { data -> getBinding().loginModel = data }

        screenModel?.usernameField?.let { data -> getBinding().codeField.setInputFieldData(data) }
        screenModel?.passwordField?.let { data ->
            getBinding().passwordField.setInputFieldData(data)
        }
        screenModel?.extraField?.let { data ->
            getBinding().idNumber.setInputFieldData(data)
            // The id-number field is switched to passport type only when extraField is present.
            getBinding().idNumber.setPassportType()
        }

        getBinding().titleText.setOnClickListener {
            sendAnalytics(
                getString(R.string.login_action),
                    getString(R.string.click_forgot_username_label)
            )
            getViewModel().load()
        }

        // If the remember-me data has code 372 and a value that parses as an integer, that number
        // selects the account type and the listener returns; every other case falls through to
        // showError(null). For example, value "5" calls selectAccountType(5), while "abc" gives
        // null from toIntOrNull and reaches showError.
        getBinding().rememberCheckBox.setLinkClickListener {

            screenModel?.let {
                it.rememberMeCheckBox?.let { rmcb ->
                    if (rmcb.code == 372) {
                        val finalIndex =
                            screenModel?.rememberMeCheckBox?.value?.toIntOrNull()

                        finalIndex?.let {
                            getViewModel().selectAccountType(screenModel?.rememberMeCheckBox?.value?.toInt()!!)
                            return@setLinkClickListener
                        }
                    }
                }
            }

            showError(null)
        }

        // A valid form is submitted with overrideRegistration false and logged as with or without
        // id depending on the id field's visibility; an invalid one only hides the keyboard,
        // leaving the field errors from the first validation pass.
        getBinding().submitButton.setOnClickListener {
            if (isFormValid()) {
                submitLogin(false)
                sendAnalytics(
                    if (getBinding().idNumber.visibility == View.VISIBLE) getString(R.string.login_with_tz_action) else getString(
                        R.string.login_without_tz_action
                    ), getString(R.string.load_label)
                )
            } else {
                AppUtils.hideKeyboard(requireView())
            }
        }

        val buttonWrapper = getBinding().buttonWrapper
        FragmentLauncher.setupButtonWrapper(buttonWrapper)
    }

    private fun isFormValid(): Boolean {
        // Run every validation once so each field shows its own error, then evaluate the result
        getBinding().let { formBinding ->
            isUsernameValid()
            formBinding.passwordField.validateId()
            formBinding.idNumber.validateId()
            formBinding.rememberCheckBox.validate()
        }

        // This second pass short-circuits. The id number counts only while it is shown (always from
        // login, otherwise when the view model reports it visible), although the first pass
        // validates it either way.
        return getBinding().let { formBinding ->
            isUsernameValid() &&
                    formBinding.passwordField.validateId() &&
                    ((!isFromLogin && getViewModel().idNumberVisibility().value != true) || formBinding.idNumber.validateId()) &&
                    formBinding.rememberCheckBox.validate()
        }
    }

    /**
     * From login the username must equal comparisonText from the screen data instead of passing
     * its own id validation; with no screenModel, null is passed to matchesText.
     */
    private fun isUsernameValid(): Boolean {
        if (isFromLogin) {
            return getBinding().codeField.matchesText(screenModel?.usernameField?.comparisonText)
        } else {
            return getBinding().codeField.validateId()
        }
    }

    /**
     * The bundle is built before branching but is used only by the branches that navigate forward.
     */
    private fun navigateToOtp(screenData: Interface661Response.DO) {
        val bundle = Bundle().apply {
            putSerializable("OTP_SCREEN_DATA", screenData.otpScreen)
        }
        if (isFromLogin) {
            // A home-page result from login closes this screen instead of opening OTP. Outside
            // production it then either shows the staging toast for a pending panel (once: the
            // panel is dropped) or refreshes the held fragment on a cleared back stack.
            if (screenData.screenId == ApiMessageType.HOME_PAGE.rawType) {
                mainActivity.onBackPressed()
                if (AppConfig.environment != Environment2.PRODUCTION) {
                    if (ProfileNavigator.pendingPanel() != null) {
                        App.showStagingToast("panelId")
                        PendingLinkStore.clearPendingLink()
                    } else {
                        if (CurrentFragmentHolder.getInstance().hasFragment()) {
                            AppSession.getInstance().isReturnedToHeldFragment = true
                            popBackStackAll()
                            CurrentFragmentHolder.getInstance().fragment?.refreshScreen()
                        }
                    }
                }
            } else {
                mainActivity.navigateTo(MainActivity.Screen.LOGIN_OTP_FRAGMENT, bundle)
            }
        } else {
            // Outside login the destination is chosen by mapping screenId to a screen type.
            val type = ProfileNavigator.screenTypeFor(screenData.screenId)
            openFragment(type, bundle)
        }
    }

    private fun navigateToRegister(screenData: Interface659Response.DO) {
        // The register screen type comes from screenId, and its data travels under
        // REGISTER_SCREEN_DATA.
        val type = ProfileNavigator.screenTypeFor(screenData.screenId)

        val bundle = Bundle().apply {
            putSerializable("REGISTER_SCREEN_DATA", screenData.registerScreen)
        }

        openFragment(type, bundle)
    }

    private fun navigateToProfile(response: DO372) {

        val ScreenType = DrillDownFragment.ScreenType.PROFILE_TAKANON

        val bundle = Bundle().apply {
            // Only the first agreement of the response is passed on.
            putSerializable("BundleProfileTakanon", response.getAgreements()[0])
        }

        openFragment(ScreenType, bundle)
    }

    /**
     * Handles the login result first, passing !isFromLogin, then stores account details when
     * present, and always navigates afterwards even if both parts are null.
     */
    private fun handleOtpResponse(screenData: Interface661Response.DO) {
        screenData.dO305?.let {
            LoginResultHandler.getInstance().handleLoginResponse(this, it, !isFromLogin)
        }
        screenData.dO301?.let {
            AppSession.getInstance().accountDetails = it
        }
        navigateToOtp(screenData)
    }

    /**
     * The id number is sent under the same condition that makes it count in isFormValid, so a
     * hidden field is sent as null; for example, outside login with visibility false, idNumber is
     * null and the auth type is USERNAME_PASSWORD.
     */
    private fun submitLogin(overrideRegistration: Boolean) = getViewModel().login(
        code = getBinding().codeField.getText(),
        password = getBinding().passwordField.getText(),
        idNumber = if (isFromLogin || getViewModel().idNumberVisibility().value == true)
            getBinding().idNumber.getText() else null,
        authType = if (isFromLogin)
            ApiMessageType.USERNAME_PASSWORD_FROM_LOGIN else
            ApiMessageType.USERNAME_PASSWORD,
        overrideRegistration = overrideRegistration
    )

    /**
     * From login the visible flag is ignored for layout: id and note always show, and the remember
     * checkbox is hidden but checked, then the view model is told to show the login screen.
     */
    private fun setIdNumberVisible(visible: Boolean) {
        if (isFromLogin) {
            getBinding().idNumber.visibility = View.VISIBLE
            getBinding().noteLayout.visibility = View.VISIBLE
            getBinding().rememberCheckBox.visibility = View.GONE
            getBinding().rememberCheckBox.setCheckBoxChecked(true)

            getViewModel().showLoginScreen()
        } else {
            getBinding().idNumber.visibility = if (visible) View.VISIBLE else View.GONE
            getBinding().noteLayout.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // Password then moves the keyboard to the id field, which finishes with Done; when the id
        // field is hidden outside login, IME options are left as they were.
        if (visible || isFromLogin) {
            getBinding().passwordField.setImeOptions(EditorInfo.IME_ACTION_NEXT)
            getBinding().idNumber.setImeOptions(EditorInfo.IME_ACTION_DONE)
        }
    }

    /**
     * Listeners and field data are set before the observers are attached, so events arriving
     * afterwards act on a fully prepared form.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    /**
     * The screen data must be a LoginUsernamePasswordScreen; API 33 and later use the typed
     * getSerializable, and older versions cast the result of the deprecated call.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            screenModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    "USERNAME_PASSWORD_SCREEN_DATA",
                    LoginUsernamePasswordScreen::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("USERNAME_PASSWORD_SCREEN_DATA") as LoginUsernamePasswordScreen?
            }?.let {
                LoginUsernamePasswordDataObject(it)
            }
        }
        arguments?.let {
            isFromLogin = it.getBoolean("IS_FROM_LOGIN", false)
        }

        // This load event is logged once for each fragment creation, not for each view creation.
        sendAnalytics(
            getString(R.string.login_action), getString(R.string.load_label)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginFormBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no destroyed views while it sits on the back stack.
        binding = null
    }

    override fun refreshScreen() {
    }

    companion object {

        /**
         * Callers supply USERNAME_PASSWORD_SCREEN_DATA and optionally IS_FROM_LOGIN in args, which
         * onCreate reads.
         */
        @JvmStatic
        fun newInstance(args: Bundle): LoginUsernamePasswordFragment {
            val fragment = LoginUsernamePasswordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
