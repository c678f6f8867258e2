/*
 * Runs the screen where a user sets a new password during recovery, optionally first picking one
 * account from a list of transfer users passed in the arguments. The finish button validates the
 * inputs and sends them through RecoverPasswordPresenter. Each server reply comes back through a
 * view callback, which dismisses the loading indicator and then navigates, shows a popup or shows
 * a toast. initViews and onUserSelected fill selectedUserName, transferUsers and touchIdAddValue,
 * which are read on submit, and AppSession's leaving-registration flag decides whether back shows
 * the exit popup.
 */
package com.elvevo.app.fragments.login.recover_new_password;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.enums.AccountEvent;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.popups.NewPasswordPopup;
import com.raltevo.android.vhbuildertools.popups.PasswordChangeSuccessPopup;
import com.raltevo.android.vhbuildertools.popups.TakanonChangesAgreeDialog;
import com.raltevo.android.vhbuildertools.popups.ExitRegistrationPopup;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.login.recover_new_password.RecoverPasswordPresenter.RecoverPasswordView;
import com.elvevo.app.fragments.login.register_terms_of_use.RegisterTermsOfUseFragment;
import com.elvevo.app.fragments.login.touch_id_add.TouchIdAddFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DLAgr;
import com.elvevo.app.models.response.Interface332Response;
import com.elvevo.app.models.response.Interface333Response;
import com.elvevo.app.models.response.Interface335Response;
import com.elvevo.app.models.response.Interface338Response;
import com.elvevo.app.models.response.Interface345Response;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.app.views.input_fields.InputField;

import java.io.Serializable;
import java.util.List;

