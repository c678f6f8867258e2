/*
 * Runs the screen where a user types the SMS validation code and card digits, then confirms them
 * with the server through a chain of requests. A continue click runs validateInputs and, if it
 * passes, sends request 361 to check the code. On success the user profile is saved and one
 * follow-up request is sent: 468 (payment) when a card index came in the arguments, otherwise 464
 * (direct verification). SMS auto-fill, the resend dialog (which calls back through onCodeAction)
 * and error popups (whose buttons all come back to onPopupButtonClick) feed into this flow. View
 * fields are set in setupViews and cleared in onDestroyView.
 */
package com.elvevo.app.fragments.maxpay.quick_entrance;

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

import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.Oe.PopupButtonType;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.login.quick_enterance_validation.QuickEntranceValidationPresenter;
import com.elvevo.app.fragments.maxpay.payment_gateway.PaymentGatewayFragment;
import com.elvevo.app.fragments.maxpay.payment_gateway.PaymentGatewaySuccessFragment;
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper;
import com.elvevo.app.models.requests.Interface360Request;
import com.elvevo.app.models.requests.Interface361Request;
import com.elvevo.app.models.requests.Interface464Request;
import com.elvevo.app.models.requests.Interface468Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.GenericPopupObject;
import com.elvevo.app.models.response.Interface360Response;
import com.elvevo.app.models.response.Interface361Response;
import com.elvevo.app.models.response.Interface464Response;
import com.elvevo.app.models.response.Interface468Response;
import com.elvevo.app.views.credit_card_field_2.NewCreditCardField;
import com.elvevo.app.views.custom_fonts.CustomTextView;
import com.elvevo.app.views.input_fields.InputField;

public class MaxPayQuickEntranceValidationFragment extends com.raltevo.android.vhbuildertools.Qf.c implements View.OnClickListener, View.OnTouchListener, ResendCodeDialogFragment.ResendCodeListener, com.raltevo.android.vhbuildertools.popup.GenericPopup.ButtonListener {
    /**
     * Argument key for the card index. When it is absent, setupViews falls back to -1.
     */
    public static String cardIndexKey = "card_index";
    /**
     * The name under which MaxPayQuickEntranceIdFragment forwards the card index it was opened with
     * (the payment screen puts it under cardIndexKey); this screen reads it under cardIndexKey.
     */
    public static String ARG_ENTRY_TYPE = cardIndexKey;
    /**
     * -1 is the sentinel for "no card index". After a successful code check it routes to
     * submitDirectVerification instead of submitPaymentCode.
     */
    private int cardIndex;
    private NewCreditCardField creditCardField;
    /**
     * Holds this fragment, assigned in setupViews. It is handed to
     * AppUtils.handlePaymentGatewayRedirect after a successful 468 response.
     */
    private com.raltevo.android.vhbuildertools.base.BaseFragment2 baseFragment;
    private TextView continueButton;
    /**
     * Assigned to this fragment in setupViews, so every popup shown here reports its button clicks
     * to onPopupButtonClick.
     */
    private com.raltevo.android.vhbuildertools.popup.GenericPopup.ButtonListener errorListener;
    private GenericPopupObject genericPopup;
    /**
     * Filled by the cast in onAttach and cleared in onDetach.
     */
    private com.raltevo.android.vhbuildertools.host.FragmentHost hostListener;
    /**
     * Argument key for the phone number shown in the title. The resend dialog stores the number
     * under its own key in its own bundle.
     */
    private String phoneNumberKey = "PhoneNumber";
    private ScrollView scrollView;
    private InputField validationCodeInput;

    GenericResponseCache.GenericResponseListener responseCallback;

    public MaxPayQuickEntranceValidationFragment() {
        // The sentinel is set at construction, so the field holds -1 until setupViews reads the
        // arguments.
        int i = -1;
        this.cardIndex = i;
        // Shared failure handling for every request in this fragment: onDataReady only dismisses the
        // loader, and onErrorResponse also shows the generic error popup with no custom content.
        this.responseCallback = new GenericResponseCache.GenericResponseListener() {
            @Override
            public void onPrepare() {
            }

            @Override
            public void onDataReady(VolleyError uVar, com.raltevo.android.vhbuildertools.api.InterfaceId aVar) {
                LoadingIndicator.dismiss();
            }

            @Override
            public void onErrorResponse(BaseResponse.CR resultCode, com.raltevo.android.vhbuildertools.api.InterfaceId aVar) {
                LoadingIndicator.dismiss();
                com.raltevo.android.vhbuildertools.popup.GenericPopupPresenter.getInstance().show(MaxPayQuickEntranceValidationFragment.this.getFragmentManager(), MaxPayQuickEntranceValidationFragment.this.errorListener, null);
            }
        };
    }

