/*
 * Runs a login-recovery screen that collects an ID or passport number and a credit card's number,
 * expiry and CVV, checks them locally, and sends them through the presenter's requestRecovery. The
 * presenter calls back onRecoverSuccess or onErrorResponse. On success the returned phones and
 * security questions are bundled for the RECOVER_VALIDATION_CODE screen; on failure a dialog,
 * message or toast is shown. A FailWithApproveDialog result can start site registration with the
 * entered card and ID. Whenever the active state changes, the fields are cleared and refilled from
 * the "*_FROM_BENEFIT" arguments after 100 ms.
 */
package com.elvevo.app.fragments.login.recover_user_details;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.enums.DocumentType;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.login.touch_id_add.TouchIdAddFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface331Response;
import com.elvevo.app.views.credit_card_field_2.NewCreditCardField;
import com.elvevo.app.views.input_fields.InputField;

public class RecoverUserDetailsFragment extends com.raltevo.android.vhbuildertools.Qf.c implements RecoverUserDetailsPresenter.RecoverUserDetailsView, View.OnClickListener, View.OnTouchListener, FailWithApproveDialog.FailApproveOkListener {
    /**
     * Bundle keys under which onRecoverSuccess passes response values to the next screen;
     * changeAccountKey is instead read from this fragment's own arguments in readArguments.
     */
    private String phoneKey = "PHONE";
    private String customerPhoneKey = "CUSTOMER_PHONE";
    private String quest1Key = "QUEST1";
    private String quest2Key = "QUEST2";
    private String quest1DateKey = "QUEST1_DATE";
    private String quest2DateKey = "QUEST2_DATE";
    private String changeAccountKey = "CHANGE_ACCOUNT";
    private TextView continueButton;
    private TextView digitalCardButton;
    private InputField idField;
    private NewCreditCardField creditCardField;
    private ScrollView scrollView;
    /**
     * Read in readArguments and passed on unchanged to the next screen; it stays empty when the
     * argument is absent.
     */
    private String touchIdAddSource = "";
    /**
     * Sent with the request. On a status 0 response, true also makes onRecoverSuccess clear
     * session data before moving on.
     */
    private boolean changeAccount = false;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        // Only inflates the layout; onViewCreated runs readArguments and then initViews on the
        // result.
        return layoutInflater.inflate(R.layout.recover_user_details, container, false);
    }

    /**
     * Looks up the views and wires the click listeners. It chains ID field, card field and
     * continue button through setOnDoneAction in the order they are filled, and attaches a scroll
     * listener to the scroller.
     */
    private void initViews(View view) {
        idField = (InputField) view.findViewById(R.id.recover_user_details_id);
        idField.setDropDownBtnListener(getFragmentManager());
        continueButton = (TextView)
                view.findViewById(R.id.recover_user_details_continue_button);
        continueButton.setOnClickListener(this);
        digitalCardButton = (TextView)
                view.findViewById(R.id.recover_user_details_digital_card_btn);
        digitalCardButton.setOnClickListener(this);
        // Each step of the splash-response chain is null-checked before N() is called; if any part
        // is missing or N() is false, the button keeps its layout visibility.
        if ((com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse() != null) && (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData() != null)
                && com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getSplashResponse().getResponseData().N()) {
            digitalCardButton.setVisibility(View.VISIBLE);
        }
        creditCardField =
                (NewCreditCardField) view.findViewById(R.id.recover_user_details_credit_card_field);
        idField.setOnDoneAction(creditCardField);
        creditCardField.setOnDoneAction(continueButton);
        scrollView = ScrollView.class.cast(view.findViewById(R.id.recover_user_details_scroller));
        // Scrolling closes an open CVV view, but only while isActive() is true.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

            @Override
            public void onScrollChanged() {
                if (isActive()) {
                    creditCardField.hideOpenCvv();
                }
            }
        });
    }

    /**
     * Runs every check instead of stopping at the first failure, so every invalid field gets its
     * error and every failure is logged as an analytics event carrying the error text. It returns
     * true only if no check failed.
     */
    private boolean validateInputs(View view) {
        boolean valid = true;
        // ID numbers must pass isValidIdNumber and only then isValidLength, each with its own
        // error text; any other document type only has to be alphanumeric.
        if (idField.getType() == DocumentType.IdNumber) {
            if (!AppUtils.isValidIdNumber(idField.getText())) {
                idField.setError(getString(R.string.recover_user_details_id_error));
                EventTracker.getInstance()
                        .logEvent(getString(R.string.analytics_recover_category),
                                getString(R.string.analytics_recover_settings_action),
                                getString(R.string.recover_user_details_id_error));
                idField.showError();
                valid = false;
            } else {
                if (!AppUtils.isValidLength(idField.getText())) {
                    idField.setError(getString(R.string.register_user_details_id_error));
                    EventTracker.getInstance()
                            .logEvent(getString(R.string.analytics_recover_category),
                                    getString(R.string.analytics_recover_settings_action),
                                    getString(R.string.register_user_details_id_error));
                    idField.showError();
                    valid = false;
                }
            }
        } else {
            if (!AppUtils.isAlphanumeric(idField.getText())) {
                idField.setError(getString(R.string.register_user_details_passport_error_));
                EventTracker.getInstance()
                        .logEvent(getString(R.string.analytics_recover_category),
                                getString(R.string.analytics_recover_settings_action),
                                getString(R.string.register_user_details_passport_error_));
                idField.showError();
                valid = false;
            }
        }
        // Card number, expiry and CVV are checked independently, each setting its own error on
        // creditCardField.
        if (!AppUtils.isValidCardNumber(creditCardField.getCardNumber(),
                NewCreditCardField.isStandardMode())) {
            creditCardField.setCreditNoError(getString(R.string.recover_user_details_credit_card_no_error));
            EventTracker.getInstance()
                    .logEvent(getString(R.string.analytics_recover_category),
                            getString(R.string.analytics_recover_settings_action),
                            getString(R.string.recover_user_details_credit_card_no_error));
            valid = false;
        }
        if (!AppUtils.isValidExpiryDate(creditCardField.getDate())) {
            creditCardField.setDateError(getString(R.string.recover_user_details_credit_card_date_error));
            EventTracker.getInstance()
                    .logEvent(getString(R.string.analytics_recover_category),
                            getString(R.string.analytics_recover_settings_action),
                            getString(R.string.recover_user_details_credit_card_date_error));
            valid = false;
        }
        if (!AppUtils.isValidCvv(creditCardField.getCvv())) {
            creditCardField.setCvvError(getString(R.string.recover_user_details_credit_card_cvv_error));
            EventTracker.getInstance()
                    .logEvent(getString(R.string.analytics_recover_category),
                            getString(R.string.analytics_recover_settings_action),
                            getString(R.string.recover_user_details_credit_card_cvv_error));
            valid = false;
        }
        return valid;
    }

    /**
     * args must be non-null; newInstance always supplies a Bundle.
     */
    private void readArguments(Bundle args) {
        changeAccount = args.getBoolean(changeAccountKey, false);
        int titleId =
                args.getInt("TITLE_ID", -1);
        // -1 marks a missing TITLE_ID, in which case the default recover_user_details title is
        // used.
        if (titleId == -1) {
            setTitleRes(R.string.recover_user_details);
        } else {
            setTitleRes(titleId);
        }
        touchIdAddSource =
                args.getString(TouchIdAddFragment.ENCOURAGE_TOUCH_ID_FLOW_KEY, "");
        setToolbarTitleRes(4);
    }

    /**
     * Replaces a null Bundle with an empty one, so readArguments and the delayed runnable in
     * onActiveChanged can read getArguments() without a null check.
     */
    public static RecoverUserDetailsFragment newInstance(Bundle args) {
        RecoverUserDetailsFragment f = new RecoverUserDetailsFragment();
        if (args == null) {
            args = new Bundle();
        }
        f.setArguments(args);
        return f;
    }

    @Override
    public RecoverUserDetailsPresenter getPresenter() {
        return (RecoverUserDetailsPresenter) getBasePresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The screen is tracked on attach, before any view exists.
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_recover_user_details));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        readArguments(args);
        initViews(view);
    }

    /**
     * Once these fields are null, the null checks in submitRecovery, onOkResult and the delayed
     * runnable in onActiveChanged skip their field work.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        creditCardField = null;
        idField = null;
        continueButton = null;
        scrollView = null;
    }

    /**
     * Shows the loading indicator, then gathers the field values, keeping the defaults (IdNumber,
     * -1, empty strings) for any view or value that is null, and hands them to the presenter.
     */
    private void submitRecovery() {
        LoadingIndicator.show(getActivity());
        DocumentType idType = DocumentType.IdNumber;
        int idNumber = -1;
        String cardNumber = "";
        String expiry = "";
        String cvv = "";
        if (idField != null) {
            idType = idField.getType();
            // Empty text skips parsing and keeps -1. Text such as "012345678" parses to 12345678,
            // dropping the leading zero. Passport text such as "AB123", or more than 10 digits,
            // which overflows int, throws; the exception is caught and printed and idNumber stays
            // -1.
            if (!"".equals(idField.getText())) {
                try {
                    idNumber = Integer.parseInt(idField.getText());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (creditCardField != null) {
            if (creditCardField.getCardNumber() != null) {
                cardNumber = creditCardField.getCardNumber();
            }
            if (creditCardField.getDate() != null) {
                expiry = creditCardField.getDate();
            }
            if (creditCardField.getCvv() != null) {
                cvv = creditCardField.getCvv();
            }
        }
        // The order is card, CVV, expiry, matching the presenter's parameters (creditNumber, cvv,
        // date) rather than the order the values were read.
        getPresenter().requestRecovery(cardNumber, cvv, expiry, idType, idNumber, changeAccount);
    }

    @Override
    public void onClick(View v) {
        App.delayUiReadyShort();
        switch (v.getId()) {
            case R.id.back:
                getActivity().onBackPressed();
                break;
            case R.id.recover_user_details_continue_button:
                // Submission needs both valid inputs and a non-null getActivity(), because submitRecovery
                // passes getActivity() to LoadingIndicator.show.
                if (validateInputs(v) && getActivity() != null) {
                    submitRecovery();
                }
                break;
            case R.id.recover_user_details_digital_card_btn:
                if ((com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getDigitalCardUrl() != null)) {
                    AppUtils.openBrowserUrl(getContext(),
                            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getDigitalCardUrl());
                }
                break;
        }
        // Runs after every branch, including back and the digital card button.
        creditCardField.hideOpenCvv();
    }

    /**
     * Hides an open CVV view while isActive() is true and closes the soft keyboard. Returning
     * false leaves the touch event unconsumed, so the view still handles it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (isActive()) {
            creditCardField.hideOpenCvv();
        }
        InputMethodManager imm =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * Dismisses the indicator that submitRecovery showed, then branches on status: 0 moves to the
     * next screen and -1 shows an error. Any other status only dismisses the indicator.
     */
    @Override
    public void onRecoverSuccess(Interface331Response.Gen res) {
        LoadingIndicator.dismiss();
        if (res.getStatus() == 0) {
            if (changeAccount) {
                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().clearSessionData(getMainActivity());
            }
            // The indicator is shown again straight after being dismissed and stays up while
            // RECOVER_VALIDATION_CODE is opened; this method does not dismiss it.
            LoadingIndicator.show(getActivity());
            Bundle args = new Bundle();
            args.putString(phoneKey, res.getPhone());
            args.putString(customerPhoneKey, res.getCustomerPhone());
            args.putString(quest1Key, res.getQuest1());
            args.putBoolean(quest1DateKey, res.isQuest1Date());
            args.putString(quest2Key, res.getQuest2());
            args.putBoolean(quest2DateKey, res.isQuest2Date());
            args.putString(TouchIdAddFragment.ENCOURAGE_TOUCH_ID_FLOW_KEY,
                    touchIdAddSource);
            openFragment(DrillDownFragment.ScreenType.RECOVER_VALIDATION_CODE,
                    args);
        } else if (res.getStatus() == -1) {
            // Error code 15 opens FailWithApproveDialog; this fragment implements its listener,
            // and onOkResult acts on resultCode 15. Other errors show a message with the customer
            // phone when that phone is non-empty, and otherwise a toast.
            if (res.getErrorCode() == 15) {
                FailWithApproveDialog.showSimple(getFragmentManager(), getTag(),
                        null, res.getMsg(), res.getCustomerPhone(), res.getErrorCode());
            } else {
                if ((res.getCustomerPhone() != null) && !"".equals(res.getCustomerPhone())) {
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, res.getMsg(),
                            res.getCustomerPhone(), 0);
                } else {
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(res.getMsg());
                }
            }

        }
    }

    /**
     * Left empty: the presenter calls it from requestRecovery, but submitRecovery has already
     * shown LoadingIndicator.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void onErrorResponse(BaseResponse.CR error) {
        // Only the error's flag is passed on to the login-navigation handling.
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, error.getFlag());
    }

    @Override
    public void onOkResult(int requestCode, int resultCode) {
        // Only resultCode 15 is handled. The current card number, ID type and ID text are stored
        // under the *_FROM_BENEFIT keys that ac later reads back from getArguments().
        if (resultCode == 15) {
            Bundle args = new Bundle();
            if (creditCardField != null) {
                args.putString("CREDIT_CARD_FROM_BENEFIT", creditCardField.getCardNumber());
            }
            if (idField != null) {
                args.putSerializable("ID_TYPE_FROM_BENEFIT", idField.getType());
                args.putString("ID_FROM_BENEFIT", idField.getText());
            }
            com.raltevo.android.vhbuildertools.registration.SiteRegistration.getInstance().startRegistration(this, args);
        }
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.RECOVER_USER_DETAILS;
    }

    @Override
    public RecoverUserDetailsPresenter.RecoverUserDetailsView getPresenterView() {
        return this;
    }

    /**
     * Posts the reset 100 ms later on a Handler bound to the calling thread's looper. It runs for
     * every active-state change, since hidden is not checked. Fields are cleared and the card
     * flipper reset before being refilled. The null checks cover views released by onDestroyView
     * during the delay.
     */
    @Override
    public void onActiveChanged(final boolean hidden) {
        super.onActiveChanged(hidden);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (idField != null && creditCardField != null) {
                    idField.setText("");
                    creditCardField.setDateFieldText("");
                    creditCardField.setCvvFieldText("");
                    creditCardField.setCreditCardFieldText("");
                    creditCardField.setFourDigitsFieldText("");
                    creditCardField.resetFlipper();
                }

                // Each value is restored only when its key is present, so a Bundle with just
                // "ID_FROM_BENEFIT" refills the ID text and leaves the card fields cleared.
                if (creditCardField != null && getArguments().getString("CREDIT_CARD_FROM_BENEFIT") != null) {
                    creditCardField.setCardNumber(getArguments().getString("CREDIT_CARD_FROM_BENEFIT", ""));
                }
                if (creditCardField != null && getArguments().getString("CREDIT_CARD_FROM_BENEFIT_DATE") != null) {
                    creditCardField.setDate(getArguments().getString("CREDIT_CARD_FROM_BENEFIT_DATE", ""));
                }
                if (idField != null && getArguments().getString("ID_FROM_BENEFIT") != null) {
                    idField.setText(getArguments().getString("ID_FROM_BENEFIT", ""));
                }
                if (idField != null && getArguments().getSerializable("ID_TYPE_FROM_BENEFIT") != null) {
                    // Compares getValue() and applies only Passport; any other stored type leaves
                    // the field's current type in place.
                    if (((DocumentType) getArguments().getSerializable("ID_TYPE_FROM_BENEFIT")).getValue() == DocumentType.Passport.getValue()) {
                        idField.setType(DocumentType.Passport);
                    }
                }

            }
        }, 100);
    }
}
