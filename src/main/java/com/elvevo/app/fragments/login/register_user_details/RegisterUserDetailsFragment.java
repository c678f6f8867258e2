/*
 * Collects an ID or passport number, an email and credit card details for account registration,
 * checks them locally and hands them to RegisterUserDetailsPresenter, which sends the request and
 * calls back onRegistrationResponse or onResponseError. onViewCreated marks the session as a
 * registration flow and then wires the views. Arguments under the *_FROM_BENEFIT keys prefill the
 * fields and lock the ID. A successful response saves the input into the presenter's userDetails
 * and opens the validation-code screen with three phone numbers. A failure picks a popup mode, and
 * onOkResult turns the confirmed mode into either the validation-code screen or the
 * recover-details screen.
 */
package com.elvevo.app.fragments.login.register_user_details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.enums.AccountEvent;
import com.raltevo.android.vhbuildertools.enums.DocumentType;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.popups.RegistrationPopupContract;
import com.raltevo.android.vhbuildertools.popups.ExitRegistrationPopup;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface327Response;
import com.elvevo.app.views.credit_card_field_2.NewCreditCardField;
import com.elvevo.app.views.input_fields.InputField;

/**
 * Acts as the presenter's view, as the click and touch handler for its own widgets, and as the
 * listener for the exit-registration and fail-with-approve popups.
 */
public class RegisterUserDetailsFragment extends com.raltevo.android.vhbuildertools.Qf.c implements View.OnClickListener, RegisterUserDetailsPresenter.RegisterUserDetailsView, View.OnTouchListener, RegistrationPopupContract.Listener, FailWithApproveDialog.FailApproveOkListener, ExitRegistrationPopup.ExitRegistrationPopupListener {

    private com.raltevo.android.vhbuildertools.host.FragmentHost listener;
    private TextView descriptionText;
    private InputField emailField;
    private InputField idField;
    private NewCreditCardField creditCardField;
    private ScrollView scrollView;
    private View mainLayout;
    private View continueButton;
    private View digitalCardButton;

    /**
     * Bundle keys for the three phone numbers passed to the validation-code screen, used as
     * spelled both on success and in onOkResult.
     */
    private String customerPhoneNumberKey = "COSTUMER_PHONE_NUMBER";
    private String customerServicePhoneNumberKey = "COSTUMER_SERVICE_PHONE_NUMBER";
    private String technicalSupportPhoneNumberKey = "TECHNICAL_SUPPORT_PHONE_NUMBER";

    /**
     * Start empty and are filled only by an error response with code 10 to 13, so onOkResult can
     * forward them after the user confirms the popup.
     */
    private String customerPhoneNumber = "";
    private String customerServicePhoneNumber = "";
    private String technicalSupportPhoneNumber = "";

