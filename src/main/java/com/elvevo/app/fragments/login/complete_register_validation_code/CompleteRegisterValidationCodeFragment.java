/*
 * Runs the registration step where the user enters the code sent by SMS. It reads the phone
 * numbers and the demographic flag from its arguments, and it wires the help link, the new-number
 * link and the continue button. Codes that SmsRetrieverHelper delivers are filled in and submitted
 * automatically. The continue path validates the field, shows LoadingIndicator and asks
 * CompleteRegisterValidationCodePresenter to validate the code. The presenter answers through
 * ValidationCodeView, and each callback dismisses the indicator before it navigates with
 * openFragment or shows a toast or popup. The AppSession leaving-registration flag decides whether
 * back shows the exit popup: onAttach sets it false, and the exit, error and app-update-success
 * paths set it true.
 */
package com.elvevo.app.fragments.login.complete_register_validation_code;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.RegisterValidationCodeDialog;
import com.raltevo.android.vhbuildertools.popups.ExitRegistrationPopup;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.login.register_terms_of_use.RegisterTermsOfUseFragment;
import com.elvevo.app.fragments.login.update_phone_number_approved.UpdatePhoneNumberApprovedFragment;
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface334Response;
import com.elvevo.app.models.response.Interface338Response;
import com.elvevo.app.models.response.Interface345Response;
import com.elvevo.app.models.response.Interface404Response;
import com.elvevo.app.models.response.Interface421Response;
import com.elvevo.app.models.response.Interface423Response;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.app.views.input_fields.InputField;

import java.io.Serializable;

/**
 * Screen for entering the registration validation code. An SMS-retrieved code fills the field and
 * submits it automatically. The hosting context must implement d6.a, otherwise onAttach throws.
 */
public class CompleteRegisterValidationCodeFragment extends com.raltevo.android.vhbuildertools.Qf.c implements CompleteRegisterValidationCodePresenter.ValidationCodeView, View.OnTouchListener, View.OnClickListener, ExitRegistrationPopup.ExitRegistrationPopupListener {
    private final int requestCode = 251;
    /**
     * Argument keys that readArguments reads. The caller must store values under exactly these
     * strings, because a renamed string makes the lookup miss.
     */
    private String phoneNumberKey = "COSTUMER_PHONE_NUMBER", servicePhoneNumberKey = "COSTUMER_SERVICE_PHONE_NUMBER", technicalSupportPhoneNumberKey = "TECHNICAL_SUPPORT_PHONE_NUMBER", isDemographicKey = "IS_DEMOGRAPHIC", usernameEmailKey = "USERNAME_EMAIL";
    /**
     * Boolean keys that onCodeValidationResult adds to the bundle it passes to the next screen.
     * The receiving screen looks them up by these exact strings.
     */
    private String pushAlertSettingKey = "ALER_SETTING_PUSH";
    private String locationAlertSettingKey = "ALER_SETTING_LOCATION";
    private String newsAlertSettingKey = "ALER_SETTING_NEWS";
    private String gistInfoAlertKey = "ALER_GIST_INFO";
    /**
     * Defaults that readArguments overwrites in onViewCreated. getString without a default stores
     * null for a missing key, while technicalSupportPhoneNumber falls back to an empty string.
     */
    private String phoneNumberToView = "", servicePhoneNumber = "", technicalSupportPhoneNumber = "";
    /**
     * Chooses the dialog arguments in onClick and the request that dialogCallback.onCallNumber
     * sends.
     */
    private boolean isDemographic = false;
    /**
     * Set in setupViews and cleared in onDestroyView. Callbacks that can run after the view is
     * gone check it for null before using it.
     */
    private InputField inputField;
    /**
     * The host from onAttach, cleared in onDetach. The 421 and 423 failure paths use it to show a
     * popup.
     */
    private com.raltevo.android.vhbuildertools.host.FragmentHost listener;

