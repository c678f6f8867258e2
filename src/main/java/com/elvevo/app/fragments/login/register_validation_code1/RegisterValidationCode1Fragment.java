/*
 * Registration screen where the user enters the code sent to the customer phone shown in the
 * title; that number and the service and support numbers come from the fragment arguments. Tapping
 * continue, or an SMS caught by SmsRetrieverHelper, runs onClick, which checks the text and passes
 * it to RegisterValidationCodePresenter. The presenter answers through the ValidationCodeView
 * callbacks, which dismiss the loader and then either move on to the username and password screen
 * or show errors. The "code not received" link and error code 10 open
 * RegisterValidationCodeDialog, whose callbacks resend the code or dial a number.
 */
package com.elvevo.app.fragments.login.register_validation_code1;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.popups.ExitRegistrationPopup;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.popups.RegisterValidationCodeDialog;
import com.raltevo.android.vhbuildertools.enums.ActionType;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.listeners.ValidationCodeListener;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface328Response;
import com.elvevo.app.models.response.Interface334Response;
import com.elvevo.app.models.response.Interface404Response;
import com.elvevo.app.views.input_fields.InputField;

/**
 * Register User Fragment
 * @see BaseFragment2
 */
public class RegisterValidationCode1Fragment extends com.raltevo.android.vhbuildertools.Qf.c implements RegisterValidationCodePresenter.ValidationCodeView,
        View.OnTouchListener, View.OnClickListener,
        FailWithApproveDialog.FailApproveOkListener, ExitRegistrationPopup.ExitRegistrationPopupListener {
    /**
     * Reports the same REGISTER_VALIDATION_CODE1 screen that the presenter returns from getScreen.
     */
    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.REGISTER_VALIDATION_CODE1;
    }

    final int noRequestCode = -1;

    /* Inputs */
    private InputField inputField;
    private View continueButton;

    /* Bundle keys */
    private String keyCustomerPhone = "COSTUMER_PHONE_NUMBER";
    private String keyServicePhone = "COSTUMER_SERVICE_PHONE_NUMBER";
    private String keyTechSupportPhone = "TECHNICAL_SUPPORT_PHONE_NUMBER";
    /**
     * Key under which onCodeValidated passes the returned user email to the username and password
     * screen; the other three keys are only read, in readPhoneNumbers.
     */
    private String keyUsernameEmail = "USERNAME_EMAIL";

    /**
     * Phone numbers retrieved from bundle.
     */
    private String customerPhone = "";
    /**
     * servicePhone is dialled by the dialog's customer service callback, while customerPhone and
     * techSupportPhone go into the dialog arguments.
     */
    private String servicePhone = "";
    private String techSupportPhone = "";

    /**
     * One instance serves both places that open RegisterValidationCodeDialog, the link in onClick
     * and onOkResult after error code 10, so the dialog buttons act on this fragment's presenter
     * and phone numbers.
     */
    private ValidationCodeListener validationCodeCallback = new ValidationCodeListener() {

        @Override
        public void onResendCode() {
            // The loader shown here is dismissed in onResendResponse when the presenter delivers a
            // normal answer.
            LoadingIndicator.show(getActivity());
            getPresenter().resendCode(ActionType.Register);
        }

        @Override
        public void onCallCustomerService() {
            AppUtils.dialNumberFromApp(servicePhone);
        }

        @Override
        public void onClose() {

        }

        @Override
        public void onCallNumber(String phone) {
            AppUtils.dialNumberFromApp(phone);
        }
    };

    /**
     * Setting up the view inputs
     *
     * @param view The main fragment view.
     */
    private void setupViews(final View view) {
        setHeaderVisibility(View.GONE);
        setHeaderTitle(getString(R.string.Login));
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_register_validation_code1));

        /* Button Continue */
        continueButton = view.findViewById(R.id.register_validation_code1_continue_button);
        continueButton.setOnClickListener(this);

        /* Input Field */
        inputField = view.findViewById(R.id.register_validation_code1_inputfield);
        inputField.setOnDoneAction(continueButton);
        // Posted to the field's queue so the click runs after the view is attached; the null check
        // covers onDestroyView having cleared inputField before the runnable runs.
        inputField.getEditText().post(new Runnable() {
            @Override
            public void run() {
                if (inputField != null) {
                    inputField.getEditText().performClick();
                }
            }
        });

        /* Link */
        view.findViewById(R.id.register_validation_code1_link).setOnClickListener(this);

        // U+200E is the left-to-right mark, placed so the phone number keeps left-to-right order
        // inside the localized title.
        String phoneTextWithDot = "\u200e" + customerPhone;

        String title = String.format(getString(R.string.register_validation_code1_title),
                phoneTextWithDot);

        ((TextView) view.findViewById(R.id.register_validation_code1_title)).setText(title);


        // A received code is written into the field and the continue button is clicked, so it goes
        // through the same validateInput and sendCode path as typed input; the null checks matter
        // because onDestroyView clears both views.
        SmsRetrieverHelper.getInstance().startListening(getContext());
        // Initiate sms listener
        SmsRetrieverHelper.getInstance().setListener(new SmsRetrieverHelper.SmsCodeListener() {
            @Override
            public void onCodeReceived(String code) {
                if (inputField != null) {
                    inputField.getEditText().setText(code);
                }
                if (continueButton != null) {
                    continueButton.performClick();
                }
            }
        });
    }

    /**
     * Validate the code input field.
     *
     * @return True when the code is filled in and valid, false otherwise
     */
    private boolean validateInput() {
        // The format check runs only after the empty check passes, so at most one error is shown:
        // "   " trims to empty and gets the not-entered error plus an analytics event, while any
        // non-empty text is then tested by isNumericWithinLength with 4.
        boolean validCode = true;
        if (inputField.getText().trim().equals("")) {
            validCode = false;
            inputField.setError(getString(R.string.register_validation_code1_error));
            inputField.setErrorVisible(true);
            EventTracker.getInstance().logEvent(getString(R.string.analytics_login_quick_entrance_id), getString(R.string.analytics_login_quick_entrance_validation_not_arrived),
                    getString(R.string.analytics_login_quick_entrance_validation_not_enter_lable));
        }
        if (validCode)
            if (!AppUtils.isNumericWithinLength(inputField.getText(), 4)) {
                validCode = false;
                inputField.setError(getString(R.string.register_validation_code1_input_error));
                inputField.setErrorVisible(true);
            }
        return validCode;
    }

    /**
     * Extract the phone numbers from bundle.
     *
     * @param arguments non null {@link Bundle}
     */
    private void readPhoneNumbers(Bundle arguments) {
        // Bundle.getString returns null for a missing key, so these fields lose their empty-string
        // defaults when a number is not passed.
        customerPhone = arguments.getString(keyCustomerPhone);
        servicePhone = arguments.getString(keyServicePhone);
        techSupportPhone = arguments.getString(keyTechSupportPhone);
    }

    @Override
    public RegisterValidationCodePresenter.ValidationCodeView getPresenterView() {
        return this;
    }

    public static RegisterValidationCode1Fragment newInstance(Bundle extras) {
        RegisterValidationCode1Fragment fragment = new RegisterValidationCode1Fragment();
        // An empty Bundle replaces null so readPhoneNumbers can read getArguments() without a null
        // check.
        fragment.setArguments(extras == null ? new Bundle() : extras);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Phone numbers must be read first because setupViews builds the title from customerPhone.
        readPhoneNumbers(getArguments());
        setupViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public RegisterValidationCodePresenter getPresenter() {
        return (RegisterValidationCodePresenter) getBasePresenter();
    }

    @Override
    public void onCodeValidated(Interface328Response.Gen response) {
        LoadingIndicator.dismiss();
        // Status 0 is success and -1 is an error, split by error code and description; any other
        // status only dismisses the loader. Error code 10 is handed to the dialog, and onOkResult
        // checks for the same value.
        if (response.getStatus() == 0) {
            // Navigate to Register Username and password
            Bundle bundle = new Bundle();
            bundle.putString(keyUsernameEmail, response.getUserEmail());
            // The SMS listener is cleared after navigation so that a late SMS cannot fill in and
            // submit this screen again.
            openFragment(DrillDownFragment.ScreenType.REGISTER_USERNAME_PWD, bundle);
            // Clear sms listener
            SmsRetrieverHelper.getInstance().setListener(null);
        } else if (response.getStatus() == -1) {
            if (response.getErrorCode() == 10) {
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_registration), getString(R.string.analytics_action_code), getString(R.string.analytics_label_validation_code_incorrect));
                FailWithApproveDialog.showSimple(getParentFragmentManager(), getTag(), null, response.getMsg(), response.getDescription(), response.getErrorCode());
            } else if (response.getDescription() != null && !("").equals(response.getDescription())) {
                // A non-empty description gets a message dialog; otherwise only the short message
                // appears as a toast, after a global validation error is logged.
                DialogManager.getInstance().showMessage(null, response.getMsg(), response.getDescription(), 0);
           } else {
                EventTracker.getInstance().logEvent(App.getAppContext().getString(R.string.analytics_category_register),
                        App.getAppContext().getString(R.string.analytics_action_error_mes),
                        App.getAppContext().getString(R.string.analytics_label_validation_global_error));
                DialogManager.getInstance().showToast(response.getMsg());
            }
        }
    }

    @Override
    public void showError(BaseResponse.CR result) {
        // Redirect results from the presenter are routed by their flag through ErrorDialogHandler,
        // with this fragment passed as the source.
        ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());
    }

    @Override
    public void onExitConfirmed() {
            // Sets the flow flag back to true, undoing the false set in onAttach, before the whole
            // back stack is popped.
            AppSession.getInstance().setFlowCompleted(true);
            popBackStackAll();
    }

    @Override
    public boolean shouldInterceptBack() {
        // Back is consumed and the exit popup shown only while AppSession reports that data is not
        // loaded; otherwise normal back handling goes on.
        if(!AppSession.getInstance().isDataLoaded()) {
            ExitRegistrationPopup.showRegistrationPopup(getParentFragmentManager(), getTag(),null);
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void closeScreen() {
        super.closeScreen();
        requireActivity().onBackPressed();
    }

    @Override
    public void onAttach(Context context) {
        // Each attach resets the flow-completed flag, which onExitConfirmed and a successful
        // onContinueResponse set back to true.
        AppSession.getInstance().setFlowCompleted(false);
        super.onAttach(context);
    }

    @Override
    public void showLoading() {
        //No implementation needed
    }

    /**
     * Handle resend code response from server
     *
     * @param response Response from server
     */
    @Override
    public void onResendResponse(Interface334Response.Gen response) {
        LoadingIndicator.dismiss();
        // Only status -1 produces any UI; any other status just ends the loader started by the
        // resend callback.
        if (response.getStatus() == -1) {
            if (response.getDescription() != null && !("").equals(response.getDescription())) {
                DialogManager.getInstance().showMessage(null, response.getMsg(), response.getDescription(), 0);
            } else {
                DialogManager.getInstance().showToast(response.getMsg());
            }
        }
    }

    /**
     * Handle server response from continue
     *
     * @param response Response from server
     */
    @Override
    public void onContinueResponse(Interface404Response response) {
        LoadingIndicator.dismiss();
        // On success the returned URL opens in a browser and the flow is marked completed; the pop
        // depth is 2 when AppUtils reports an active session and 1 otherwise. A FAIL status shows
        // the server message as a toast, and any other status shows nothing.
        if (response.DO.getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            AppUtils.openBrowserUrl(getContext(), response.getDO().getGen().getUrl());
            AppSession.getInstance().setFlowCompleted(true);
            if (AppUtils.isSessionActive()) {
                popBackStackTo(2);
            } else {
                popBackStackTo(1);
            }
        } else if (response.DO.getGen().getStatus() == ResponseStatus.FAIL.getValue()) {
            DialogManager.getInstance().showToast(response.DO.getGen().getMsg());
        }
    }

    @Override
    public void onOkResult(int requestCode, int extras) {
        // 10 is the error code that onCodeValidated hands to FailWithApproveDialog.showSimple, so
        // only that case opens the dialog, built here with buildArgs rather than the registration
        // variant the link uses.
        if (extras == 10) {
            Bundle bundle = RegisterValidationCodeDialog.buildArgs(customerPhone, techSupportPhone);
            RegisterValidationCodeDialog.show(getParentFragmentManager(), bundle, validationCodeCallback);
        }
    }

    @Override
    public void onClick(View view) {
        App.onUserInteraction();
        switch (view.getId()) {
            /* CONTINUE BUTTON */
            case R.id.register_validation_code1_continue_button:
                if (validateInput()) {
                    LoadingIndicator.show(getActivity());
                    // The trimmed text is sent; the loader shown here is dismissed in
                    // onCodeValidated.
                    getPresenter().sendCode(inputField.getText().trim());
                }
                break;

            /* LINK - Validation code not received */
            case R.id.register_validation_code1_link:
                EventTracker.getInstance().logEvent(getString(R.string.analytics_category_registration), getString(R.string.analytics_action_code),
                        getString(R.string.analytics_label_input_code_validation_code_not_arrived));
                // Logs the code-not-arrived event, then opens the dialog with registration
                // arguments and the flag true.
                Bundle bundle = RegisterValidationCodeDialog.buildRegistrationArgs(customerPhone, techSupportPhone, true);
                RegisterValidationCodeDialog.show(getParentFragmentManager(), bundle, validationCodeCallback);
                break;
        }
    }

    /**
     * Hides the soft keyboard on touch.
     *
     * @param v     The view.
     * @param event The motion event.
     * @return Always false to propagate event.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The manager is taken from the application instance, and a null manager is skipped.
        InputMethodManager inputManager = (InputMethodManager) App.getInstance()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null)
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned view itself.
        return inflater.inflate(R.layout.register_validation_code1, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulling the views makes the posted click runnable and any late SMS callback skip their
        // work, and clearing the listener stops the shared SmsRetrieverHelper from calling into
        // this fragment.
        inputField = null;
        continueButton = null;
        // Clear sms listener
        SmsRetrieverHelper.getInstance().setListener(null);
    }


}