    /**
     * Builds the resend request with the app hash from SmsRetrieverHelper when one is returned,
     * and with the single value alone when it is null. onCodeAction calls this with "0" after
     * showing the loader, which the result callback dismisses.
     */
    private void resendValidationCode(String str) {
        String strB = SmsRetrieverHelper.getInstance().getAppHash(getContext());
        Interface360Request interface360Request = strB != null ? new Interface360Request(str, strB) : new Interface360Request(str);
        getGenericRequestCache().sendRequest(interface360Request, com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_360, Interface360Response.class, new GenericResponseCache.GenericResultCallback<Interface360Response>() {
            @Override
            public void onResult(Interface360Response interface360Response, com.raltevo.android.vhbuildertools.api.InterfaceId aVar) {
                LoadingIndicator.dismiss();
                // Only a return code of -1 brings up the generic error popup. A return code of 0,
                // or any other value, just dismisses the loader.
                if (interface360Response.getDataObject().getResult().getReturnCode() != 0 && interface360Response.getDataObject().getResult().getReturnCode() == -1) {
                    com.raltevo.android.vhbuildertools.popup.GenericPopupPresenter.getInstance().show(MaxPayQuickEntranceValidationFragment.this.getFragmentManager(), MaxPayQuickEntranceValidationFragment.this.errorListener, null);
                }
            }
        }, this.responseCallback);
    }

    /**
     * onContinueClicked passes the typed code, the card number and null here. The request always
     * gets "" as its fourth value.
     */
    private void validateCode(String str, String str2, String str3) {
        Interface361Request interface361Request = new Interface361Request(str, str2, str3, "");
        getGenericRequestCache().sendRequest(interface361Request, com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_361, Interface361Response.class, new GenericResponseCache.GenericResultCallback<Interface361Response>() {
            @Override
            public void onResult(Interface361Response interface361Response, com.raltevo.android.vhbuildertools.api.InterfaceId aVar) {
                LoadingIndicator.dismiss();
                // On SUCCESS the loader dismissed just above is not shown again for the follow-up
                // request, which is picked by cardIndex. For example, arguments with card_index 3
                // lead to submitPaymentCode(guid, 3), while no card_index leaves -1 and leads to
                // submitDirectVerification(guid).
                if (interface361Response.getData().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                    NavigationManager.getInstance().saveGenData(interface361Response.getData().getUserProfile());
                    if (MaxPayQuickEntranceValidationFragment.this.cardIndex != -1) {
                        MaxPayQuickEntranceValidationFragment.this.submitPaymentCode(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getGuid(), MaxPayQuickEntranceValidationFragment.this.cardIndex);
                        return;
                    } else {
                        MaxPayQuickEntranceValidationFragment.this.submitDirectVerification(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getGuid());
                        return;
                    }
                }
                // FAIL shows a popup built from string resources. Any other status leaves the
                // screen as it is, with no popup.
                if (interface361Response.getData().getGen().getStatus() == ResponseStatus.FAIL.getValue()) {
                    com.raltevo.android.vhbuildertools.popup.GenericPopupPresenter.getInstance().show(MaxPayQuickEntranceValidationFragment.this.getFragmentManager(), MaxPayQuickEntranceValidationFragment.this.errorListener, com.raltevo.android.vhbuildertools.popup.GenericPopupPresenter.getInstance().createPopup(MaxPayQuickEntranceValidationFragment.this.getContext(), R.string.fragment_maxpay_otp_error_btn, "1", R.string.fragment_maxpay_error_msg, PopupButtonType.FAIL.toString()));
                }
            }
        }, this.responseCallback);
    }