    /**
     * A null args is replaced with an empty Bundle, so getArguments() is never null in
     * readArguments for a fragment built here.
     */
    public static CompleteRegisterValidationCodeFragment newInstance(Bundle args) {
        CompleteRegisterValidationCodeFragment fragment = new CompleteRegisterValidationCodeFragment();
        if (args == null) {
            args = new Bundle();
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.COMPLETE_REGISTER_VALIDATION_CODE;
    }

    @Override
    public CompleteRegisterValidationCodePresenter.ValidationCodeView getPresenterView() {
        return this;
    }

    @Override
    public CompleteRegisterValidationCodePresenter getPresenter() {
        // The cast throws ClassCastException if getBasePresenter() returns any other presenter
        // type.
        return (CompleteRegisterValidationCodePresenter) getBasePresenter();
    }

    @Override
    public void onExitConfirmed() {
        // The flag is set before closeFragment, so a later shouldInterceptBack call returns false
        // instead of showing the popup again.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true);
        closeFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be read first, because setupViews shows phoneNumberToView on screen.
        readArguments(getArguments());
        setupViews(view);
    }

    @Override
    public boolean shouldInterceptBack() {
        // While the flag is false, the back press is consumed (returns true) and the exit popup is
        // shown. Once any path sets the flag, returning false lets the default back handling run.
        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLeavingRegistration()) {
            ExitRegistrationPopup.showRegistrationPopup(getFragmentManager(), getTag(), null);
            return true;
        }
        return false;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void setupViews(View view) {
        setToolbarTitleRes(1);
        setTitleRes(R.string.EnterAccount);
        // The screen view is tracked every time the view is created, so recreating the view logs
        // it again.
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_complete_registration_validation_code));
        TextView linkCodeBtn = view.findViewById(R.id.complete_register_validation_code_link_code);
        linkCodeBtn.setOnClickListener(this);
        TextView linkNewPhoneNumber = view.findViewById(R.id.complete_register_validation_code_link_new_phone_number);
        linkNewPhoneNumber.setOnClickListener(this);
        TextView continueBtn = view.findViewById(R.id.complete_register_validation_code_continue_button);
        continueBtn.setOnClickListener(this);
        inputField = view.findViewById(R.id.complete_register_validation_code_inputfield);
        inputField.setOnDoneAction(continueBtn);
        // The EditText gets the fixed id OTPEditText only when the environment is STG and
        // debugEnabled is true. In every other case it keeps its layout id.
        if (com.raltevo.android.vhbuildertools.config.AppConfig.environment == com.raltevo.android.vhbuildertools.environment.Environment2.STG
                && com.raltevo.android.vhbuildertools.config.AppConfig.debugEnabled) {
            inputField.getEditText().setId(R.id.OTPEditText);
        }
        // Posting delays the click until the view is attached. inputField may already be null here
        // because onDestroyView clears it if the view is destroyed before the runnable runs.
        inputField.getEditText().post(new Runnable() {
            @Override
            public void run() {
                if (inputField != null) {
                    inputField.getEditText().performClick();
                }
            }
        });
        TextView numberToView = view.findViewById(R.id.complete_register_validation_code_number_to_view);
        // The prefix is the Unicode left-to-right mark. It keeps the phone number's characters in
        // left-to-right order when the surrounding layout runs right-to-left.
        numberToView.setText("\u200E" + phoneNumberToView);
        // Listening starts on every view creation, before the code listener below is registered.
        SmsRetrieverHelper.getInstance().startListening(getContext());
        // An arriving code goes through the same continue-button path as manual entry, so
        // validateInput still applies. This listener is cleared after a status 0 result or when the
        // view is destroyed, so a rejected code leaves auto-submit active for a later SMS while the
        // screen is shown.
        SmsRetrieverHelper.getInstance().setListener(new SmsRetrieverHelper.SmsCodeListener() {
            @Override
            public void onCodeReceived(String code) {
                if (inputField != null && inputField.getEditText() != null) {
                    inputField.getEditText().setText(code);
                }
                if (continueBtn != null) {
                    continueBtn.performClick();
                }
            }
        });
    }

    /**
     * Both checks always run. If both fail, the second setError replaces the first message, so the
     * field shows the format error. The empty check trims the text, but the format check uses the
     * untrimmed text. Example: "   " trims to "" and fails the first check. Returns true when
     * neither check fails, and also when inputField is null.
     */
    private boolean validateInput(View view) {
        boolean valid = true;
        if (inputField != null && inputField.getText().trim().equals("")) {
            inputField.setError(getString(R.string.complete_register_validation_code_error));
            inputField.showError(true);
            valid = false;
        }
        if (inputField != null && !AppUtils.alwaysValid(inputField.getText().toString())) {
            inputField.setError(getString(R.string.register_validation_code2_validation_error));
            inputField.showError(true);
            valid = false;
        }
        return valid;
    }


    @Override
    public void onError(BaseResponse.CR e) {
        // k3 is set false in onAttach and set back to true here, in J0, and after a successful
        // app-update-phone result.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true);
        // The session flag is set first, then the handler routes by the response flag, so this
        // screen no longer intercepts back after the error.
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, e.getFlag());
    }

    /**
     * Expects a non-null bundle. isDemographic defaults to false and the technical support number
     * defaults to "" when absent.
     */
    private void readArguments(Bundle values) {
        phoneNumberToView = values.getString(phoneNumberKey);
        servicePhoneNumber = values.getString(servicePhoneNumberKey);
        technicalSupportPhoneNumber = values.getString(technicalSupportPhoneNumberKey, "");
        isDemographic = values.getBoolean(isDemographicKey, false);
    }

    @Override
    public void onCodeValidationResult(Interface345Response response) {
        LoadingIndicator.dismiss();
        // Assumes getData() and getGen() are both non-null.
        Interface345Response.Gen responseGen = response.getData().getGen();
        // Only status 0 and -1 are acted on. Any other status does nothing beyond LoadingIndicator.dismiss().
        if (responseGen.getStatus() == 0) {
            // The fingerprint is saved unless it is exactly the empty string.
            if (!"".equals(responseGen.getFingerprint())) {
                DataSecure.saveFingerprint(responseGen.getFingerprint());
            }
            // Only a non-null completePages replaces the session value. Otherwise the value
            // already stored in AppSession decides the routing below.
            if (response.getData().getCompletePages() != null) {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setCompletePages(response.getData().getCompletePages());
            }

            // If stored pages exist and alert-setting or info is incomplete: alert complete opens
            // ALERT_SETTING; info complete opens INFO_WITHOUT_LOGIN_REGISTER with the push,
            // location and news flags; both incomplete opens REGISTER_TERMS_OF_USE with those
            // three flags plus gist-info. For example, alert=false and info=true opens
            // INFO_WITHOUT_LOGIN_REGISTER. Null pages, or both complete, open ALERT_SETTING with
            // no arguments.
            if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCompletePages() != null
                    && (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCompletePages().isAlertSettingComplete()
                    || !com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCompletePages().isInfoComplete())) {
                Bundle registerTermsBundle = new Bundle();
                if (response.getData().getTerms() != null) {
                    // The cast throws ClassCastException unless the terms list object is
                    // Serializable at runtime.
                    registerTermsBundle.putSerializable(RegisterTermsOfUseFragment.termsObjectKey, (Serializable) response.getData().getTerms().getTermsList());
                }
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCompletePages().isAlertSettingComplete()) {
                    openFragment(DrillDownFragment.ScreenType.ALERT_SETTING, registerTermsBundle);
                } else if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCompletePages().isInfoComplete()) {
                    registerTermsBundle.putBoolean(pushAlertSettingKey, true);
                    registerTermsBundle.putBoolean(locationAlertSettingKey, true);
                    registerTermsBundle.putBoolean(newsAlertSettingKey, true);
                    openFragment(DrillDownFragment.ScreenType.INFO_WITHOUT_LOGIN_REGISTER, registerTermsBundle);
                } else {
                    registerTermsBundle.putBoolean(pushAlertSettingKey, true);
                    registerTermsBundle.putBoolean(locationAlertSettingKey, true);
                    registerTermsBundle.putBoolean(newsAlertSettingKey, true);
                    registerTermsBundle.putBoolean(gistInfoAlertKey, true);
                    openFragment(DrillDownFragment.ScreenType.REGISTER_TERMS_OF_USE, registerTermsBundle);
                }

            } else {
                openFragment(DrillDownFragment.ScreenType.ALERT_SETTING, null);
            }
            SmsRetrieverHelper.getInstance().setListener(null);
        } else if (responseGen.getStatus() == -1) {
            // Error code 10 only adds the incorrect-code analytics event. The toast with the
            // server message is shown for any -1 status.
            if (responseGen.getErrorCode() == 10) {//wrong input
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_registration), getString(R.string.analytics_action_code), getString(R.string.analytics_label_validation_code_incorrect));
            }
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(responseGen.getMsg());
        }
    }

    @Override
    public void onPhoneUpdateResult(Interface338Response.Gen response) {
        LoadingIndicator.dismiss();
        // Only status -1 shows the message. Every other status just dismisses the indicator.
        if (response.getStatus() == -1) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getMsg());
        }
    }

    @Override
    public void onPhoneValidationResult(Interface334Response.Gen response) {
        LoadingIndicator.dismiss();
        if (response.getStatus() == -1) {
            // Non-empty details open a message dialog with no title, showing both the message and
            // the details. Null or empty details fall back to a toast of the message alone.
            if ((response.getDetails() != null) && (!"".equals(response.getDetails()))) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, response.getMsg(), response.getDetails(), 0);
            } else {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getMsg());
            }
        }
    }

    @Override
    public void onPhoneNumberApprovalResult(Interface421Response response) {
        LoadingIndicator.dismiss();
        Interface421Response.Gen gen = response.getData().getGen();
        // On success the approved screen receives the current mobile info, PPref, the flow value
        // and the field-source value. On failure the message goes to the listener only while it is
        // still set, since onDetach clears it.
        if (gen.getStatus() == com.raltevo.android.vhbuildertools.status.ResponseStatus.SUCCESS.getValue()) {
            Bundle data = new Bundle();
            data.putSerializable(UpdatePhoneNumberApprovedFragment.ARG_CURRENT_MOBILE_INFO, response.getData().getCurrentMobileInfo());
            data.putString(UpdatePhoneNumberApprovedFragment.ARG_PPREF, gen.getPPref());
            data.putInt(UpdatePhoneNumberApprovedFragment.ARG_FLOW, com.raltevo.android.vhbuildertools.enums.VerificationType.VALIDATION_CODE.getValue());
            data.putInt(com.raltevo.android.vhbuildertools.config.AppConfig.KEY_REGISTRATION_STATUS, com.raltevo.android.vhbuildertools.constants.DataSource.USER_REGISTRATION_COMPLITE_DATA.getValue());
            openFragment(DrillDownFragment.ScreenType.UPDATE_PHONE_NUMBER_APPROVED, data);
        } else {
            if (listener != null) {
                listener.showAnalyticsPopup(null, gen.getMsg(), null, 0);
            }
        }
    }

    @Override
    public void onPhoneNumberValidationResult(Interface423Response response) {
        LoadingIndicator.dismiss();
        Interface423Response.Gen gen = response.getData().getGen();
        // Success opens the validate screen with only the registration-status argument. On
        // failure, the popup gets both message and details, whereas the 421 path passes null
        // details.
        if (gen.getStatus() == com.raltevo.android.vhbuildertools.status.ResponseStatus.SUCCESS.getValue()) {
            Bundle data = new Bundle();
            data.putInt(com.raltevo.android.vhbuildertools.config.AppConfig.KEY_REGISTRATION_STATUS, com.raltevo.android.vhbuildertools.constants.DataSource.USER_REGISTRATION_COMPLITE_DATA.getValue());
            openFragment(DrillDownFragment.ScreenType.UPDATE_PHONE_NUMBER_VALIDATE, data);
        } else {
            if (listener != null) {
                listener.showAnalyticsPopup(null, gen.getMsg(), gen.getDetails(), 0);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Any host that is not a FragmentHost fails here, with the context's text in the
            // rethrown message.
            listener = (com.raltevo.android.vhbuildertools.host.FragmentHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement Listener");
        }
        // Set false on attach, the reverse of the true set on error and exit paths.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(false);
    }

    /**
     * Callback of the validation code dialog.
     */
    private com.raltevo.android.vhbuildertools.listeners.ValidationCodeListener dialogCallback = new com.raltevo.android.vhbuildertools.listeners.ValidationCodeListener() {
        @Override
        public void onClose() {
        }

        @Override
        public void onResendCode() {
            // onPhoneUpdateResult dismisses this indicator when the request returns a normal
            // result. A system error or redirect goes to ErrorDialogHandler or onError instead.
            LoadingIndicator.show(getActivity());
            getPresenter().requestPhoneUpdate(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isBiometric());
        }

        @Override
        public void onCallCustomerService() {
            // Dials the customer service number read from the arguments under
            // servicePhoneNumberKey.
            AppUtils.dialNumberFromApp(servicePhoneNumber);
        }

        @Override
        public void onCallNumber(String fieldValue) {
            // Demographic users get a 421 request when K0() is true and a 423 request otherwise.
            // Both use the USER_REGISTRATION_COMPLITE_DATA source. The other path sends a 404
            // request and skips LoadingIndicator.show, yet onAppUpdatePhoneResult still calls LoadingIndicator.dismiss.
            if (isDemographic) {
                LoadingIndicator.show(getActivity());
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isCardValidated()) {
                    getPresenter().requestPhoneNumberApproval(com.raltevo.android.vhbuildertools.constants.DataSource.USER_REGISTRATION_COMPLITE_DATA.getValue());
                } else {
                    getPresenter().requestPhoneNumberValidation(com.raltevo.android.vhbuildertools.constants.DataSource.USER_REGISTRATION_COMPLITE_DATA.getValue());
                }

            } else {
                getPresenter().requestUpdatePhone(-1, 5);
            }
        }
    };

    @Override
    public void onAppUpdatePhoneResult(Interface404Response response) {
        LoadingIndicator.dismiss();
        // On success, the suffix starts with &, so it is joined onto any query string the returned
        // URL already has.
        if (response.DO.getGen().getStatus() == com.raltevo.android.vhbuildertools.status.ResponseStatus.SUCCESS.getValue()) {
            AppUtils.openBrowserUrl(getContext(), response.getDO().getGen().getUrl() + "&GA=AppUpdatePhone");
            // The flag is set before the back stack is popped, so this screen does not intercept
            // the navigation that follows.
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true);
            // bc receives 2 when AppUtils.isSessionActive() is true, 1 otherwise. Statuses other than SUCCESS and FAIL
            // are ignored.
            if (AppUtils.isSessionActive()) {
                popBackStackTo(2);
            } else {
                popBackStackTo(1);
            }
        } else if (response.DO.getGen().getStatus() == com.raltevo.android.vhbuildertools.status.ResponseStatus.FAIL.getValue()) {
            final String errorMessage = response.DO.getGen().getMsg();
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(errorMessage);
        }
    }

    /*
     *
     *
     *                  		 				OnClickListener
     *
     *
     */
    @Override
    public void onClick(View v) {
        // Runs for every click, before the view id is checked.
        App.onUserInteraction();
        switch (v.getId()) {
            case R.id.complete_register_validation_code_link_code: {
                if (isDemographic) {
                    // The demographic path passes the flag and an extra label string and logs no
                    // analytics. The other path logs the code-not-arrived event after showing the
                    // dialog.
                    Bundle bundle = RegisterValidationCodeDialog.buildDemographicArgs(phoneNumberToView, technicalSupportPhoneNumber, isDemographic, getString(R.string.single_benefit_enter3));
                    RegisterValidationCodeDialog.show(getFragmentManager(), bundle, dialogCallback);
                } else {
                    Bundle bundle = RegisterValidationCodeDialog.buildArgs(phoneNumberToView, technicalSupportPhoneNumber);
                    RegisterValidationCodeDialog.show(getFragmentManager(), bundle, dialogCallback);
                    EventTracker.getInstance().logEvent(getString(R.string.analytics_category_registration), getString(R.string.analytics_action_code), getString(R.string.analytics_label_input_code_validation_code_not_arrived));
                }
                break;
            }
            case R.id.complete_register_validation_code_link_new_phone_number: {
                getActivity().onBackPressed();
                break;
            }
            case R.id.complete_register_validation_code_continue_button: {
                // Invalid input leaves the errors on the field and sends nothing. Valid input
                // shows LoadingIndicator, which the result callback dismisses.
                if (validateInput(v)) {
                    LoadingIndicator.show(getActivity());
                    if (inputField != null) {
                        // Sends the trimmed code along with the session screen mode and
                        // TriStateAnswer.Non.
                        getPresenter().requestCodeValidation(inputField.getText().trim(), com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode(), com.raltevo.android.vhbuildertools.Oe.TriStateAnswer.Non);
                    }
                }
                break;
            }
        }

    }

    /**
     * Hides the soft keyboard when a view is touched.
     *
     * @param v     The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about
     *              the event.
     * @return Always false, so the event is not consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //keyboard disappears if user touches the background
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }


    /*
     *
     *
     *                  		 				Fragment Lifecycle
     *
     *
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.complete_register_validation_code, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        inputField = null;
        SmsRetrieverHelper.getInstance().setListener(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so results arriving after detach show no listener message.
        listener = null;
    }

}
