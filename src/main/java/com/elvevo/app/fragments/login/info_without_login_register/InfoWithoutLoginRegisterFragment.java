/*
 * Shows a screen that asks the user to approve or postpone registration, with behaviour chosen by
 * the AppSession screen mode. In the AccountRegister and AccountCompleteRegister modes, both
 * approve and remind-me-later fetch agreements through ActivateCardPresenter. onAgreementsResponse
 * then opens the terms-of-use screen, passing the question answers and settings that readArguments
 * took from the arguments, plus a gistInfo flag. In other modes, approve flips the ViewSwitcher to
 * a password page, and a typed password or a fingerprint-unlocked stored value is sent as a login
 * request whose result arrives in onLoginResponse. Back presses are intercepted with an exit popup
 * until the leaving-registration flag, set in onAttach or onExitConfirmed, is true.
 */
package com.elvevo.app.fragments.login.info_without_login_register;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.raltevo.android.vhbuildertools.biometric.FingerprintHelper;
import com.raltevo.android.vhbuildertools.enums.AccountEvent;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.NewPasswordPopup;
import com.raltevo.android.vhbuildertools.popups.PasswordChangeSuccessPopup;
import com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup;
import com.raltevo.android.vhbuildertools.popups.TakanonChangesAgreeDialog;
import com.raltevo.android.vhbuildertools.popups.ExitRegistrationPopup;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.login.register_terms_of_use.RegisterTermsOfUseFragment;
import com.elvevo.app.fragments.profile.profile_main.ProfileMainFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DLAgr;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface335Response;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.app.views.input_fields.InputField;

import java.io.Serializable;
import java.util.List;