    public static RegisterUserDetailsFragment newInstance(Bundle bundle) {
        RegisterUserDetailsFragment f = new RegisterUserDetailsFragment();
        // A null bundle is replaced with an empty one, so getArguments() in initViews is not null
        // for instances made here.
        if (bundle == null) bundle = new Bundle();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host context must implement FragmentHost; a failed cast is rethrown with the
            // context's name in the message.
            listener = (com.raltevo.android.vhbuildertools.host.FragmentHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement Listener");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flow values are set before the views are built.
        setRegisterFlow();
        initViews(view);
    }

    @Override
    public void onActiveChanged(boolean isReInitialized) {
        super.onActiveChanged(isReInitialized);
        // Each field is filled from the presenter's userDetails only when the matching value is
        // non-null, so null values leave the current text untouched.
        if (getPresenter().getUserDetails().e() != null)
            this.idField.setText(getPresenter().getUserDetails().e());
        if (getPresenter().getUserDetails().d() != null)
            this.emailField.setText(getPresenter().getUserDetails().d());

        if (getPresenter().getUserDetails().a() != null)
            this.creditCardField.setCardNumber(getPresenter().getUserDetails().a());
        if (getPresenter().getUserDetails().c() != null)
            this.creditCardField.setDate(getPresenter().getUserDetails().c());
        if (getPresenter().getUserDetails().b() != null)
            this.creditCardField.setCvv(getPresenter().getUserDetails().b());
    }

    /**
     * Passes null into the same five userDetails setters that saveInput writes, so no earlier
     * input remains stored in the presenter.
     */
    private void clearSavedInput() {
        getPresenter().getUserDetails().j(null);
        getPresenter().getUserDetails().i(null);
        getPresenter().getUserDetails().f(null);
        getPresenter().getUserDetails().h(null);
        getPresenter().getUserDetails().g(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // These references are dropped with the view hierarchy; clearInput, saveInput and
        // submitDetails null-check them for that reason.
        emailField = null;
        creditCardField = null;
        idField = null;

        scrollView = null;
        mainLayout = null;
        continueButton = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // onRegistrationResponse checks this for null before asking the host to show a popup, so a
        // detached fragment skips that popup.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.renletix.leumicard.R.layout.register_user_details, container, false);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.REGISTER_USER_DETAILS;
    }

    private void setRegisterFlow() {
        // Both values go into the shared AppSession singleton, so other screens reading the
        // session see a registration flow from this point on.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setScreenMode(AccountEvent.AccountRegister);
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setA1Flag(com.raltevo.android.vhbuildertools.enums.RegisterType.Register);
    }

    private void initViews(View view) {
        setToolbarTitleRes(4);
        setTitleRes(com.renletix.leumicard.R.string.Login);

        EventTracker.getInstance().trackScreen(getString(com.renletix.leumicard.R.string.analytics_login_register_user_details));

        emailField = (InputField) view.findViewById(com.renletix.leumicard.R.id.register_user_details_email);
        descriptionText = (TextView) view.findViewById(com.renletix.leumicard.R.id.register_user_details_text);

        // Every link of the splash-response chain is null-checked, so a missing response, data
        // object or settings object keeps the layout's default description.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getAppSettings() != null &&
                        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().getAppSettings().g())
            descriptionText.setText(getString(com.renletix.leumicard.R.string.preliminary_registration_multi_user));

        idField = (InputField) view.findViewById(com.renletix.leumicard.R.id.register_user_details_id);
        // The ID field gets the fragment manager for its drop-down button.
        idField.setDropDownBtnListener(getFragmentManager());

        // Done actions form a chain: the ID field moves to the email, the email to the card field
        // (set below), and the card field to the continue button.
        idField.setOnDoneAction(emailField);

        continueButton = view.findViewById(com.renletix.leumicard.R.id.register_user_details_continue_button);
        continueButton.setOnClickListener(this);

        creditCardField = (NewCreditCardField) view.findViewById(com.renletix.leumicard.R.id.register_user_details_credit_card_field);
        scrollView = (ScrollView) view.findViewById(com.renletix.leumicard.R.id.register_user_details_scroller);

        // Any scroll while the fragment is active closes an open CVV view; the isActive check
        // skips scroll events that arrive when it is not active.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (isActive())
                    creditCardField.hideOpenCvv();
            }
        });

        mainLayout = view.findViewById(com.renletix.leumicard.R.id.register_user_details_main_layout);

        creditCardField.setOnDoneAction(continueButton);
        emailField.setOnDoneAction(creditCardField);

        // Each prefill runs only when its key is present; the card date is read only together with
        // a card number, and a prefilled ID is locked against editing.
        if (getArguments().getString("EMAIL_FROM_BENEFIT") != null)
            emailField.setText(getArguments().getString("EMAIL_FROM_BENEFIT", ""));

        if (getArguments().getString("CREDIT_CARD_FROM_BENEFIT") != null) {
            creditCardField.setCardNumber(getArguments().getString("CREDIT_CARD_FROM_BENEFIT", ""));
            creditCardField.setDate(getArguments().getString("CREDIT_CARD_FROM_BENEFIT_DATE", ""));
        }

        if (getArguments().getString("ID_FROM_BENEFIT") != null) {
            idField.setText(getArguments().getString("ID_FROM_BENEFIT", ""));
            lockField(idField);
        }

        // The field switches to Passport only when the serialized type is present and has
        // Passport's value; otherwise it keeps its own default type.
        if (getArguments().getSerializable("ID_TYPE_FROM_BENEFIT") != null
                && ((DocumentType) getArguments().getSerializable("ID_TYPE_FROM_BENEFIT")).getValue() == DocumentType.Passport.getValue()) {
            idField.setType(DocumentType.Passport);
        }

        digitalCardButton = view.findViewById(com.renletix.leumicard.R.id.recover_user_details_digital_card_btn);
        digitalCardButton.setOnClickListener(this);

        // The digital-card button is made visible only when the splash data check here passes;
        // otherwise it keeps the visibility set by the layout.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null &&
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().N())
            digitalCardButton.setVisibility(View.VISIBLE);
    }

    private void clearInput() {
        // Each view is null-checked, so this also works after onDestroyView. It blanks all four
        // card sub-fields, resets the flipper and then clears the values stored in the presenter.
        if (null != emailField) emailField.resetText("");
        if (null != idField) idField.setText("");
        if (null != creditCardField) {
            creditCardField.setDateFieldText("");
            creditCardField.setCvvFieldText("");
            creditCardField.setCreditCardFieldText("");
            creditCardField.setFourDigitsFieldText("");

            creditCardField.resetFlipper();
        }

        clearSavedInput();
    }

    private void saveInput() {
        // Stores the raw card number and date from getCardNumberRaw and getDateRaw, while
        // submitDetails sends the values from getCardNumber and getDate.
        if (null != idField) getPresenter().getUserDetails().j(idField.getText());
        if (null != emailField) getPresenter().getUserDetails().i(emailField.getText());

        if (null != creditCardField) {
            getPresenter().getUserDetails().f(creditCardField.getCardNumberRaw());
            getPresenter().getUserDetails().h(creditCardField.getDateRaw());
            getPresenter().getUserDetails().g(creditCardField.getCvv());
        }
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();

        switch (v.getId()) {
            case com.renletix.leumicard.R.id.register_user_details_continue_button:
                // Focus moves to the button before validation runs, so the field being edited
                // loses focus first.
                v.requestFocus();
                if (validateInput()) {
                    submitDetails();
                }
                break;

            case com.renletix.leumicard.R.id.recover_user_details_digital_card_btn:
                if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getDigitalCardUrl() != null)
                    AppUtils.openBrowserUrl(getContext(), com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getDigitalCardUrl());
                break;
        }

        // Runs after every click, whichever button was pressed.
        creditCardField.hideOpenCvv();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (isActive())
            creditCardField.hideOpenCvv();
        // Returning false leaves the touch event unconsumed, so the touched view still handles it
        // after the CVV view is closed and the keyboard is hidden.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        return false;
    }

    @Override
    public boolean shouldInterceptBack() {
        // Until the session's leaving-registration flag is set, back opens the exit popup and
        // returns true to consume the press. onResponseError and onExitConfirmed set the flag, and
        // after that back proceeds normally.
        if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLeavingRegistration()) {
            ExitRegistrationPopup.showRegistrationPopup(getFragmentManager(), getTag(), null);
            return true;
        }

        return false;
    }

    private void submitDetails() {
        // The indicator stays up until onRegistrationResponse dismisses it.
        LoadingIndicator.show(getActivity());

        // These defaults are sent when a view is null: IdNumber type, id -1 and empty strings.
        DocumentType type = DocumentType.IdNumber;
        int idNumber = -1;

        if (idField != null) {
            type = idField.getType();

            // idNumber stays -1 when the text is empty or can't be parsed as an int. For example,
            // a passport value "AB12" or a number above 2147483647 fails to parse, and the
            // exception is only printed.
            if (!"".equals(idField.getText()))
                try {
                    idNumber = Integer.parseInt(idField.getText());
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

        String email;
        String creditcardnumber;
        String date;
        String cvv;

        email = "";
        creditcardnumber = "";
        date = "";
        cvv = "";

        if (emailField != null) email = emailField.getText();

        if (creditCardField != null) {
            creditcardnumber = creditCardField.getCardNumber();
            date = creditCardField.getDate();
            cvv = creditCardField.getCvv();
        }

        if (getPresenter() != null)
            getPresenter().submitRegistration(type, idNumber, email, creditcardnumber, date, cvv);
    }

    /**
     * Turns off clicks, focus, touch focus and the cursor on the inner EditText, then applies the
     * read-only style, so the prefilled ID can't be edited.
     */
    private void lockField(InputField input) {
        input.getEditText().setClickable(false);
        input.getEditText().setFocusable(false);
        input.getEditText().setFocusableInTouchMode(false);
        input.getEditText().setCursorVisible(false);
        input.setReadOnlyStyle();
    }

    private boolean validateInput() {
        // All checks run without stopping early, so every failing field shows its error at once,
        // and any single failure makes the result false.
        boolean ret = true;

        if (emailField.getText().trim().equals("")) {
            emailField.setError(getString(com.renletix.leumicard.R.string.IputFieldError));
            emailField.setErrorVisible(true);
            ret = false;
        }
        // The empty checks come first. A later format check on the same field that also fails
        // replaces the empty-field message with its own.
        if (creditCardField.getDate().equals("")) {
            creditCardField.setDateError(getString(com.renletix.leumicard.R.string.IputFieldError));
            ret = false;
        }

        if (idField.getText().equals("")) {
            idField.setError(getString(com.renletix.leumicard.R.string.IputFieldError));
            idField.showError();
            ret = false;
        }

        if (!AppUtils.isValidEmail(emailField.getText())) {
            EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_register),
                    getString(com.renletix.leumicard.R.string.analytics_action_personal_details),
                    getString(com.renletix.leumicard.R.string.analytics_label_main_malformed));

            emailField.setError(getString(com.renletix.leumicard.R.string.register_user_details_email_structure_error));
            emailField.setErrorVisible(true);
            ret = false;
        }

        // The card number is checked against the format that NewCreditCardField exposes.
        if (!AppUtils.isValidCardNumber(creditCardField.getCardNumber(), NewCreditCardField.getCardNumberFormat())) {
            creditCardField.setCreditNoError(getString(com.renletix.leumicard.R.string.register_user_details_credit_card_no_error));
            creditCardField.showCardNumberError(getString(com.renletix.leumicard.R.string.register_user_details_credit_card_no_error));
            ret = false;
        }

        if (!AppUtils.isValidCvv(creditCardField.getCvv())) {
            creditCardField.setCvvError(getString(com.renletix.leumicard.R.string.register_user_details_credit_card_cvv_error));
            creditCardField.showCvvError(getString(com.renletix.leumicard.R.string.register_user_details_credit_card_cvv_error));
            ret = false;
        }

        if (!AppUtils.isValidExpiryDate(creditCardField.getDate())) {
            creditCardField.setDateError(getString(com.renletix.leumicard.R.string.register_user_details_credit_card_date_error));
            creditCardField.showDateError(getString(com.renletix.leumicard.R.string.register_user_details_credit_card_date_error));
            ret = false;
        }

        // The IdNumber type must pass both isValidIdNumber and isValidLength, with the same
        // message for either failure; any other type, such as Passport, only has to be
        // alphanumeric.
        if (idField.getType() == DocumentType.IdNumber) {
            if (!AppUtils.isValidIdNumber(idField.getText())) {
                idField.setError(getString(com.renletix.leumicard.R.string.register_user_details_id_error));
                idField.showError();
                ret = false;
            } else if (!AppUtils.isValidLength(idField.getText())) {
                idField.setError(getString(com.renletix.leumicard.R.string.register_user_details_id_error));
                idField.showError();
                ret = false;
            }
        } else {
            if (!AppUtils.isAlphanumeric(idField.getText())) {
                idField.setError(getString(com.renletix.leumicard.R.string.register_user_details_passport_error));
                idField.showError();
                ret = false;
            }
        }

        return ret;
    }

    @Override
    public RegisterUserDetailsPresenter getPresenter() {
        return (RegisterUserDetailsPresenter) getBasePresenter();
    }

    @Override
    public void onResponseError(BaseResponse.CR cr) {
        // The flag is set before error navigation so shouldInterceptBack no longer shows the exit
        // popup on the way out.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true);
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, cr.getStatus());
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void goToValidationCode(Bundle bundle) {
        // The input is saved into the presenter before leaving, as in the success path of
        // onRegistrationResponse.
        saveInput();
        openFragment(DrillDownFragment.ScreenType.REGISTER_VALIDATION_CODE1, bundle);
    }

    @Override
    public void onExitConfirmed() {
        // Setting the flag first keeps shouldInterceptBack from reopening the exit popup while the
        // fragment closes.
        com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true);
        closeFragment();
    }

    @Override
    public RegisterUserDetailsPresenter.RegisterUserDetailsView getPresenterView() {
        return this;
    }

    @Override
    public void onRegistrationResponse(Interface327Response.Gen response) {
        // The loading indicator is dismissed first on every path, success or failure.
        LoadingIndicator.dismiss();

        // Status 0 is the success path; every other status goes through the error-code handling
        // below.
        if (response.getStatus() == 0) {
            saveInput();

            Bundle bundle = new Bundle();
            bundle.putString(customerPhoneNumberKey, response.getCustomerPhone());
            bundle.putString(customerServicePhoneNumberKey, response.getCustomerServicePhone());
            bundle.putString(technicalSupportPhoneNumberKey, response.getTechnicalSupportPhone());

            openFragment(DrillDownFragment.ScreenType.REGISTER_VALIDATION_CODE1, bundle);
        } else {

            // Codes 4, 2, 10 and 13 only log analytics here. Codes 10 and 13 also continue into
            // the popup handling below.
            if (response.getErrorCode() == 4)
                EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_register),
                        getString(com.renletix.leumicard.R.string.analytics_action_personal_details),
                        getString(com.renletix.leumicard.R.string.analytics_label_mail_wrong));

            if (response.getErrorCode() == 13 || response.getErrorCode() == 2 || response.getErrorCode() == 10)
                EventTracker.getInstance().logEvent(getString(com.renletix.leumicard.R.string.analytics_category_register),
                        getString(com.renletix.leumicard.R.string.analytics_action_personal_details),
                        getString(com.renletix.leumicard.R.string.analytics_label_card_error));

            // For codes 10 to 13 the response's phone numbers are kept in fields for onOkResult.
            // The popup then depends on the error type: types 2 and 3 show one, and any other type
            // shows nothing.
            if (response.getErrorCode() == 10 || response.getErrorCode() == 11 || response.getErrorCode() == 12 || response.getErrorCode() == 13) {
                customerPhoneNumber = response.getCustomerPhone();
                customerServicePhoneNumber = response.getCustomerServicePhone();
                technicalSupportPhoneNumber = response.getTechnicalSupportPhone();

                int popupMode = response.getErrorCode();

                // Type 3 maps the error code to popup modes 110-113, handled in x4
                if (response.getErrorType() == 3) {
                    // For example, error type 3 with code 12 gives mode 112. Confirming that
                    // dialog lands in onOkResult's 110 to 113 case and opens the validation-code
                    // screen with the stored phone numbers.
                    switch (response.getErrorCode()) {
                        case 10:
                            popupMode = 110;
                            break;
                        case 11:
                            popupMode = 111;
                            break;
                        case 12:
                            popupMode = 112;
                            break;
                        case 13:
                            popupMode = 113;
                            break;
                        default:
                    }

                    FailWithApproveDialog.showSimple(getFragmentManager(), getTag(),
                            null,
                            response.getMsg(),
                            response.getCustomerServicePhone(),
                            popupMode);
                }

                if (response.getErrorType() == 2) {
                    // Type 2 code 10 gives mode 210, which onOkResult has no case for, so
                    // confirming it opens no screen. Code 11 gives 211, which leads to the
                    // recover-details screen. Codes 12 and 13 go to the host's popup instead.
                    switch (response.getErrorCode()) {
                        case 10:
                            popupMode = 210;
                            FailWithApproveDialog.showSimple(getFragmentManager(), getTag(),
                                    null,
                                    response.getMsg(),
                                    response.getCustomerServicePhone(),
                                    popupMode);
                            break;
                        case 11:
                            EventTracker.getInstance().trackScreen(App.getAppContext().getString(com.renletix.leumicard.R.string.analytics_label_popup_user_exists));

                            popupMode = 211;
                            FailWithApproveDialog.showSimple(getFragmentManager(), getTag(),
                                    null,
                                    response.getMsg(),
                                    response.getCustomerServicePhone(),
                                    popupMode);
                            break;
                        case 12:
                        case 13:
                            if (null != listener)
                                listener.showAnalyticsPopup(null,
                                        response.getMsg(),
                                        response.getCustomerServicePhone(),
                                        0);
                            break;
                    }
                }
            } else if (response.getCustomerServicePhone() == null || "".equals(response.getCustomerServicePhone())) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getMsg());
            } else {
                if (null != listener)
                    listener.showAnalyticsPopup(null,
                            response.getMsg(),
                            response.getCustomerServicePhone(),
                            0);
            }
        }
    }

    @Override
    public void onOkResult(int x, int y) {
        // Branches on the popup mode that was passed to FailWithApproveDialog; modes not listed
        // here do nothing.
        switch (y) {
            case 110:
            case 111:
            case 112:
            case 113:
                Bundle bundle = new Bundle();
                bundle.putString(customerPhoneNumberKey, customerPhoneNumber);
                bundle.putString(customerServicePhoneNumberKey, customerServicePhoneNumber);
                bundle.putString(technicalSupportPhoneNumberKey, technicalSupportPhoneNumber);

                openFragment(DrillDownFragment.ScreenType.REGISTER_VALIDATION_CODE1, bundle);
                break;

            // User already exists: continue to recovering the user details
            case 11:
            case 211:
                // The bundle reuses the same *_FROM_BENEFIT keys that initViews reads, carrying
                // the entered email, card number, ID type and ID, each only if its view still
                // exists.
                bundle = new Bundle();

                if (emailField != null) bundle.putString("EMAIL_FROM_BENEFIT", emailField.getText());
                if (creditCardField != null) bundle.putString("CREDIT_CARD_FROM_BENEFIT", creditCardField.getCardNumber());
                if (idField != null) {
                    bundle.putSerializable("ID_TYPE_FROM_BENEFIT", idField.getType());
                    bundle.putString("ID_FROM_BENEFIT", idField.getText());
                }

                openFragment(DrillDownFragment.ScreenType.RECOVER_USER_DETAILS, bundle);

                // The fields and the stored presenter values are cleared after opening the recover
                // screen, so this form is empty if the user returns.
                clearInput();
                break;
        }
    }
}
