/*
 * Runs the password step of login: it greets the user by stored first name, sends a login through
 * LoginPasswordPresenter either with the typed password or, after a fingerprint match, with the
 * value from SecureSessionManager, and routes every result to NavigationManager. The presenter
 * calls back onLoginResult and onUserDetailsResult; onLoginResult first updates
 * SecureSessionManager's fingerprint flag or payload. A password change goes from
 * NewPasswordPopup's onPasswordChanged to requestUserDetails and returns in onUserDetailsResult.
 * The loginPending and newPassword fields carry state from a request to its response, and the view
 * fields live from setupViews until onDestroyView.
 */
package com.elvevo.app.fragments.login.login_password;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.biometric.FingerprintHelper;
import com.raltevo.android.vhbuildertools.enums.FlowStep;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.NewPasswordPopup;
import com.raltevo.android.vhbuildertools.popups.PasswordChangeSuccessPopup;
import com.raltevo.android.vhbuildertools.popups.TakanonChangesAgreeDialog;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DLAgr;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface335Response;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.app.views.custom_fonts.CustomTextView;
import com.elvevo.app.views.input_fields.InputField;

import java.util.List;

/**
 * New Login screen class Entrance Password Screen
 *
 * @see com.raltevo.android.vhbuildertools.base.BaseFragment2
 */