public class InfoWithoutLoginRegisterFragment extends com.raltevo.android.vhbuildertools.Qf.c implements
        ActivateCardPresenter.ActivateCardView,
        View.OnClickListener,
        NewPasswordPopup.NewPasswordPopupListener,
        TakanonChangesAgreeDialog.TakanonChangesAgreeListener,
        FailWithApproveDialog.FailApproveOkListener,
        ExitRegistrationPopup.ExitRegistrationPopupListener,
        FingerprintHelper.FingerprintCallback {

    /**
     * Set true only by onAuthenticated, which sends SecureSessionManager's getStoredValue() with fastLogin true. The
     * password button resets it to false. onLoginResponse calls setFingerprint(true) only while this
     * is true, so a typed-password login never reaches that call.
     */
    private boolean awaitingLogin = false;

    /**
     * View references taken in setupView. onDestroyView clears them so they do not outlive the
     * view, and onClick null-checks passwordField before using it.
     */
    private View approveButton;
    private View passApproveButton;
    private TextView remindMeLaterLink;
    private InputField passwordField;
    private ViewSwitcher switcher;

    @Override
    public ActivateCardPresenter getPresenter() {
        return (ActivateCardPresenter) super.getBasePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // MainActivity.currentScreen2 is updated only when getUserLevel() is null or equals ProfileEventType.Non.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel() == null
                || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel()
                .equals(com.raltevo.android.vhbuildertools.enums.ProfileEventType.Non)) {
            MainActivity.currentScreen2 = MainActivity.Screen.INFO_WITHOUT_LOGIN_REGISTER;
        }
        return inflater.inflate(R.layout.info_without_login_register, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        approveButton = null;
        remindMeLaterLink = null;
        passwordField = null;
        switcher = null;
        passApproveButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no screen mode, the arguments are never read and the fields keep their defaults.
        // The toolbar gets 8 and an empty title.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode() != null) {
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode().equals(AccountEvent.AccountRegister)) {
                // Tracks analytics by mode. AccountRegister and AccountCompleteRegister each have
                // their own label, ProfileFastInfo tracks nothing, and any other non-null mode
                // tracks the encouraging-register label.
                com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance()
                        .trackScreen(getString(R.string.analytics_login_info_without_login_registration));
            } else if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode()
                    .equals(AccountEvent.AccountCompleteRegister)) {
                com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance()
                        .trackScreen(getString(R.string.analytics_login_info_without_login_complete));
            } else if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode()
                    .equals(com.raltevo.android.vhbuildertools.enums.ProfileEventType.ProfileFastInfo)) {
                com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance()
                        .trackScreen(getString(R.string.analytics_label_profile_fast_encouraging_register));
            }
            readArguments();
            setTitleRes(R.string.InfoWithoutLoginRegister);
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode() != null &&
                    (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode().equals(AccountEvent.AccountRegister)
                    || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode()
                    .equals(AccountEvent.AccountCompleteRegister))) {
                // Both register modes pass 8 to setToolbarTitleRes, and every other non-null mode
                // passes 4.
                setToolbarTitleRes(8);
            } else {
                setToolbarTitleRes(4);
            }
        } else {
            setToolbarTitleRes(8);
            setTitleText("");
        }
        setupView(view);
    }


    /**
     * Bundle keys used both to read this fragment's arguments and to build the arguments for the
     * terms-of-use screen. Changing one string changes what both readArguments and
     * onAgreementsResponse use. gistInfoKey is only ever written, never read here.
     */
    private String question1IdKey = "QUESTION1_ID";
    private String question1AnswerKey = "QUESTION1_ASWER";
    private String question2IdKey = "QUESTION2_ID";
    private String question2AnswerKey = "QUESTION2_ASWER";
    private String pushSettingKey = "ALER_SETTING_PUSH";
    private String locationSettingKey = "ALER_SETTING_LOCATION";
    private String newsSettingKey = "ALER_SETTING_NEWS";
    private String gistInfoKey = "ALER_GIST_INFO";
    private String emailIndicationKey = "EMAIL_INDICATION";

    /**
     * The defaults stay in place when readArguments does not run, which happens when the screen
     * mode is null. They also stay for the question keys it skips in AccountCompleteRegister.
     * gistInfo is never read from the arguments; onClick sets it before each agreements request.
     */
    private int question1Id = -1;
    private String question1Answer = "";
    private int question2Id = -1;
    private String question2Answer = "";
    private boolean emailIndication = false;
    private boolean pushSetting = false;
    private boolean locationSetting = false;
    private boolean newsSetting = false;
    private boolean gistInfo = false;

    /**
     * The question answers and email indication are read for every mode that reaches here except
     * AccountCompleteRegister. The three settings are always read. Missing keys give Bundle
     * defaults rather than the field defaults. With no QUESTION1_ID, the id becomes 0 rather than
     * -1, and a missing answer becomes null rather than an empty string.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode() != null &&
                !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode().equals(AccountEvent.AccountCompleteRegister)) {
            question1Id = args.getInt(question1IdKey);
            question1Answer = args.getString(question1AnswerKey);
            question2Id = args.getInt(question2IdKey);
            question2Answer = args.getString(question2AnswerKey);
            emailIndication = args.getBoolean(emailIndicationKey);
        }
        pushSetting = args.getBoolean(pushSettingKey);
        locationSetting = args.getBoolean(locationSettingKey);
        newsSetting = args.getBoolean(newsSettingKey);
    }

    public static InfoWithoutLoginRegisterFragment newInstance(Bundle args) {
        InfoWithoutLoginRegisterFragment fragment = new InfoWithoutLoginRegisterFragment();
        // An empty Bundle keeps getArguments() non-null for readArguments and onClick. Missing keys then
        // read as 0, false or null.
        if (args == null) {
            args = new Bundle();
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * All three clickable views share this fragment as their listener and are told apart by id in
     * onClick.
     */
    private void setupView(View view) {
        approveButton = view.findViewById(R.id.info_without_login_register_button_approve);
        passApproveButton = view.findViewById(R.id.info_without_login_register_pass_approve_button);
        remindMeLaterLink = view.findViewById(R.id.info_without_login_register_remind_me_later_link);
        switcher = view.findViewById(R.id.info_without_login_register_switcher);

        passwordField = view.findViewById(R.id.info_without_login_register_1_password);
        passwordField.setOnDoneAction(null);

        approveButton.setOnClickListener(this);
        passApproveButton.setOnClickListener(this);
        remindMeLaterLink.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        switch (v.getId()) {
            // Approve logs analytics first, then chooses its action by mode. Both register modes
            // log the same approval event. Any other mode, ProfileFastInfo or not, tracks the
            // ask-register screen.
            case R.id.info_without_login_register_button_approve:
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode() != null &&
                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode().equals(AccountEvent.AccountRegister)) {
                    com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_category_register),
                            getString(R.string.analytics_action_quick_data_approval),
                            getString(R.string.analytics_label_approved));
                } else if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode() != null &&
                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode()
                                .equals(AccountEvent.AccountCompleteRegister)) {
                    com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_category_register),
                            getString(R.string.analytics_action_quick_data_approval),
                            getString(R.string.analytics_label_approved));
                } else if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode() != null &&
                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode()
                                .equals(com.raltevo.android.vhbuildertools.enums.ProfileEventType.ProfileFastInfo)) {
                    com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance()
                            .trackScreen(getString(R.string.analytics_label_profile_fast_ask_register));

                } else {
                    com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance()
                            .trackScreen(getString(R.string.analytics_label_profile_fast_ask_register));
                }

                // Register modes set gistInfo to true and request agreements, and
                // onAgreementsResponse forwards that flag to the terms screen. Any other mode
                // shows the switcher's next child and clicks the password field's edit text.
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode() != null &&
                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode()
                                .equals(AccountEvent.AccountCompleteRegister)) {
                    gistInfo = true;
                    LoadingIndicator.show(getActivity());
                    getPresenter().requestAgreements(
                            com.raltevo.android.vhbuildertools.Oe.InfoPage.ABOUT_DIGITAL_SERVICES.getValue());
                } else if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode() != null &&
                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode().equals(AccountEvent.AccountRegister)) {
                    gistInfo = true;
                    LoadingIndicator.show(getActivity());
                    getPresenter().requestAgreements(
                            com.raltevo.android.vhbuildertools.Oe.InfoPage.ABOUT_DIGITAL_SERVICES.getValue());
                } else {
                    switcher.showNext();
                    if (passwordField != null) {
                        passwordField.getEditText().performClick();

                        // The FingerprintHelper.getInstance() calls run only when all three conditions hold; otherwise the
                        // user types the password.
                        if (AppUtils.isSessionActive() &&
                                com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance().hasStoredKey() &&
                                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBiometric()) {
                            // This fragment becomes the FingerprintHelper listener, and its
                            // onAuthenticated sends the stored value in place of a password.
                            FingerprintHelper.getInstance().authenticate();
                            FingerprintHelper.getInstance().setListener(this);
                        }
                    }
                }
                break;

            // For a password login, validation runs first, so nothing is sent for an empty or
            // rejected password. Setting awaitingLogin to false keeps onLoginResponse from calling
            // setFingerprint(true). The trimmed text is sent with action 0 and fastLogin false,
            // with the user name taken from the DataSecure preference.
            case R.id.info_without_login_register_pass_approve_button:
                com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance()
                        .trackScreen(getString(R.string.analytics_label_profile_main_submit_psw));
                if (validateInputs(v)) {
                    awaitingLogin = false;
                    LoadingIndicator.show(getActivity());
                    String username = DataSecure.getInstance()
                            .getStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.USER_NAME_KEY);
                    getPresenter().requestProfile(username, passwordField.getText().trim(), 0, false, false, false, true);
                }
                break;

            case R.id.info_without_login_register_remind_me_later_link:
                // Remind me later has four outcomes, checked in order. A register mode fetches
                // agreements with gistInfo false and logs the remind-me-later event. Otherwise, if
                // the info-without-login screen was shown, it goes back. Otherwise, if the
                // fast-info register flag is absent or false and the mode is null or
                // AccountEvent.Non, it goes to the home page. Otherwise it goes back. getBoolean
                // reads a missing flag as false.
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode() != null &&
                        (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode()
                                .equals(AccountEvent.AccountCompleteRegister)
                                || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode()
                                .equals(AccountEvent.AccountRegister))) {
                    gistInfo = false;
                    LoadingIndicator.show(getActivity());
                    getPresenter().requestAgreements(
                            com.raltevo.android.vhbuildertools.Oe.InfoPage.ABOUT_DIGITAL_SERVICES.getValue());
                    com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(
                            getString(R.string.analytics_category_register),
                            getString(R.string.analytics_action_quick_data_approval),
                            getString(R.string.analytics_label_remind_me_later));
                } else if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isInfoWithoutLoginShown()) {
                    getMainActivity().onBackPressed();
                } else if (!getArguments().getBoolean(ProfileMainFragment.FAST_INFO_REGISTER_FLOW_KEY) &&
                        (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode() == null ||
                                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode().equals(AccountEvent.Non)))
                    ((MainActivity) getActivity()).navigateToScreen(MainActivity.Screen.HOME_PAGE);
                else {
                    getMainActivity().onBackPressed();
                }
                break;
        }
    }

    /**
     * Returns false and shows an error on the field in two cases. A password that is empty after
     * trimming, such as three spaces, gets the required-field error. Otherwise the untrimmed text
     * goes to AppUtils.alwaysValid, and a false result gets the validation error. The requests
     * themselves send the trimmed text.
     */
    private boolean validateInputs(View v) {
        String password = passwordField.getText().trim();
        if (password.equals("")) {
            passwordField.setError(getString(R.string.info_without_login_register_1_error));
            passwordField.setErrorVisible(true);
            return false;
        } else if (!AppUtils.alwaysValid(passwordField.getText().toString())) {
            passwordField.setError(getString(R.string.info_without_login_register_1_validation_error));
            passwordField.setErrorVisible(true);

            return false;
        }
        return true;
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.INFO_WITHOUT_LOGIN_REGISTER;
    }

    /**
     * Returns this fragment as the view for ActivateCardPresenter, whose activeView casts the
     * attached view to ActivateCardView.
     */
    @Override
    public ActivateCardPresenter.ActivateCardView getPresenterView() {
        return this;
    }

    @Override
    public void onError(CharSequence errorMsg) {
    }

    @Override
    public void onLoginResponse(DO305 response) {
        // SecureSessionManager.setPayload receives the typed password only for FAIL with error code 11, 17 or 24.
        if (response.getUserInfo() != null
                && response.getUserInfo().getStatus() == com.raltevo.android.vhbuildertools.status.ResponseStatus.SUCCESS.getValue()
                && awaitingLogin) {
            com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance().setFingerprint(true);
        } else if (response.getUserInfo() != null && response.getUserInfo().getStatus() == com.raltevo.android.vhbuildertools.status.ResponseStatus.FAIL.getValue() &&
                (response.getUserInfo().getErrorCode() == 11 || response.getUserInfo().getErrorCode() == 17
                        || response.getUserInfo().getErrorCode() == 24)) {
            com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance().setPayload(passwordField.getText().toString());
        }
        if (response.getUserInfo() != null && response.getUserInfo().getStatus() == com.raltevo.android.vhbuildertools.status.ResponseStatus.SUCCESS.getValue() &&
                !response.getUserInfo().isAlreadyRegistered()) {
            // Example: with status SUCCESS, isAlreadyRegistered false and isInfoWithoutLoginShown
            // true, setRegistered(true) runs here and again below. The popup is posted, loading is
            // dismissed and back is pressed. The popup then shows about 100 ms later on the
            // captured activity.
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setRegistered(true);
            // Posting defers the popup until this method has returned. It therefore appears after
            // the B() back navigation or the NavigationManager.getInstance().C handling below. The 100 ms adds a short
            // further delay. By then the back navigation may have removed this screen, so the popup
            // takes the activity that holds it now.
            android.app.Activity activity = getActivity();
            new Handler(Looper.getMainLooper()).postDelayed(() -> showFastInfoSuccessPopup(activity), 100);
        }

        // Only a successful login marks the user registered here; a failed one gets the login's
        // error handling below.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isInfoWithoutLoginShown()
                && response.getUserInfo() != null && response.getUserInfo().getStatus() == com.raltevo.android.vhbuildertools.status.ResponseStatus.SUCCESS.getValue()) {
            // This is the only branch of onLoginResponse that dismisses the loading indicator. The
            // else branch hands the whole response to NavigationManager.handleLoginResult.
            LoadingIndicator.dismiss();
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setRegistered(true);
            getMainActivity().onBackPressed();
        } else {
            NavigationManager.getInstance().handleLoginResult(this, response);
        }
    }

    /**
     * Reads strings from the passed activity rather than from the fragment. By the time the posted
     * call runs, the fragment may be detached, and Fragment.getString needs an attached context.
     */
    private void showFastInfoSuccessPopup(android.app.Activity activity) {
        GenericSuccessPopup.showDialog(activity,
                activity.getString(R.string.popup_success_fast_info_text),
                activity.getString(R.string.popup_success_fast_info_title), null);
    }

    @Override
    public void onResponseError(BaseResponse.CR cr) {
        // Only the CR flag is used, and ErrorDialogHandler decides navigation from it.
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, cr.getFlag());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onForgotPasswordRequested() {

    }

    /**
     * NewPasswordPopup callback that sends the gen request with the new credentials. The result
     * comes back through the presenter to onGenResponse, which dismisses the loading shown here.
     */
    @Override
    public void onPasswordChanged(String userName, String password) {
        LoadingIndicator.show(getActivity());
        this.getPresenter().requestGenData(userName, password);
    }

    @Override
    public void onGenResponse(Interface335Response.Gen response) {
        LoadingIndicator.dismiss();
        // Only statuses 0 and -1 are handled. Any other status does nothing beyond LoadingIndicator.dismiss().
        if (response.getStatus() == 0) {
            ((MainActivity) getActivity()).navigateToScreen(MainActivity.Screen.HOME_PAGE);
            // Home navigation is requested first, then the success popup is shown on this
            // fragment's FragmentManager.
            PasswordChangeSuccessPopup.showPopup(getFragmentManager());
        } else if (response.getStatus() == -1) {
            // Status -1 shows the password popup again under this fragment's tag, then lets
            // NavigationManager handle the same response.
            NewPasswordPopup.showPopup(getFragmentManager(), getTag());
            NavigationManager.getInstance().handleInterface335Response(this, response);
        }

    }

    @Override
    public void onExitConfirmed() {
        // Sets the flag before closing, so shouldInterceptBack returns false and the exit popup is
        // not shown again.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true);
        closeFragment();
    }

    @Override
    public boolean shouldInterceptBack() {
        // Returning true means the back press is consumed. Example: in AccountRegister, onAttach
        // clears the flag, so the first back press shows ExitRegistrationPopup. Confirming it
        // calls onExitConfirmed, which sets the flag. In other modes onAttach sets the flag, so
        // back passes through.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLeavingRegistration()) {
            return false;
        } else {
            ExitRegistrationPopup.showRegistrationPopup(getFragmentManager(), getTag(), null);
            return true;
        }
    }

    @Override
    public void onAgreementsResponse(Interface372Response response) {
        LoadingIndicator.dismiss();
        // Code 0 stores the response in AppSession and opens the terms screen. Any other code only
        // shows its message as a toast; the loading indicator has already been dismissed either
        // way.
        if (response.getDO().getGen().getCode() == 0) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setInterface372Response(response);
            Bundle bundle = new Bundle();
            // The agreements requests in onClick are sent only from the two register modes. As in
            // readArguments, question fields are left out for AccountCompleteRegister, so that
            // screen receives only the settings, gistInfo and the terms.
            if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode()
                    .equals(AccountEvent.AccountCompleteRegister)) {
                bundle.putInt(question1IdKey, question1Id);
                bundle.putString(question1AnswerKey, question1Answer);
                bundle.putInt(question2IdKey, question2Id);
                bundle.putString(question2AnswerKey, question2Answer);
            }
            bundle.putBoolean(pushSettingKey, pushSetting);
            bundle.putBoolean(locationSettingKey, locationSetting);
            bundle.putBoolean(newsSettingKey, newsSetting);
            bundle.putBoolean(gistInfoKey, gistInfo);
            // putSerializable takes a Serializable, so the terms list is cast before it is stored
            // under RegisterTermsOfUseFragment.termsObjectKey.
            bundle.putSerializable(RegisterTermsOfUseFragment.termsObjectKey,
                    (Serializable) response.getDO().getTerms());
            openFragment(DrillDownFragment.ScreenType.REGISTER_TERMS_OF_USE, bundle);
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getDO().getGen().getMsg());
        }
    }

    @Override
    public void onAgreeConfirmed(List<DLAgr> entries, boolean online) {
        // Only the entries are passed to NavigationManager.
        NavigationManager.getInstance().openTakanonAgreement(this, entries);
    }

    @Override
    public void onAgreeCancelled() {
        getMainActivity().getActivityController().hideAll();
    }

    @Override
    public void onAuthenticated() {
        // awaitingLogin is set before the request is sent. The response may arrive later or be
        // replayed by the presenter, and it still finds the flag set. The request uses fastLogin
        // true and the stored SecureSessionManager value in place of a typed password.
        awaitingLogin = true;
        LoadingIndicator.show(getActivity());
        String username = DataSecure.getInstance().getStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.USER_NAME_KEY);
        getPresenter().requestProfile(username,
                com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance().getStoredValue(),
                0, true, false, false, true);
    }

    @Override
    public void onAttach(Context context) {
        // onAttach runs before onCreateView and onViewCreated, so the flag is set before any back
        // press on this screen can reach shouldInterceptBack.
        super.onAttach(context);
        // k3(false) applies only to the two register flows and is set on attach. J0
        // sets k3(true) again.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode() != null && (com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
                .getScreenMode().equals(AccountEvent.AccountRegister) || com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode().equals(AccountEvent.AccountCompleteRegister)))
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(false);
        else {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true);
        }
    }

    @Override
    public void onOkResult(int requestId, int resultId) {
        // Only result 14 starts recovery. requestId is not checked, and any other result does
        // nothing.
        if (resultId == 14) {
            getMainActivity().startRecovery();
        }
    }
}
