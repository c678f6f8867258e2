/*
 * Collects a phone number on a login registration screen, checks it locally and asks the presenter
 * to send a registration request, then opens a validation-code screen chosen by the session's
 * screen mode. onViewCreated reads two support phone numbers from the fragment arguments into
 * fields, then setupViews wires the input field and the continue button. A click on continue runs
 * validateInput, and only when it passes is a loading indicator shown and requestRegistration
 * called. The presenter later calls back onValidationResult or onServerError. onValidationResult
 * dismisses the indicator and, on status 0, builds the next screen's Bundle from the stored
 * numbers, the response and the typed text.
 */
package com.elvevo.app.fragments.login.register_phone_number;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.raltevo.android.vhbuildertools.enums.AccountEvent;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface338Response;
import com.elvevo.app.views.custom_fonts.CustomTextView;
import com.elvevo.app.views.input_fields.InputField;

/**
 * Registration screen where the user enters his phone number.
 */
public class RegisterPhoneNumberFragment extends com.raltevo.android.vhbuildertools.Qf.c implements
        RegisterPhoneNumberPresenter.RegisterPhoneNumberView, View.OnTouchListener, View.OnClickListener {
    private InputField inputField;
    /**
     * These three key strings both read this fragment's arguments in readPhoneNumbers and name the
     * entries of the Bundle built in onValidationResult, so changing one changes both sides.
     */
    private String customerPhoneNumberKey = "COSTUMER_PHONE_NUMBER";
    private String customerServicePhoneNumberKey = "COSTUMER_SERVICE_PHONE_NUMBER";
    private String technicalSupportPhoneNumberKey = "TECHNICAL_SUPPORT_PHONE_NUMBER";
    /**
     * These start empty, but readPhoneNumbers overwrites them with Bundle.getString results, which
     * are null when a key is absent from the arguments.
     */
    private String customerServicePhoneNumber = "";
    private String technicalSupportPhoneNumber = "";

    private void readPhoneNumbers(final Bundle b) {
        customerServicePhoneNumber = b.getString(customerServicePhoneNumberKey);
        technicalSupportPhoneNumber = b.getString(technicalSupportPhoneNumberKey);
    }

    /**
     * instantiates {@link RegisterPhoneNumberFragment} passing a {@link Bundle} object.
     *
     * @param args {@link Bundle} object
     * @return {@link RegisterPhoneNumberFragment}
     */
    public static RegisterPhoneNumberFragment newInstance(Bundle args) {
        RegisterPhoneNumberFragment f = new RegisterPhoneNumberFragment();
        // Substituting an empty Bundle keeps getArguments() non-null, so readPhoneNumbers can call
        // getString without a null check; with no keys present, both phone numbers become null.
        if (args == null) {
            args = new Bundle();
        }
        f.setArguments(args);
        return f;
    }

    @Override
    public void onViewCreated(final View v, final Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The numbers are read here, before any click can start a request, because
        // onValidationResult copies customerServicePhoneNumber in the AccountRegister flow.
        readPhoneNumbers(getArguments());
        setupViews(v);
    }

    private void setupViews(final View v) {
        setToolbarStyle(1);
        setTitleText(getActivity().getString(R.string.Login));
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_register_phone_number));
        this.inputField = (InputField) v.findViewById(R.id.register_phone_number_inputfield);
        this.inputField.setOnDoneAction(null);
        ((CustomTextView) v.findViewById(R.id.register_phone_number_continue_button))
                .setOnClickListener(this);

        // The wizard line view is hidden only in the complete-register flow; every other mode
        // leaves it as inflated.
        if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode() == AccountEvent.AccountCompleteRegister) {
            v.findViewById(R.id.register_phone_number_line_wizard).setVisibility(View.GONE);
        }
    }

    /**
     * The checks run in order and stop at the first failure: text that is empty after trimming
     * gets register_phone_number_error, and otherwise text without a known prefix gets the
     * validation error. For example, "  " fails the first check, so the prefix check is skipped.
     */
    private boolean validateInput(final View view) {
        boolean validData = true;
        if (inputField.getText().trim().equals("")) {
            validData = false;
            inputField.setError(getString(R.string.register_phone_number_error));
            inputField.setErrorVisible(true);
        }

        // The format check receives the trimmed text, as do the request and the next screen.
        if (validData && !AppUtils.startsWithKnownPrefix(inputField.getText().trim())) {
            validData = false;
            inputField.setError(getString(R.string.register_phone_number_validation_error));
            inputField.setErrorVisible(true);
        }

        return validData;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onClick(final View view) {
        App.delayUiReadyShort();

        switch (view.getId()) {
            case R.id.register_phone_number_continue_button:
                if (validateInput(view)) {
                    // LoadingIndicator.dismiss() is called at the start of onValidationResult, after the response
                    // arrives.
                    LoadingIndicator.show(getActivity());
                    getPresenter().requestRegistration(
                            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode(), this.inputField.getText().trim(), false);
                }
                break;
            default:
                // do nothing
                break;
        }
    }

    @Override
    public void onServerError(final BaseResponse.CR response) {
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, response.getStatus());
    }

    @Override
    public void onValidationResult(final Interface338Response.Gen response) {
        LoadingIndicator.dismiss();
        // Status 0 means success; any other status shows the response's error message as a toast
        // and leaves this screen open.
        if (response.getStatus() == 0) {
            final Bundle b = new Bundle();
            final AccountEvent userFlow = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode();
            // The screen mode is read again when the response arrives, and modes other than these
            // two cases open nothing. AccountRegister takes the customer service number from the
            // arguments and the customer number from the response, while AccountCompleteRegister
            // takes the customer service number from the response and the customer number from the
            // input field.
            switch (userFlow) {
                case AccountRegister:
                    b.putString(customerServicePhoneNumberKey, customerServicePhoneNumber);
                    b.putString(technicalSupportPhoneNumberKey, response.getTechnicalSupportPhoneNumber());
                    b.putString(customerPhoneNumberKey, response.getCustomerPhoneNumber());

                    openFragment(DrillDownFragment.ScreenType.REGISTER_VALIDATION_CODE2, b);
                    break;
                case AccountCompleteRegister:
                    b.putString(customerServicePhoneNumberKey, response.getCustomerServicePhoneNumber());
                    b.putString(customerPhoneNumberKey,
                            this.inputField.getText().trim());

                    b.putString(technicalSupportPhoneNumberKey, response.getTechnicalSupportPhoneNumber());

                    openFragment(DrillDownFragment.ScreenType.COMPLETE_REGISTER_VALIDATION_CODE, b);
                    break;
                default:
                    // do nothing
                    break;
            }
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getErrorMessage());
        }
    }

    @Override
    public RegisterPhoneNumberPresenter.RegisterPhoneNumberView getPresenterView() {
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This runs after super.onDestroyView(), and any later use of inputField sees null.
        this.inputField = null;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        //Close virtual keyboard on touch
        final InputMethodManager imn = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and in that case the keyboard is left as it is.
        if (imn != null) {
            imn.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it after
        // the keyboard is hidden.
        return false;
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.REGISTER_PHONE_NUMBER;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                   final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.register_phone_number, container, false);
    }

    @Override
    public void closeScreen() {
        super.closeScreen();
        popBackStackTo(2);
    }

    @Override
    public RegisterPhoneNumberPresenter getPresenter() {
        // The cast holds only if the base class was given a RegisterPhoneNumberPresenter for this
        // screen.
        return (RegisterPhoneNumberPresenter) getBasePresenter();
    }
}