public class LoginPasswordFragment extends com.raltevo.android.vhbuildertools.Qf.c
        implements LoginPasswordPresenter.LoginPasswordView,
        View.OnClickListener, NewPasswordPopup.NewPasswordPopupListener,
        TakanonChangesAgreeDialog.TakanonChangesAgreeListener,
        FailWithApproveDialog.FailApproveOkListener,
        FingerprintHelper.FingerprintCallback {

    // Views
    private InputField passwordField;
    /**
     * Set once in setupViews to either the personal greeting or the generic title.
     */
    private TextView titleView;
    /**
     * True only for the login started in onAuthenticated with the fingerprint flag; the entrance button resets
     * it to false. onLoginResult calls setFingerprint(true) only when this is true and the login
     * succeeded.
     */
    private boolean loginPending = false;

    /**
     * New password passed to the last password change request.
     */
    private String newPassword;

    /**
     * Assigned in setupViews with this fragment as their click listener and nulled in
     * onDestroyView; onClick tells them apart by view id.
     */
    private TextView entranceButton, forgotButton, newUserButton, fastEntranceButton;

    /**
     * hides the keyboard
     */
    private void hideKeyboard() {
        // Returns early when getMainActivity() is null or after onDestroyView has cleared passwordField.
        if (getMainActivity() == null || passwordField == null) {
            return;
        }

        // The service is fetched from the main activity; the 0 passed to hideSoftInputFromWindow
        // means no extra hide flags.
        InputMethodManager imm = (InputMethodManager) getMainActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the manager is checked before use.
        if (imm != null) {
            imm.hideSoftInputFromWindow(passwordField.getWindowToken(), 0);
        }
    }


    /**
     * clear the password field wrong details
     */
    private void clearPasswordField() {
        // Needs passwordField to be set, so it only works between setupViews and onDestroyView.
        // Called after a FAIL result with error code 11 and before leaving through the forgot,
        // fast entrance and new user buttons.
        passwordField.fillText("");
    }

    /**
     * Creates a new instance of {@link LoginPasswordFragment}
     *
     * @return an instance of the {@link LoginPasswordFragment}
     */
    public static LoginPasswordFragment newInstance() {
        // The arguments Bundle stays empty; nothing in this class reads it.
        LoginPasswordFragment instance = new LoginPasswordFragment();
        Bundle arguments = new Bundle();
        instance.setArguments(arguments);
        return instance;
    }

    /**
     * Common Initialization for all views
     *
     * @param view The view
     */
    private void setupViews(final View view) {
        setToolbarTitleRes(8);
        setTitleText("");
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_password));

        // String Init
        String instructions;

        String instructionsGeneric = getString(R.string.login_password_enterance_title1);
        String instructionsFormat = getString(R.string.login_password_enterance_title);

        // With a non-empty stored first name it is formatted into the title format; with an empty
        // one the generic title is used. A null pref also takes the format branch, since
        // "".equals(null) is false.
        if (!"".equals(DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.FIRST_NAME_KEY)))
            instructions = String.format(instructionsFormat, DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.FIRST_NAME_KEY));
        else
            instructions = instructionsGeneric;

        titleView = view.findViewById(R.id.login_password_title);
        titleView.setText(instructions);

        // Fields
        passwordField = view.findViewById(R.id.login_password_inputfield);
        // The edit text is tagged "password" and takes focus, so typing starts in this field when
        // the screen opens.
        passwordField.getEditText().setTag("password");
        passwordField.getEditText().requestFocus();

        // Buttons
        entranceButton = view.findViewById(R.id.login_password_entrance_button);
        // The keyboard's done action is bound to the entrance button, which must be a
        // CustomTextView or this cast throws ClassCastException.
        passwordField.setOnDoneAction((CustomTextView) entranceButton);
        forgotButton = view.findViewById(R.id.login_password_forgot);
        newUserButton = view.findViewById(R.id.login_password_new_user);
        fastEntranceButton = view.findViewById(R.id.login_password_fast_entrence_button);

        // Assign Button Listeners
        entranceButton.setOnClickListener(this);
        forgotButton.setOnClickListener(this);
        newUserButton.setOnClickListener(this);
        fastEntranceButton.setOnClickListener(this);

        // Fingerprint login
        if (AppUtils.isSessionActive() && com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance().hasStoredKey()
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBiometric()) {
            // Reached only when AppUtils.isSessionActive(), SecureSessionManager's hasStoredKey() and AppSession's isBiometric() all hold. This fragment is
            // then passed to FingerprintHelper as its FingerprintCallback.
            FingerprintHelper.getInstance().authenticate();
            // Registered right after authenticate(); a match then arrives in onAuthenticated and a
            // failure in onError, which does nothing.
            FingerprintHelper.getInstance().setListener(this);
        }
    }


    /**
     * Validates if the entered {@link #passwordField} is valid
     *
     * @param v The view
     * @return {@code true} If the entered password is valid, {@code false}
     * otherwise
     */
    private boolean validatePassword(View v) {
        // Starts as true and only a blank input clears it: "   " trims to "" and fails, while " a
        // " passes.
        boolean result = true;

        // Check for empty String
        if (passwordField.getText().trim().equals("")) {
            result = false;
            // The field shows the error text; this method never hides it again.
            passwordField.setError(getString(R.string.login_password_error));
            passwordField.setErrorVisible(true);
        }

        return result;
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        // Same screen key as LoginPasswordPresenter.getScreen().
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.LOGIN_PASSWORD;
    }

    /**
     * Left empty because callers show LoadingIndicator themselves before each request; the
     * presenter calls this only when l() holds.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        // Runs after super.onViewCreated, so the inflated layout is passed to setupViews.
        setupViews(view);

    }

    @Override
    public void onPasswordChanged(String passwordNew, String passwordOld) {
        // Dismissed again at the top of onUserDetailsResult.
        LoadingIndicator.show(getActivity());
        // NewPasswordPopup passes "" and then the new password, which 335 sends as its password.
        newPassword = passwordOld;
        // Arguments keep their order: passwordNew becomes the request's password and passwordOld
        // its old password.
        getPresenter().requestUserDetails(passwordNew, passwordOld);
    }

    @Override
    public void onForgotPasswordRequested() {
        getMainActivity().getActivityController().hideAll();
        getMainActivity().navigateTo(MainActivity.Screen.RECOVER_USER_DETAILS, null);

        // Runs after the navigation to the recover screen, with false as its argument.
        com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().onSessionTimeout(false);
    }

    @Override
    public void showError(BaseResponse.CR result) {
        // The presenter calls this for redirect responses; system errors go to
        // ErrorDialogHandler.showResponseError instead and never reach here.
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getStatus());
    }

    @Override
    public void onAgreeConfirmed(List<DLAgr> dlAgreements, boolean isHovutLiCustomer) {
        // Only the agreement list is passed on; the customer flag is not used here.
        com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().openTakanonAgreement(this, dlAgreements);
    }

    @Override
    public void onActiveChanged(final boolean isResumed) {
        super.onActiveChanged(isResumed);
    }

    @Override
    public void onLoginResult(DO305 data) {
        // Like the branches below, this reads data.getUserInfo(), so data itself must not be null.
        if (data.getUserInfo() != null && (data.getUserInfo().getLoginStatus() == ResponseStatus.FAIL.getValue() && data.getUserInfo().getErrorCode() == 11)) {
            clearPasswordField();
        }

        // Three outcomes: a SUCCESS with loginPending enables fingerprint; a FAIL with error code
        // 11, 17 or 24 stores the field's text as the payload, e.g. a typed "abc1" that fails with
        // code 17 gives setPayload("abc1"); anything else changes nothing here.
        if (data.getUserInfo() != null && data.getUserInfo().getLoginStatus() == ResponseStatus.SUCCESS.getValue() && loginPending) {
            com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance().setFingerprint(true);
        } else if (data.getUserInfo() != null && data.getUserInfo().getLoginStatus() == ResponseStatus.FAIL.getValue() &&
                (data.getUserInfo().getErrorCode() == 11 || data.getUserInfo().getErrorCode() == 17 ||
                        data.getUserInfo().getErrorCode() == 24)) {
            // This stores the untrimmed field text, while the entrance button stored the trimmed
            // text before sending.
            com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance().setPayload(passwordField.getText().toString());
        }

        if (data.getUserInfo() != null && data.getUserInfo().getLoginStatus() == ResponseStatus.SUCCESS.getValue()) {
        }

        // Runs for every result, after the SecureSessionManager updates above.
        com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().handleLoginResult(this, data);
    }

    @Override
    public void onUserDetailsResult(Interface335Response.DO response) {
        LoadingIndicator.dismiss();
        // Status 0 goes to the home page. -1 shows the L popup and forwards the result info. Any
        // other status only gets the LoadingIndicator.dismiss call above.
        if (response.getGen().getStatusCode() == 0) {
            ((MainActivity) getActivity()).navigateToScreen(MainActivity.Screen.HOME_PAGE);
            // The success popup is shown after the navigation to the home page has started.
            PasswordChangeSuccessPopup.showPopup(getFragmentManager());
            // newPassword was recorded in onPasswordChanged just before the request.
            com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance().setPayload(newPassword);

            if (response.getSecureData() != null) {
                // The key and value are stored only when the response carries secure data, always
                // with true as the third argument.
                com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance().store(response.getSecureData().getKey(), response.getSecureData().getValue(), true);
            }
        } else if (response.getGen().getStatusCode() == -1) {

            // Shows the change popup again with this fragment's tag before NavigationManager
            // handles the general part of the response.
            NewPasswordPopup.showPopup(getFragmentManager(), getTag());
            com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().handleInterface335Response(this, response.getGen());
        }
    }

    @Override
    public void onAuthenticated() {
        // Set before the request so that onLoginResult takes the setFingerprint(true) branch on success.
        loginPending = true;
        LoadingIndicator.show(getActivity());

        // The same username pref is read as in the entrance button branch, so both paths log in
        // the same stored user.
        String username = DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.USER_NAME_KEY);
        // The password argument comes from SecureSessionManager's getStoredValue() rather than from the field, and the
        // fingerprint flag is true.
        getPresenter().login(username, com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance().getStoredValue(), 0,
                true, false, false, false);
    }

    @Override
    public void onError(CharSequence error) {
    }

    @Override
    public void onOkResult(final int okId, final int requestCode) {
        // Only request codes 11 and 14 are handled; okId is not read, and any other code does
        // nothing.
        switch (requestCode) {
            case 11:
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_restore_id_details), getString(R.string.analytics_action_beginning_of_process), getString(R.string.analytics_label_restore_id_after_password_mistake));
                break;
            case 14:
                openFragment(DrillDownFragment.ScreenType.RECOVER_USER_DETAILS, null);
                break;
        }
    }

    @Override
    public void onAgreeCancelled() {
        getMainActivity().getActivityController().hideAll();
    }

    @Override
    public void onClick(View v) {

        // Runs for every click, before dispatching on the view id.
        App.delayUiReadyShort();
        switch (v.getId()) {

            case R.id.login_password_entrance_button:
                if (validatePassword(v)) {
                    // Cleared so that a successful typed login does not switch fingerprint login
                    // on after an earlier fingerprint attempt.
                    loginPending = false;
                    LoadingIndicator.show(getActivity());
                    com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance().setPayload(passwordField.getText().trim());

                    String username = DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.USER_NAME_KEY);
                    // The keyboard is hidden before the request. The same trimmed text is sent and
                    // also passed to SecureSessionManager.setPayload.
                    hideKeyboard();
                    // Sent as login type 0 with every flag false; LoginPasswordPresenter.login
                    // builds Interface305Request from all of these except the verifyOTP flag.
                    getPresenter().login(username, passwordField.getText().trim(), 0, false, false, false, false);
                    EventTracker.getInstance().logEvent(getString(R.string.analytics_category_app_indentification), getString(R.string.analytics_action_enter), getString(R.string.analytics_label_app_entrance));
                }
                break;
            case R.id.login_password_forgot:
                clearPasswordField();
                // Starting Flows
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setFlowStep(FlowStep.HomePageOpenApp);
                openFragment(DrillDownFragment.ScreenType.RECOVER_USER_DETAILS, null);
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_app_indentification), getString(R.string.analytics_action_press), getString(R.string.analytics_label_forgot_details));
                break;

            case R.id.login_password_fast_entrence_button:
                clearPasswordField();
                // Unlike the forgot branch, no flow step is set before this drill-down opens.
                openFragment(DrillDownFragment.ScreenType.QUICK_ENTEARNCE_ID, null);
                break;

            case R.id.login_password_new_user:
                clearPasswordField();
                // Registration starts with this fragment and a null second argument.
                com.raltevo.android.vhbuildertools.registration.SiteRegistration.getInstance().startRegistration(this, null);
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_app_indentification), getString(R.string.analytics_action_press), getString(R.string.analytics_label_new_user));
                break;
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with attachToRoot false, since the fragment manager attaches the returned view
        // itself.
        return inflater.inflate(R.layout.login_password, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView; hideKeyboard checks passwordField for null and
        // returns early once the view is gone.
        passwordField= null;
        entranceButton = null;
        forgotButton = null;
        newUserButton  = null;
        fastEntranceButton = null;
    }

    @Override
    public LoginPasswordPresenter.LoginPasswordView getPresenterView() {
        // The fragment acts as its own presenter view.
        return this;
    }

    @Override
    public LoginPasswordPresenter getPresenter() {
        // The base presenter must be a LoginPasswordPresenter, or this cast throws
        // ClassCastException.
        return (LoginPasswordPresenter) getBasePresenter();
    }
}