    /**
     * Sends request 464 with the session GUID. SUCCESS defers navigation to the success screen;
     * FAIL with a message shows that message.
     */
    private void submitDirectVerification(String str) {
        getGenericRequestCache().sendRequest(new Interface464Request(str), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_464, Interface464Response.class, new GenericResponseCache.GenericResultCallback<Interface464Response>() {
            @Override
            public void onResult(Interface464Response interface464Response, com.raltevo.android.vhbuildertools.api.InterfaceId aVar) {
                LoadingIndicator.dismiss();
                if (interface464Response.getData().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
                    LoadingIndicator.dismiss();
                    MaxPayQuickEntranceValidationFragment.this.getMainActivity().navigateToScreenDeferred(MainActivity.Screen.MAXPAY_BAMPYARD_SUCCESS);
                } else if (interface464Response.getData().getStatus().getCode() == ResponseStatus.FAIL.getValue() && interface464Response.getData().getStatus().getMessage() != null) {
                    // The popup template comes from a raw resource, and only its message is
                    // replaced with the server text. Unlike the other popups here, it is shown on
                    // the parent fragment manager.
                    GenericPopupObject genericPopupObject = com.raltevo.android.vhbuildertools.util.RawResourceParser.parse(R.raw.bampyard_generic_popup, GenericPopupObject.class);
                    genericPopupObject.getPopup().setMessage(interface464Response.getData().getStatus().getMessage());
                    com.raltevo.android.vhbuildertools.popup.GenericPopupPresenter.getInstance().show(MaxPayQuickEntranceValidationFragment.this.getParentFragmentManager(), MaxPayQuickEntranceValidationFragment.this.errorListener, genericPopupObject);
                }
            }
        }, this.responseCallback);
    }