public class RecoverNewPasswordFragment extends com.raltevo.android.vhbuildertools.Qf.c
    implements RecoverPasswordView, View.OnClickListener, NewPasswordPopup.NewPasswordPopupListener, TakanonChangesAgreeDialog.TakanonChangesAgreeListener, FailWithApproveDialog.FailApproveOkListener, ExitRegistrationPopup.ExitRegistrationPopupListener,
    MultiUserAdapter.OnUserSelectedListener {

    private TextView titleText;
    private InputField passwordField;
    private InputField confirmPasswordField;
    private TextView finishButton;
    private boolean hasSubmitted = false;

    /**
     * The first two keys are read from this fragment's arguments. The phone number keys name
     * values passed to the validation code screen, and the alert keys name flags passed to the
     * screens opened from onTermsResponse.
     */
    private String USER_NAME_KEY = "USER_NAME";
    private String USER_TRANSFER_KEY = "USER_TRANSFER";
    private String COSTUMER_PHONE_NUMBER_KEY = "COSTUMER_PHONE_NUMBER";
    private String TECHNICAL_SUPPORT_PHONE_NUMBER_KEY = "TECHNICAL_SUPPORT_PHONE_NUMBER";
    private String COSTUMER_SERVICE_PHONE_NUMBER_KEY = "COSTUMER_SERVICE_PHONE_NUMBER";
    private String ALERT_SETTING_PUSH_KEY = "ALER_SETTING_PUSH";
    private String ALERT_SETTING_LOCATION_KEY = "ALER_SETTING_LOCATION";
    private String ALERT_SETTING_NEWS_KEY = "ALER_SETTING_NEWS";
    private String ALERT_GIST_INFO_KEY = "ALER_GIST_INFO";
    /**
     * Read as a boolean from the arguments in initViews and copied into AppSession; a missing key
     * reads as false.
     */
    public static String SHOW_VALIDATION_CODE_SCREEN_KEY = "SHOW_VALIDATION_CODE_SCREEN";

    private LinearLayout userNameLayout;
    private TextView multiUserErrorText;
    private Space dummySpace;
    /**
     * Null unless the arguments carried a transfer user list; a non-empty list switches both the
     * layout and the request into multi-user mode.
     */
    private List<Interface332Response.TransferUsers> transferUsers;
    /**
     * Any non-empty value makes submitRecover send its touch id flag as true.
     */
    private String touchIdAddValue = "";
    /**
     * Empty means no user has been chosen yet, which validateInputs rejects.
     */
    private String selectedUserName = "";

    /**
     * A null args is replaced by an empty Bundle, so initViews can call getArguments() without a
     * null check; every key then reads as absent.
     */
    public static RecoverNewPasswordFragment newInstance(Bundle args) {
        RecoverNewPasswordFragment fragment = new RecoverNewPasswordFragment();
        if (args == null) {
            args = new Bundle();
        }
        fragment.setArguments(args);
        return fragment;
    }

    private void initViews(View view) {
        setToolbarTitleRes(8);
        setTitleRes(R.string.recoverPwd);
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_new_password));
        userNameLayout = view.findViewById(R.id.user_name_layout);
        titleText = view.findViewById(R.id.recover_new_password_title);
        String userName = getArguments()
            .getString(USER_NAME_KEY);
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setRecoverValidationCodeShown(getArguments().getBoolean(SHOW_VALIDATION_CODE_SCREEN_KEY));
        titleText.setText(userName);
        multiUserErrorText = view.findViewById(R.id.recover_multi_user_error_text);
        dummySpace = view.findViewById(R.id.dummy_space);
        LinearLayoutCompat multiUserMainLayout = view.findViewById(R.id.multi_user_main_lay);
        if (getArguments()
            .getSerializable(USER_TRANSFER_KEY) != null) {
            // The unchecked cast relies on the caller having stored a list of TransferUsers under
            // this key.
            transferUsers = (List<Interface332Response.TransferUsers>) getArguments()
                .getSerializable(
                    USER_TRANSFER_KEY);
            if (transferUsers != null && transferUsers.size() > 0) {
                multiUserMainLayout.setVisibility(View.VISIBLE);
                userNameLayout.setVisibility(View.GONE);
                // This fragment is the listener, so a row click lands in onUserSelected.
                MultiUserAdapter multiUserAdapter = new MultiUserAdapter(transferUsers, this);
                RecyclerView multiUserRecyclerView = view.findViewById(R.id.recover_multi_user_recyclerview);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                multiUserRecyclerView.setLayoutManager(layoutManager);
                multiUserRecyclerView.setItemAnimator(new DefaultItemAnimator());
                multiUserRecyclerView.setHasFixedSize(true);
                multiUserRecyclerView.setAdapter(multiUserAdapter);
                // More than seven users hides dummySpace: eight users hide it, seven keep it.
                if (transferUsers.size() > 7) {
                    dummySpace.setVisibility(View.GONE);
                }
            } else {
                userNameLayout.setVisibility(View.VISIBLE);
                multiUserMainLayout.setVisibility(View.GONE);
            }
        } else {
            userNameLayout.setVisibility(View.VISIBLE);
            multiUserMainLayout.setVisibility(View.GONE);
            // In single-user mode the name from the arguments counts as already chosen, so
            // validateInputs does not show the multi-user error.
            selectedUserName = userName;
        }

        // The default "" is used when the key is missing, so touchIdAddValue is set to a string
        // here.
        touchIdAddValue = getArguments().getString(TouchIdAddFragment.ENCOURAGE_TOUCH_ID_FLOW_KEY,"");

        passwordField = view.findViewById(R.id.recover_new_password_password_instructed_inputfield);
        finishButton = view.findViewById(R.id.recover_new_password_finish_button);
        finishButton.setOnClickListener(this);

        confirmPasswordField = view.findViewById(R.id.recover_new_password_password_not_instructed_inputfield);
        // Pressing done on the confirm field is wired to the finish button.
        confirmPasswordField.setOnDoneAction(finishButton);

        // Posted so the click runs after the view has been laid out. The null check is repeated
        // inside because onDestroyView clears passwordField, and the runnable may fire after that.
        if (passwordField != null) {
            passwordField.getEditText()
                .post(new Runnable() {
                    @Override
                    public void run() {
                        if (passwordField != null) {
                            passwordField.getEditText()
                                .performClick();
                        }
                    }
                });
        }
    }

    /**
     * Every check runs before returning, so all empty or invalid fields show their errors at once.
     * Returns true only when a user is chosen and both passwords pass.
     */
    private boolean validateInputs(final View btn) {
        boolean isValid = true;
        boolean userNameValid = true;

        if (selectedUserName.equals("")) {
            multiUserErrorText.setVisibility(View.VISIBLE);
            userNameValid = false;
        }

        if (passwordField.getText()
            .toString()
            .trim()
            .equals("")) {
            passwordField.setError(getString(R.string.IputFieldError));
            passwordField.setErrorVisible(true);
            isValid = false;
            EventTracker.getInstance()
                .logEvent(getString(R.string.analytics_recover_category), getString(R.string.analytics_recover_settings_action),
                    getString(R.string.IputFieldError));
        }
        if (confirmPasswordField.getText()
            .toString()
            .trim()
            .equals("")) {
            confirmPasswordField.setError(getString(R.string.IputFieldError));
            confirmPasswordField.setErrorVisible(true);
            isValid = false;
        }
        // password rules are only checked once a user is chosen and both fields are filled
        if (isValid && userNameValid) {
            // The complexity check uses the user name stored in DataSecure under
            // AppConfig.USER_NAME_KEY, not selectedUserName.
            String userName = DataSecure.getInstance()
                    .getStringPref(com.raltevo.android.vhbuildertools.config.AppConfig.USER_NAME_KEY);
            int pwdComplexityError = AppUtils.getPasswordComplexityError(passwordField.getText()
                .toString(), userName);
            int confirmationError = AppUtils.getPasswordConfirmError(confirmPasswordField.getText()
                .toString(), passwordField.getText()
                .toString());
            // A nonzero result is a string resource id, passed to getString to build the field
            // error.
            if (confirmationError != 0) {
                confirmPasswordField.setError(getString(confirmationError));
                confirmPasswordField.setErrorVisible(true);
                isValid = false;
                EventTracker.getInstance()
                    .logEvent(getString(R.string.analytics_recover_category),
                        getString(R.string.analytics_recover_settings_action),
                        getString(R.string.register_user_name_pwd_password_confirmation_doesnt_match_error));
            }
            if (pwdComplexityError != 0) {
                passwordField.setError(getString(pwdComplexityError));
                passwordField.setErrorVisible(true);
                isValid = false;
                EventTracker.getInstance()
                    .logEvent(getString(R.string.analytics_recover_category), getString(R.string.analytics_recover_settings_action),
                        getString(pwdComplexityError));
            }
        }

        // Equivalent to isValid && userNameValid: isValid true with userNameValid false gives
        // false, and both true gives true.
        return (!isValid) ? isValid : (!userNameValid) ? userNameValid : isValid;
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.RECOVER_NEW_PASSWORD;
    }

    @Override
    public RecoverPasswordView getPresenterView() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recover_new_password, container, false);
        return view;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onExitConfirmed() {
        // With the flag set, shouldInterceptBack no longer shows the exit popup.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
            .setLeavingRegistration(true);
        closeFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initViews runs before the base class's onViewCreated.
        initViews(view);
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        titleText = null;
        passwordField = null;
        confirmPasswordField = null;
        finishButton = null;
    }

    @Override
    public void onUserSelected(String userName) {
        // Hides the error that validateInputs showed when no user had been chosen.
        selectedUserName = userName;
        multiUserErrorText.setVisibility(View.GONE);

    }

    @Override
    public void onPasswordChanged(String currentPassword, String newPassword) {
        // The reply comes back through the presenter to onSetPasswordResult, which dismisses this
        // indicator.
        LoadingIndicator.show(getActivity());
        getPresenter().submitNewPassword(currentPassword, newPassword);
    }

    @Override
    public void onForgotPasswordRequested() {
        getMainActivity().getActivityController()
            .hideAll();
        getMainActivity().navigateTo(MainActivity.Screen.RECOVER_USER_DETAILS, null);
        com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance()
            .onSessionTimeout(false);
    }

    @Override
    public boolean shouldInterceptBack() {
        // Until the flag is set, back is consumed and the exit popup is shown; onExitConfirmed
        // sets the flag and closes the fragment.
        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
            .isLeavingRegistration()) {
            ExitRegistrationPopup.showRecoverPopup(getFragmentManager(), getTag(), null);
            return true;
        }
        return false;
    }

    @Override
    public void onServerError(BaseResponse.CR resultCode) {
        // Only the flag of the result code is passed on to decide the navigation.
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance()
            .handleLoginNavigation(RecoverNewPasswordFragment.this, resultCode.getFlag());
    }

    @Override
    public void onAgreeConfirmed(List<DLAgr> terms, boolean fromDialog) {
        com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance()
            .openTakanonAgreement(RecoverNewPasswordFragment.this, terms);
    }

    @Override
    public void onValidationCodeResult(Interface338Response.Gen gen) {
        LoadingIndicator.dismiss();
        // Any status other than FAIL opens the validation code screen with the three support phone
        // numbers from the reply.
        if (gen.getStatus() == com.raltevo.android.vhbuildertools.status.ResponseStatus.FAIL.getValue()) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance()
                .showToast(gen.getMsg());

        } else {
            Bundle bundle = new Bundle();
            bundle.putString(COSTUMER_SERVICE_PHONE_NUMBER_KEY, gen.getCustomerServicePhoneNumber());
            bundle.putString(COSTUMER_PHONE_NUMBER_KEY, gen.getCustomerPhoneNumber());
            bundle.putString(TECHNICAL_SUPPORT_PHONE_NUMBER_KEY, gen.getTechnicalSupportPhoneNumber());
            openFragment(DrillDownFragment.ScreenType.COMPLETE_REGISTER_VALIDATION_CODE, bundle);
        }
    }

    @Override
    public void onRecoverResult(Interface333Response.DO data) {
        LoadingIndicator.dismiss();
        // A null payload only dismisses the indicator.
        if (data == null) {
            return;
        }

        Interface333Response.Gen gen = data.getGen();
        // Only SUCCESS and FAIL are handled; any other status leaves the screen unchanged apart
        // from the dismissed indicator.
        if (gen.getStatus() == com.raltevo.android.vhbuildertools.status.ResponseStatus.SUCCESS.getValue()) {
            // On SUCCESS the trimmed password is stored as the payload first, then the profile key
            // and value when a profile exists.
            com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance()
                .setPayload(passwordField.getText()
                    .toString()
                    .trim());
            if (data.getUserProfile() != null) {
                com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance()
                    .store(data.getUserProfile().getKey(), data.getUserProfile().getValue(), true);
            }
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_recover_details_success_popup));

            // Without a profile the flow ends on the home page and skips both the flow step
            // routing and the finish popup.
            if (data.getUserProfile() == null) {
                ((MainActivity) getActivity()).navigateToScreen(MainActivity.Screen.HOME_PAGE);
                return;
            }
            if (data.getUserProfile().getUserInfo() != null
                && data.getUserProfile().getUserInfo().getStatus() == com.raltevo.android.vhbuildertools.status.ResponseStatus.FAIL.getValue()) {
                // A profile whose user info reports FAIL switches AppSession to account
                // registration and lets NavigationManager route the login result.
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
                    .setScreenMode(AccountEvent.AccountRegister);
                // Error code 34 with a sub code other than -1 sets FailWithApproveDialog.setPendingCancelable(true) before the login
                // result is handed on.
                if (data.getUserProfile().getUserInfo().getErrorCode() == 34
                    && data.getUserProfile().getUserInfo().getSubCode() != -1) {
                    FailWithApproveDialog.setPendingCancelable(true);
                }
                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance()
                    .handleLoginResult(RecoverNewPasswordFragment.this, data.getUserProfile());
            } else {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
                    .setLeavingRegistration(true);
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getFlowStep() != null) {
                    // Profile opens the profile screen. Every other value listed here goes to the
                    // home page. Values not listed go back through NavigationHelper.navigateBack.
                    switch (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getFlowStep()) {
                        case HomePagePerutHeyovim:
                        case HomePageP2P:
                        case HomePageCustomerService:
                        case HomePageHCE:
                        case HomePageProfile:
                        case MyCardsProfile:
                        case HomePageOpenApp: {
                            ((MainActivity) getActivity()).navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE);
                            break;
                        }
                        case Profile: {
                            ((MainActivity) getActivity()).navigateToScreenDeferred(MainActivity.Screen.PROFILE_MAIN);
                            break;
                        }
                        case PerutHeyovimSelectedCard: {
                            ((MainActivity) getActivity()).navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE);
                            break;
                        }
                        case Loan: {
                            ((MainActivity) getActivity()).navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE);
                            break;
                        }
                        default: {
                            com.raltevo.android.vhbuildertools.util.NavigationHelper.getInstance().navigateBack(getParentFragment(), getMainActivity());
                            break;
                        }
                    }
                } else {
                    ((MainActivity) getActivity()).navigateToScreen(MainActivity.Screen.HOME_PAGE);
                }
                // The finish popup is posted 800 ms after the navigation call, and the runnable
                // reads getHomeFragment() again when it runs.
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getHomeFragment() != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
                                .getHomeFragment()
                                .showRecoverFinishPopup();
                        }
                    }, 800);
                }
            }
        } else if (gen.getStatus() == com.raltevo.android.vhbuildertools.status.ResponseStatus.FAIL.getValue()) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance()
                    .showToast(gen.getMsg());
        }
    }

    @Override
    public void onSetPasswordResult(Interface335Response.DO data) {
        LoadingIndicator.dismiss();

        // Status 0 navigates home and then shows the success popup. Status -1 shows
        // NewPasswordPopup again and passes the status block to NavigationManager. Any other value
        // only dismisses the indicator.
        if (data.getGen()
            .getStatus() == 0) {
            ((MainActivity) getActivity()).navigateToScreen(MainActivity.Screen.HOME_PAGE);

            PasswordChangeSuccessPopup.showPopup(getFragmentManager());
            // As in onRecoverResult, the trimmed new password becomes the payload, and the secure
            // data key and value are stored when present.
            com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance()
                .setPayload(passwordField.getText()
                    .toString()
                    .trim());
            if (data.getSecureData() != null) {
                com.raltevo.android.vhbuildertools.biometric.SecureSessionManager.getInstance()
                    .store(data.getSecureData().getKey(), data.getSecureData().getValue(), true);
            }
        } else if (data.getGen()
            .getStatus() == -1) {
            NewPasswordPopup.showPopup(getFragmentManager(), getTag());
            com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance()
                .handleInterface335Response(RecoverNewPasswordFragment.this, data.getGen());
        }
    }

    @Override
    public void onAgreeCancelled() {
        getMainActivity().getActivityController()
            .hideAll();
    }

    @Override
    public void onOkResult(int requestCode, int responseCode) {
        // Only response code 14 restarts recovery; requestCode is not read.
        if (responseCode == 14) {
            getMainActivity().startRecovery();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each attach starts with the flag cleared, so back shows the exit popup until the flow
        // ends or the user confirms the exit.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
            .setLeavingRegistration(false);
    }

    @Override
    public void onClick(View view) {
        // Called for every click, before the button id is checked.
        App.delayUiReadyShort();
        if (view.getId() == R.id.recover_new_password_finish_button) {
            EventTracker.getInstance()
                .logEvent(getString(R.string.analytics_recover_category), getString(R.string.analytics_action_notif_screen),
                    getString(R.string.analytics_action_approval));
            if (validateInputs(view)) {
                LoadingIndicator.show(getActivity());
                // The password is trimmed before sending, and touch id is true for any non-empty
                // touchIdAddValue. Multi-user mode is on when transferUsers is non-empty; for
                // example, a list of three users sends the chosen name as the customer id.
                getPresenter().submitRecover(passwordField.getText()
                    .toString()
                    .trim(), touchIdAddValue != null && !touchIdAddValue.equals(""), selectedUserName, transferUsers!=null && transferUsers.size() > 0);
            }
        }
    }

    @Override
    public void onTermsResponse(Interface345Response response) {
        LoadingIndicator.dismiss();
        Interface345Response.Gen gen = response.getData()
            .getGen();
        if (gen.getStatus() == 0) {
            // The fingerprint is saved only when it is not the empty string.
            if (!"".equals(gen.getFingerprint())) {
                DataSecure.saveFingerprint(gen.getFingerprint());
            }
            if (response.getData()
                .getCompletePages() != null) {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
                    .setCompletePages(response.getData()
                        .getCompletePages());
            }

            // With status 0, if complete pages exist and either alert settings or info is
            // incomplete, the agreements go into a bundle and the target depends on which part is
            // complete. Otherwise ALERT_SETTING opens with no bundle.
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
                .getCompletePages() != null && (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
                .getCompletePages()
                .isAlertSettingComplete() || !com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
                .getCompletePages()
                .isInfoComplete())) {
                Bundle bundle = new Bundle();

                if (response.getData()
                    .getAgreementsResponse() != null) {
                    bundle.putSerializable(RegisterTermsOfUseFragment.termsObjectKey,
                        (Serializable) response.getData()
                            .getAgreementsResponse()
                            .getAgreements());
                }

                // Reaching here with alert settings complete means info is incomplete, so
                // ALERT_SETTING opens with only the agreements.
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
                    .getCompletePages()
                    .isAlertSettingComplete()) {
                    openFragment(DrillDownFragment.ScreenType.ALERT_SETTING, bundle);
                } else {
                    // Info complete means only alert settings are incomplete, so three alert flags
                    // are set and INFO_WITHOUT_LOGIN_REGISTER opens. With both incomplete, the
                    // gist info flag is added and REGISTER_TERMS_OF_USE opens.
                    if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance()
                        .getCompletePages()
                        .isInfoComplete()) {
                        bundle.putBoolean(ALERT_SETTING_PUSH_KEY, true);
                        bundle.putBoolean(ALERT_SETTING_LOCATION_KEY, true);
                        bundle.putBoolean(ALERT_SETTING_NEWS_KEY, true);
                        openFragment(DrillDownFragment.ScreenType.INFO_WITHOUT_LOGIN_REGISTER, bundle);
                    } else {
                        bundle.putBoolean(ALERT_SETTING_PUSH_KEY, true);
                        bundle.putBoolean(ALERT_SETTING_LOCATION_KEY, true);
                        bundle.putBoolean(ALERT_SETTING_NEWS_KEY, true);
                        bundle.putBoolean(ALERT_GIST_INFO_KEY, true);
                        openFragment(DrillDownFragment.ScreenType.REGISTER_TERMS_OF_USE, bundle);
                    }

                }
            } else {
                openFragment(DrillDownFragment.ScreenType.ALERT_SETTING, null);
            }

        } else if (gen.getStatus() == -1) {
            // Error code 10 is also logged to analytics; every -1 status shows the server message
            // as a toast.
            if (gen.getErrorCode() == 10) {
                EventTracker.getInstance()
                    .logEvent(getString(R.string.analytics_category_registration), getString(R.string.analytics_action_code),
                        getString(R.string.analytics_label_validation_code_incorrect));
            }
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance()
                .showToast(gen.getMsg());
        }
    }

    /**
     * The presenter returned by getBasePresenter() must be a RecoverPasswordPresenter, or this cast fails.
     */
    @Override
    public RecoverPasswordPresenter getPresenter() {
        return (RecoverPasswordPresenter) getBasePresenter();
    }
}