    /**
     * Sends request 468 with the session GUID, the card index and
     * PaymentGatewayFragment.selectedInstallments, which is read at send time.
     */
    private void submitPaymentCode(String str, int i) {
        getGenericRequestCache().sendRequest(new Interface468Request(str, i, PaymentGatewayFragment.selectedInstallments), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_468, Interface468Response.class, new GenericResponseCache.GenericResultCallback<Interface468Response>() {
            @Override
            public void onResult(Interface468Response interface468Response, com.raltevo.android.vhbuildertools.api.InterfaceId aVar) {
                LoadingIndicator.dismiss();
                if (interface468Response.getData().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
                    // While a push action is being handled, the server screen texts are passed to
                    // the success screen. Otherwise a redirect happens only when the result value
                    // is present and not empty.
                    if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isHandlingPushAction()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(PaymentGatewaySuccessFragment.ARG_PAYMENT_GATEWAY_STXTS, interface468Response.getData().getScreenTexts());
                        MaxPayQuickEntranceValidationFragment.this.openFragment(DrillDownFragment.ScreenType.MAXPAY_PAYMENT_GATEWAY_SUCCESS, bundle);
                    } else {
                        if (interface468Response.getData() != null && interface468Response.getData().getResult() != null && !"".equals(interface468Response.getData().getResult().getValue())) {
                            AppUtils.handlePaymentGatewayRedirect((MainActivity) MaxPayQuickEntranceValidationFragment.this.getActivity(), interface468Response.getData().getResult().getValue(), MaxPayQuickEntranceValidationFragment.this.baseFragment, interface468Response.getData().getExtraData());
                        }
                    }
                    // The analytics event is logged on every SUCCESS path, including the one where
                    // no redirect happens because the result value is empty.
                    com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEventWithSteps(MaxPayQuickEntranceValidationFragment.this.getString(R.string.pay_with_max_468_category), MaxPayQuickEntranceValidationFragment.this.getString(R.string.pay_with_max_468_action), MaxPayQuickEntranceValidationFragment.this.getString(R.string.pay_with_max_468_label_otp), MaxPayQuickEntranceValidationFragment.this.getString(R.string.pay_with_max_468_wd), "2", "2", "1");
                    return;
                }
                // FAIL shows the 305 error popup. Any other status does nothing beyond dismissing
                // the loader.
                if (interface468Response.getData().getStatus().getCode() == ResponseStatus.FAIL.getValue()) {
                    MaxPayQuickEntranceValidationFragment.this.showError305Popup();
                }
            }
        }, this.responseCallback);
    }

    /**
     * The loader is shown only after validation passes, so invalid input never starts request 361.
     */
    private void onContinueClicked() {
        if (validateInputs()) {
            LoadingIndicator.show(getActivity());
            validateCode(this.validationCodeInput.getText(), this.creditCardField.getCardNumber(), null);
        }
    }

    private void setupViews(View view) {
        // The left-to-right mark keeps the phone number readable inside right-to-left text
        ((CustomTextView) view.findViewById(R.id.quick_entrance_validation_title)).setText(String.format(getString(R.string.quick_entrance_validation_title), "\u200e" + getArguments().getString(this.phoneNumberKey)));
        this.errorListener = this;
        this.baseFragment = this;
        // Read here rather than in onCreate, so cardIndex stays at its constructor value of -1
        // until the view is set up.
        this.cardIndex = getArguments().getInt(cardIndexKey, -1);
        // Copies the presenter's defaultPopup reference when setupViews runs.
        this.genericPopup = com.raltevo.android.vhbuildertools.popup.GenericPopupPresenter.getInstance().defaultPopup;
        this.validationCodeInput = (InputField) view.findViewById(R.id.quick_entrance_validation_validation_code_input);
        view.findViewById(R.id.quick_entrance_validation_link_btn).setOnClickListener(this);
        TextView textView = (TextView) view.findViewById(R.id.quick_entrence_validation_continue_button);
        this.continueButton = textView;
        textView.setOnClickListener(this);
        NewCreditCardField newCreditCardField = (NewCreditCardField) view.findViewById(R.id.quick_entrence_validation_credit_card_field);
        this.creditCardField = newCreditCardField;
        newCreditCardField.hideElementTwoFlipper();
        this.scrollView = (ScrollView) view.findViewById(R.id.quick_entrance_validation_scroller);
        // The open CVV is hidden on scroll only while isActive() holds.
        this.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (MaxPayQuickEntranceValidationFragment.this.isActive()) {
                    MaxPayQuickEntranceValidationFragment.this.creditCardField.hideOpenCvv();
                }
            }
        });
        // Ties the card field's done action to the continue button.
        this.creditCardField.setOnDoneAction(this.continueButton);
        // Listening starts before the listener is set. A code received in that gap would reach
        // whichever listener the helper held before.
        SmsRetrieverHelper.getInstance().startListening(getContext());
        SmsRetrieverHelper.getInstance().setListener(new SmsRetrieverHelper.SmsCodeListener() {
            @Override
            public void onCodeReceived(String str) {
                // onDestroyView() clears this field, so a code that arrives after the view is gone is dropped
                // rather than written.
                if (MaxPayQuickEntranceValidationFragment.this.validationCodeInput != null) {
                    MaxPayQuickEntranceValidationFragment.this.validationCodeInput.getEditText().setText(str);
                }
            }
        });
        updateContinueButtonText(view);
    }

    /**
     * Sets the button text from the session's last code: 1 and 2 each pick a string. Any other
     * value, such as 0, keeps the text from the layout.
     */
    private void updateContinueButtonText(View view) {
        int currentCode = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getLastCode();
        if (currentCode == 1) {
            this.continueButton.setText(getString(R.string.bampyard_login_password_popup_continue_btn_without_sms));
        } else {
            if (currentCode != 2) {
                return;
            }
            this.continueButton.setText(getString(R.string.fragment_maxpay_paymentgateway_continue_btn));
        }
    }

    /**
     * A null bundle is replaced with an empty one, so getArguments() is not null later. Missing
     * keys then fall back to the getInt default of -1.
     */
    public static MaxPayQuickEntranceValidationFragment newInstance(Bundle bundle) {
        MaxPayQuickEntranceValidationFragment maxPayQuickEntranceValidationFragment = new MaxPayQuickEntranceValidationFragment();
        if (bundle == null) {
            bundle = new Bundle();
        }
        maxPayQuickEntranceValidationFragment.setArguments(bundle);
        return maxPayQuickEntranceValidationFragment;
    }

    /**
     * Used for FAIL from request 468. It reuses the generic error message with the 305 button
     * text.
     */
    private void showError305Popup() {
        com.raltevo.android.vhbuildertools.popup.GenericPopupPresenter.getInstance().show(getFragmentManager(), this.errorListener, com.raltevo.android.vhbuildertools.popup.GenericPopupPresenter.getInstance().createPopup(getContext(), R.string.fragment_maxpay_error_305_btn, "1", R.string.fragment_maxpay_error_msg, PopupButtonType.FAIL.toString()));
    }

    @Override
    public QuickEntranceValidationPresenter.QuickEntranceValidationView getPresenterView() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setupViews(view);
        setToolbarTitleRes(4);
        setTitleRes(R.string.bampyard_quickEntrance);
        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_quick_entrance_validation));
    }

    @Override
    public void onCodeAction(int i) {
        // 1 is the value ResendCodeDialogFragment sends from its resend button: it shows the
        // loader, resends the code and logs the event. 2 restarts the app, and any other value is
        // ignored.
        if (i == 1) {
            LoadingIndicator.show(getActivity());
            resendValidationCode("0");
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_category_registration), getString(R.string.analytics_action_code), getString(R.string.analytics_label_validation_code_incorrect_send));
        } else if (i == 2) {
            MainActivity activity = (MainActivity) getActivity();
            MainActivity.restartApp();
        }
    }

    @Override
    public void onActiveChanged(boolean z) {
        super.onActiveChanged(z);
        NewCreditCardField newCreditCardField = this.creditCardField;
        if (newCreditCardField != null) {
            newCreditCardField.resetFlipper();
        }
    }

    @Override
    public void onPopupButtonClick(int i, GenericPopupObject.Btns btns) {
        String str;
        // Chooses the production or staging authorization address by environment and appends the
        // session GUID. The button index and button data are not consulted, so every popup button
        // opens the same page.
        if (com.raltevo.android.vhbuildertools.config.AppConfig.environment.equals(com.raltevo.android.vhbuildertools.environment.Environment2.PRODUCTION)) {
            str = "https://online.example/Anonymous/Login/AuthorizeUser.aspx?Guid=" + com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getGuid();
        } else {
            str = "https://online-staging.example/Anonymous/Login/AuthorizeUser.aspx?Guid=" + com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getGuid();
        }
        AppUtils.openBrowserUrl(getContext(), str);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a FragmentHost. Otherwise attaching fails with a
        // ClassCastException carrying the context's description.
        try {
            this.hostListener = (com.raltevo.android.vhbuildertools.host.FragmentHost) context;
        } catch (ClassCastException unused) {
            throw new ClassCastException(context.toString() + " must implement Listener");
        }
    }

    @Override
    public void onClick(View view) {
        // App.onUserInteraction is recorded for every click, before the button is identified.
        App.onUserInteraction();
        int id = view.getId();
        if (id != R.id.quick_entrance_validation_link_btn) {
            if (id == R.id.quick_entrence_validation_continue_button) {
                onContinueClicked();
            }
        } else {
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_login_quick_entrance_id), getString(R.string.analytics_login_quick_entrance_validation_not_arrived), getString(R.string.analytics_login_quick_entrance_validation_not_arrived_lable));
            // Passes this fragment's tag so the dialog can find this fragment again and call
            // onCodeAction.
            ResendCodeDialogFragment.showDialog(getFragmentManager(), getTag(), getArguments().getString(this.phoneNumberKey));
        }
        // Runs after either button, and after any other clicked view that has this listener.
        this.creditCardField.hideOpenCvv();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (isActive()) {
            this.creditCardField.hideOpenCvv();
        }
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // Returns false in both branches, so the touch is never consumed and the view still
            // gets it after the keyboard is hidden.
            return false;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_bampyard_quick_entrance_validation, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The helper is a singleton, so the listener is cleared to stop it from reaching this
        // fragment after its views are gone.
        SmsRetrieverHelper.getInstance().setListener(null);
        this.creditCardField = null;
        this.validationCodeInput = null;
        this.scrollView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.hostListener = null;
    }

    /**
     * Runs all three checks without stopping early, so several errors can show at once. For
     * example, an empty code and a card number that fails both patterns sets the code error and
     * then two card errors, the second one last, and returns false. A filled code whose card
     * number passes both patterns returns true.
     */
    private boolean validateInputs() {
        boolean z = !"".equals(this.validationCodeInput.getText());
        if (!z) {
            this.validationCodeInput.setError(getString(R.string.quick_entrance_validation_sms_only_error));
            this.validationCodeInput.setErrorVisible(true);
        }
        if (!AppUtils.isValidCardNumber(this.creditCardField.getCardNumber(), NewCreditCardField.getDigitsOnlyRegex())) {
            z = false;
            this.creditCardField.setCreditNoError(getString(R.string.quick_entrance_validation_digits_only_error));
        }
        if (AppUtils.isValidCardNumber(this.creditCardField.getCardNumber(), NewCreditCardField.getEightDigitsRegex())) {
            return z;
        }
        this.creditCardField.setCreditNoError(getString(R.string.quick_entrance_validation_8_digits_only_error));
        return false;
    }
}
