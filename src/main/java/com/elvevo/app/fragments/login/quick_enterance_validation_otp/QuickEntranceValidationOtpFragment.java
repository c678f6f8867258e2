/*
 * Drives the quick-entrance OTP screen: the user types the SMS code plus either the last eight
 * digits or an account number, picked through two radio images, and Continue validates the fields
 * and hands all values to QuickEntranceValidationPresenter.submitValidation. The presenter's
 * answers come back through the view callbacks onSuccess, onSendCodeResult, onIdentifyError and
 * onError, which show dialogs or toasts or route onward. Dialog choices return through
 * onValidationCodeChoice and onOkResult. On success, routing depends on InterceptorService: push
 * or scheme launches are dispatched to MainActivity, and otherwise navigateToPreviousFlow picks
 * the destination from the flow tag in the arguments. The lastDigitsSelected flag is shared by the
 * click, selection and validation code, and the SMS retriever listener set in initViews stays
 * attached until a successful result or onDetach.
 */
package com.elvevo.app.fragments.login.quick_enterance_validation_otp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.Qf.c;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.popups.QuickEntranceIdentificationDialog;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.home_page.HomePageFragment;
import com.elvevo.app.fragments.login.quick_enterance_validation.QuickEntranceValidationPresenter;
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper;
import com.elvevo.app.models.app.PushObject;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface334Response;
import com.elvevo.app.models.response.Interface360Response;
import com.elvevo.app.models.response.Interface361Response;
import com.elvevo.app.views.input_fields.InputFieldNewStyle;

/**
 * The fragment is its own presenter view, click listener, input action listener and listener for
 * both dialogs, so every flow path comes back into this one instance and its fields.
 */
@SuppressWarnings("SameParameterValue")
public class QuickEntranceValidationOtpFragment extends com.raltevo.android.vhbuildertools.Qf.c implements QuickEntranceValidationPresenter.QuickEntranceValidationView, View.OnClickListener,
        QuickEntranceIdentificationDialog.QuickEntranceValidationCodeListener, FailWithApproveDialog.FailApproveOkListener,
        InputFieldNewStyle.InputActionListener {


    /**
     * Argument key for the calling flow's tag; both readers default to an empty string when it is
     * missing, and the empty tag routes to the home page.
     */
    public static String ENTRANCE_FLOW_KEY = "quick_entrance_flow";
    private SwitchCompat termsSwitch;
    private ImageView lastDigitsRadio;
    /**
     * Opens QuickEntranceIdentificationDialog; the user's choice returns through
     * onValidationCodeChoice.
     */
    private TextView didntReceive8ButtonTV;
    private TextView continueButton;
    private ImageView accountRadio;
    private InputFieldNewStyle lastDigitsField;
    private InputFieldNewStyle accountField;
    private InputFieldNewStyle otpField;
    /**
     * Set from the attaching context in onAttach and nulled in onDetach, so onSendCodeResult
     * checks it for null before showing the details popup.
     */
    private com.raltevo.android.vhbuildertools.host.FragmentHost hostListener;


    /**
     * Fetched in initViews; focusAndShowKeyboard relies on it, so that method must not run before
     * the view is initialised.
     */
    private InputMethodManager inputMethodManager;

    // Stores the current flow fragment
    private String mFlowTag = "";

    /**
     * Starts as true to match the default radio images set in initViews; validateInputs uses it to
     * decide which field gets the error message.
     */
    private boolean lastDigitsSelected = true;

    /**
     * Argument key for the phone number, which is shown in the title and passed to the
     * identification dialog.
     */
    private String phoneNumberKeyName = "PhoneNumber";

    /**
     * Callers should put the phone number and, optionally, the flow tag in extra, since initViews,
     * onClick and navigateToPreviousFlow call getArguments() without a null check.
     */
    public static QuickEntranceValidationOtpFragment newInstance(Bundle extra) {
        QuickEntranceValidationOtpFragment quickEntranceValidationFragment = new QuickEntranceValidationOtpFragment();
        quickEntranceValidationFragment.setArguments(extra);

        return quickEntranceValidationFragment;
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.QUICK_ENTRANCE_VALIDATION;
    }

    /**
     * Clears the last-digits text on every visibility change in either direction; the null check
     * covers calls made before initViews has run.
     */
    @Override
    public void onActiveChanged(boolean isVisible) {
        super.onActiveChanged(isVisible);
        if (lastDigitsField != null) {
            lastDigitsField.setText("");
        }
    }

    /**
     * Returns false if any check fails. An empty OTP only sets result, so the field checks still
     * run and can show their own errors too. When both entry fields are blank, only the field for
     * the selected option gets an error, and the method returns at once. Example: OTP "123456" and
     * last digits "1234" with the digits option selected passes the blank check, then fails
     * isValidDigitsInput and returns false. With OTP "" and last digits "12345678", every field
     * check passes and result stays false.
     */
    private boolean validateInputs(View view) {
        boolean result = true;
        if ("".equals(otpField.getText().trim())) {

            otpField.setError(getString(R.string.send_money_mandatory_field));
            otpField.setErrorVisible(true);
            result = false;
        }


        // A null field counts as blank here, but the branches below dereference both fields, so
        // the layout must supply both views.
        if (lastDigitsField == null || lastDigitsField.getEditText().getText() == null || "".equals(lastDigitsField.getEditText().getText().toString().trim())) {
            if (accountField == null || accountField.getEditText().getText() == null || "".equals(accountField.getEditText().getText().toString().trim())) {
                if (lastDigitsSelected) {
                    lastDigitsField.setError(getString(R.string.otp_entrance_otp_last_digits));
                    lastDigitsField.setErrorVisible(true);
                    accountField.setFocused(false);
                    accountField.setErrorVisible(false);

                    return false;
                } else if (!lastDigitsSelected) {
                    accountField.setError(getString(R.string.quick_entrance_validation_account_error));
                    accountField.setErrorVisible(true);
                    lastDigitsField.setFocused(false);
                    lastDigitsField.setErrorVisible(false);

                    return false;
                }
            }
        }


        // Checks the format only when the digits option is selected and the text is non-blank; the
        // blank case was handled above.
        if (lastDigitsSelected && !"".equals(lastDigitsField.getEditText().getText().toString().trim()) && !isValidDigitsInput(lastDigitsField.getEditText().getText().toString().trim())) {
            lastDigitsField.setError(getString(R.string.otp_entrance_otp_last_digits));
            lastDigitsField.setErrorVisible(true);

            return false;
        } else if (!lastDigitsSelected && accountField != null && accountField.getEditText().getText() != null && "".equals(accountField.getEditText().getText().toString().trim())) {
            accountField.setError(getString(R.string.quick_entrance_validation_account_error));
            accountField.setErrorVisible(true);
            lastDigitsField.setFocused(false);
            lastDigitsField.setErrorVisible(false);
            return false;
        }

        return result;
    }

    /**
     * Only a string of exactly eight characters returns true. The caller trims it first, so "
     * 1234567 " becomes "1234567", has seven characters, and yields false.
     */
    private boolean isValidDigitsInput(String digitsPart) {
        if (digitsPart != null && !"".equals(digitsPart) && digitsPart.length() == 8) {
            return true;
        }

        try {
            Long.parseLong(digitsPart);
        } catch (NumberFormatException nFE) {
            nFE.printStackTrace();
            return false;
        }
        return false;
    }


    /**
     * Returns true only when the input method manager reports that the soft keyboard was hidden
     * for the view's window; with a null context or view it does nothing and returns false.
     */
    public static boolean hideKeyboard(Context context, View view) {

        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

            return imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * If the previous fragment is the home page, closeFragment() is used. Otherwise the flow tag decides. An
     * empty tag or a profile-card tag goes to the home page. Any other tag pops two fragments and
     * then notifies the previous flow.
     */
    private void navigateToPreviousFlow() {


        // A HomePageFragment parent means the screen is shown inside the home page, so closing
        // this fragment is enough.
        if (getParentFragment() instanceof HomePageFragment) {
            closeFragment();
        } else {

            // The tag is copied into mFlowTag, which onClick also overwrites from the same
            // argument before it submits.
            String actionTag = getArguments().getString(ENTRANCE_FLOW_KEY, "");
            mFlowTag = actionTag;
            if (!"".equals(mFlowTag) && !mFlowTag.equals("PROFILE_CARD_ACTIONS_MAIN") && !mFlowTag.equals("PROFILE_CARD_SELECTION")) {

                ProfileEventType defaultLoanLevel = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel();
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(defaultLoanLevel);

                // prev is resolved from the tag before the two fragments are popped;
                // continueAfterLogin runs on it only after the pop and only when it was found.
                c prev = c.findByTag(mFlowTag, QuickEntranceValidationOtpFragment.this);

                // Tags that contain "section_fragment" are popped through the activity instead of
                // popBackStackTo(2).
                if (!mFlowTag.contains("section_fragment")) {
                    popBackStackTo(2);
                } else {
                    getMainActivity().popFragments(2);
                }

                if (prev != null) {
                    prev.continueAfterLogin();
                }

            } else {
                // The deferred navigation is used for an empty tag and for the two profile-card
                // tags.
                getMainActivity().navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE);
            }
        }
    }


    /**
     * Values 0, 1 and 2 map to DIGIT_8, ACCOUNT and SMS through EntranceType.fromInt. Picking one
     * option clears the other field's text, so the unselected field reaches submitValidation as an
     * empty string.
     */
    private void selectEntranceType(int inputTypeInt) {


        EntranceType inputType = EntranceType.fromInt(inputTypeInt);
        switch (inputType) {
            case DIGIT_8:

                lastDigitsSelected = true;
                lastDigitsRadio.setImageResource(R.drawable.radio_button_checked);
                accountRadio.setImageResource(R.drawable.radio_button_not_checked);

                lastDigitsField.setFocused(true);
                lastDigitsField.setErrorVisible(false);

                accountField.setText("");
                accountField.setFocused(false);
                accountField.setErrorVisible(false);

                break;
            case ACCOUNT:
                lastDigitsSelected = false;

                lastDigitsRadio.setImageResource(R.drawable.radio_button_not_checked);
                accountRadio.setImageResource(R.drawable.radio_button_checked);

                lastDigitsField.setText("");
                lastDigitsField.setFocused(false);
                lastDigitsField.setErrorVisible(false);

                accountField.setFocused(true);
                accountField.setErrorVisible(false);

                break;
            // Activating the OTP field unchecks both radios and empties both entry fields but
            // leaves lastDigitsSelected as it was, so validateInputs still reports errors against
            // the last chosen option.
            case SMS:
                clearSelections();

                break;
            default:
                break;
        }
        // Runs after every case, including SMS and unmatched values, so no field error stays
        // visible after a selection change.
        accountField.setErrorVisible(false);
        lastDigitsField.setErrorVisible(false);
    }

    /**
     * Forces both radio images to redraw after onClick changes their drawables.
     */
    private void invalidateRadios() {
        lastDigitsRadio.invalidate();
        accountRadio.invalidate();
    }

    /**
     * If hideKeyboard reports that it hid the keyboard, toggleSoftInput with zero flags is called;
     * otherwise the keyboard is shown with SHOW_FORCED. The view passed in supplies the window
     * token for the hide call.
     */
    private void focusAndShowKeyboard(InputFieldNewStyle inputFieldNewStyle, View view) {
        inputFieldNewStyle.requestFocus();
        if (hideKeyboard(getContext(), view)) {
            inputMethodManager.toggleSoftInput(0, 0);
        } else {
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    /**
     * Changes only images and text; lastDigitsSelected is left untouched.
     */
    private void clearSelections() {
        // Clearing the selection from the Last 8 Digits if selected
        lastDigitsRadio.setImageResource(R.drawable.radio_button_not_checked);
        // Clearing the selection from the Account Number if selected
        accountRadio.setImageResource(R.drawable.radio_button_not_checked);

        // Clearing the Account Number edit text
        accountField.setText("");
        // Clearing the Last 8 Digits edit text
        lastDigitsField.setText("");
    }

    /**
     * The input method manager is fetched first because later focus and keyboard handling depend
     * on it. The phone number is prefixed with U+200E, the left-to-right mark, so its digits keep
     * left-to-right order inside the formatted title.
     */
    private void initViews(View view) {

        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        String title = String.format(getString(R.string.quick_entrance_validation_title), "\u200E" + getArguments().getString(phoneNumberKeyName));
        ((TextView) view.findViewById(R.id.entrance_otp_title)).setText(title);

        otpField = view.findViewById(R.id.entrance_otp_pass);
        // Each input field registers its EntranceType value, so onInputActivated receives 0, 1 or
        // 2 and selectEntranceType can tell which field was activated.
        otpField.setActionListener(this, EntranceType.SMS.getValue());


        lastDigitsRadio = view.findViewById(R.id.otp_redio_controler_radio0);
        lastDigitsField = view.findViewById(R.id.entrance_otp_last_digits);
        lastDigitsField.setActionListener(this, EntranceType.DIGIT_8.getValue());

        accountRadio = view.findViewById(R.id.otp_redio_controler_radio1);
        accountField = view.findViewById(R.id.entrance_otp_acc_num);
        accountField.setActionListener(this, EntranceType.ACCOUNT.getValue());

        didntReceive8ButtonTV = view.findViewById(R.id.entrance_otp_didnt_receive_btn);

        termsSwitch = view.findViewById(R.id.entrance_otp_terms);


        continueButton = view.findViewById(R.id.register_user_details_continue_button);
        continueButton.setOnClickListener(this);

        didntReceive8ButtonTV.setOnClickListener(this);
        lastDigitsRadio.setOnClickListener(this);
        accountRadio.setOnClickListener(this);
        // The entry fields share the click handler with their radios, so tapping a field selects
        // its option just as tapping its radio does.
        accountField.setOnClickListener(this);
        lastDigitsField.setOnClickListener(this);


        // Set Default Selected on Last 8 Digits
        lastDigitsRadio.setImageResource(R.drawable.radio_button_checked);
        // Matches the initial lastDigitsSelected value of true.
        accountRadio.setImageResource(R.drawable.radio_button_not_checked);


        //Starting sms retriever
        SmsRetrieverHelper.getInstance().startListening(getContext());
        // A code received by the SMS retriever is written straight into the OTP field; the
        // listener is cleared in onSuccess and onDetach.
        SmsRetrieverHelper.getInstance().setListener(new SmsRetrieverHelper.SmsCodeListener() {
            @Override
            public void onCodeReceived(String code) {
                if (otpField != null) {
                    otpField.getEditText().setText(code);
                }

            }
        });
        //End start sms retriever

        accountField.setOnDoneAction(continueButton);
        // Both entry fields are given the Continue button as their done action, so the keyboard's
        // done key is tied to the same submit path.
        lastDigitsField.setOnDoneAction(continueButton);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before anything else touches the views, because every field used in
        // the handlers is assigned there.
        initViews(view);
        setToolbarTitleRes(4);
        setTitleRes(R.string.quickEntrance);

        EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_quick_entrance_validation));
    }

    @Override
    public void onInputActivated(int inputTypeInt) {
        // Delegates to selectEntranceType, which only updates state and images, with no focus
        // request or keyboard toggle like the click path has.
        selectEntranceType(inputTypeInt);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Throws when the host activity does not implement FragmentHost, replacing the
            // exception with one whose message names the context.
            hostListener = (com.raltevo.android.vhbuildertools.host.FragmentHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement Listener");
        }
    }

    // region OnClickListener
    @SuppressWarnings("Duplicates")
    @Override
    public void onClick(View view) {
        // Field and radio ids share a case, so tapping either selects the same option. The clicked
        // view is passed on for its window token.
        switch (view.getId()) {

            case R.id.entrance_otp_didnt_receive_btn://"Didn't receive"button click
                EventTracker.getInstance().logEvent(
                        getString(R.string.analytics_login_quick_entrance_id),
                        getString(R.string.analytics_login_quick_entrance_validation_not_arrived),
                        getString(R.string.analytics_login_quick_entrance_validation_not_arrived_lable)
                );
                QuickEntranceIdentificationDialog.show(
                        getFragmentManager(),
                        getTag(),
                        getArguments().getString(phoneNumberKeyName));
                break;
            case R.id.entrance_otp_last_digits:
            case R.id.otp_redio_controler_radio0:
                lastDigitsSelected = true;
                lastDigitsRadio.setImageResource(R.drawable.radio_button_checked);
                accountRadio.setImageResource(R.drawable.radio_button_not_checked);

                selectEntranceType(EntranceType.DIGIT_8.getValue());
                invalidateRadios();
                focusAndShowKeyboard(lastDigitsField, view);

                break;
            case R.id.entrance_otp_acc_num:
            case R.id.otp_redio_controler_radio1:
                lastDigitsSelected = false;
                // Select the Account Number option
                lastDigitsRadio.setImageResource(R.drawable.radio_button_not_checked);
                accountRadio.setImageResource(R.drawable.radio_button_checked);

                selectEntranceType(EntranceType.ACCOUNT.getValue());
                invalidateRadios();
                focusAndShowKeyboard(accountField, view);

                break;
            case R.id.register_user_details_continue_button:
                // On failure validateInputs has already shown the error, so nothing else happens.
                // On success the loading indicator shown here is dismissed in the result
                // callbacks. fromScreen is -1 unless the flow tag is PROFILE_CARD_INFO_CONTROLLER,
                // in which case it is 369.
                if (validateInputs(view)) {
                    AppUtils.hideKeyboard(getView());


                    LoadingIndicator.show(getActivity());
                    mFlowTag = getArguments().getString(ENTRANCE_FLOW_KEY, "");
                    int fromScreen = -1;
                    if ("PROFILE_CARD_INFO_CONTROLLER".equals(mFlowTag)) {
                        fromScreen = 369;
                    }


                    // All three texts are sent, and the third argument is always an empty string.
                    // The field of the unselected option was emptied by selectEntranceType.
                    getPresenter().submitValidation(otpField.getEditText().getText().toString(), lastDigitsField.getEditText().getText().toString(), "", fromScreen, accountField.getEditText().getText().toString());
                }

                break;
        }

    }

    // endregion

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; the views are bound later in onViewCreated through initViews.
        return inflater.inflate(R.layout.quick_entrance_validation_otp_fragment, container, false);
    }

    // region QuickEntranceValidationView
    @Override
    public QuickEntranceValidationPresenter.QuickEntranceValidationView getPresenterView() {
        // Returns this instance, so presenter results arrive in the callbacks below.
        return this;
    }


    /**
     * Dismisses the loading indicator first and then acts only on result code -1. Error 11 opens a
     * dialog with a link button, and errors 12 and 13 open a simple dialog. The OK choice in those
     * dialogs reaches onOkResult, where all three codes start recovery. Other errors show the host
     * popup if details exist, or a toast otherwise.
     */
    @Override
    public void onSendCodeResult(Interface360Response.Gen response) {
        LoadingIndicator.dismiss();
        if (response.getResultCode() == -1) {
            if (response.getErrorCode() == 11) {
                FailWithApproveDialog.showWithLinkButton(getFragmentManager(), getTag(), null, response.getMsg(), response.getDetails(), response.getErrorCode(), App.getRegisteredActivity().getString(R.string.ok),
                        App.getRegisteredActivity().getString(R.string.recover_detail));
            } else if (response.getErrorCode() == 12 || response.getErrorCode() == 13) {
                FailWithApproveDialog.showSimple(getFragmentManager(), getTag(), null, response.getMsg(), response.getDetails(), response.getErrorCode());

            } else if (response.getDetails() != null && !"".equals(response.getDetails())) {
                if (hostListener != null) {
                    hostListener.showAnalyticsPopup(null, response.getMsg(), response.getDetails(), 0);
                }
            } else {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getMsg());
            }
        }
    }

    @Override
    public void onValidationCodeChoice(int options) {
        // Option 0 dials the support number and option 2 starts recovery. Option 1 shows the
        // loading indicator, requests a new code with "0" and logs an analytics event.
        switch (options) {
            case 0:
                AppUtils.dialNumberFromApp(getString(R.string.valodation_code_customer_support_phone));
                break;
            case 1:
                LoadingIndicator.show(getActivity());
                getPresenter().requestValidationCode("0", getContext());
                EventTracker.getInstance().logEvent(
                        getString(R.string.analytics_category_registration),
                        getString(R.string.analytics_action_code),
                        getString(R.string.analytics_label_validation_code_incorrect_send)
                );
                break;
            case 2:
                getMainActivity().startRecovery();
                break;
        }
    }

    @Override
    public void onError(final BaseResponse.CR cr) {
        // Passes only the response flag on; navigation for it is decided outside this fragment.
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, cr.getFlag());
    }

    @Override
    public void onIdentifyError(Interface334Response.Gen response) {
        // Handles only result code -1: a non-empty details string gets a message dialog, and
        // anything else gets a toast.
        LoadingIndicator.dismiss();
        if (response.getResultCode() == -1) {
            if (response.getDetails() != null && !"".equals(response.getDetails())) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, response.getMsg(), response.getDetails(), 0);
            } else {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getMsg());
            }
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void onSuccess(Interface361Response.DO data) {
        // The keyboard is hidden and loading dismissed before the null check, so even a null
        // response clears the busy state.
        AppUtils.hideKeyboard(getView());
        LoadingIndicator.dismiss();

        // The whole chain up to the ID number is null-checked before that value is passed on.
        if (data != null && data.getUserProfile() != null && data.getUserProfile().getUserInfo() != null && data.getUserProfile().getUserInfo().getIdNumber() != null) {
            com.raltevo.android.vhbuildertools.xe.b.n().h(data.getUserProfile().getUserInfo().getIdNumber());
        }

        if (data == null) {
            return;
        }

        Interface361Response.Gen dataResponse = data.getGen();
        // SUCCESS sets the limit-reached flag to true and FAIL sets it to false. Any other status
        // leaves the flag and the screen unchanged.
        if (dataResponse.getStatus() == ResponseStatus.SUCCESS.getValue()) {
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLimitReached(true);
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_label_successful_quick_id));


            if (data.getData() == null) {
                // A successful status with no data payload goes to the session redirect instead of
                // any flow navigation.
                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().handleSessionRedirect(null);
            } else {
                // Push launches dispatch the push action without calling navigateToPreviousFlow.
                // Scheme launches with an SSO object dispatch and then navigate back. All other
                // external launches go to the home page, and the initiator is cleared in all three
                // cases.
                if (InterceptorService.isInitiatedExternally()) {
                    MainActivity mainActivity = getMainActivity();
                    PushObject pushObject = InterceptorService.getPushObject();
                    SsoObject ssoObject = InterceptorService.getSsoObject();
                    if (InterceptorService.isInitiatedByPush()) {
                        mainActivity.dispatchPushAction(pushObject.getScreen(), pushObject.getExtraData(), pushObject.getAction());
                    } else if (ssoObject != null && InterceptorService.isInitiatedByScheme()) {
                        // For screen 100 the SSO URL is passed as the scroll value in a new
                        // ExtraData, instead of the object's own extra data.
                        if (ssoObject.getScreen() == 100) {
                            App.logDebug("ssoObject.getSsoUrl() " + ssoObject.getSsourl());
                            SsoObject.ExtraData extraData = new SsoObject.ExtraData();
                            extraData.setScroll(ssoObject.getSsourl());
                            mainActivity.dispatchPushAction(ssoObject.getScreen(), extraData, "broadcast_action_click_push_main_new");
                        } else if (ssoObject.getScreen() ==107) {
                            // The deep-link URI is set only for a non-null URL that contains
                            // neither of the two markers, so a URL containing
                            // "application-navigation" is dispatched without changing
                            // MainActivity.deepLinkUri.
                            if (ssoObject.getSsourl() != null && !ssoObject.getSsourl().contains("application-navigation") && !ssoObject.getSsourl().contains("paymentsapp://?screen=107")) {
                                MainActivity.deepLinkUri = ssoObject.getSsourl();
                            }
                            mainActivity.dispatchPushAction(ssoObject.getScreen(), ssoObject.getExtraDataObject(), "broadcast_action_click_push_main_new");
                        } else {
                            mainActivity.dispatchPushAction(ssoObject.getScreen(), ssoObject.getExtraDataObject(), "broadcast_action_click_push_main_new");
                        }
                        navigateToPreviousFlow();
                    } else {
                        mainActivity.navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE);
                    }
                    InterceptorService.clearInitiator();

                } else {
                    navigateToPreviousFlow();
                }
                // The SMS code listener is removed here only after a successful status with non-null
                // data. On failure it stays attached so a resent code can still fill the field.
                SmsRetrieverHelper.getInstance().setListener(null);
            }
        } else if (dataResponse.getStatus() == ResponseStatus.FAIL.getValue()) {
            // A failure sets the limit-reached flag back to false before any message is shown.
            com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLimitReached(false);


            // Only error codes 13, 19 and 20 are passed as the dialog flag, and every other code
            // passes 0. Example: code 19 with details calls showMessage with flag 19, while code
            // 21 with details uses flag 0.
            int queueDialogFlag = 0;
            if (dataResponse.getErrorCode() == 13) {
                queueDialogFlag = 13;
            } else if (dataResponse.getErrorCode() == 19) {
                queueDialogFlag = 19;
            } else if (dataResponse.getErrorCode() == 20) {
                queueDialogFlag = 20;
            }

            // These codes always get the simple dialog, with no details and whatever their details
            // say. Its OK choice goes to onOkResult with the code as extra: 46 starts
            // registration, 48 redirects the session, and the rest start recovery.
            if (
                    dataResponse.getErrorCode() == 41
                            || dataResponse.getErrorCode() == 42
                            || dataResponse.getErrorCode() == 43
                            || dataResponse.getErrorCode() == 45
                            || dataResponse.getErrorCode() == 46
                            || dataResponse.getErrorCode() == 48) {
                // The error code is passed into the dialog so it comes back as extra in
                // onOkResult.
                FailWithApproveDialog.showSimple(getFragmentManager(), getTag(), null, dataResponse.getMsg(), null, dataResponse.getErrorCode());

            } else if (dataResponse.getDetails() != null && !"".equals(dataResponse.getDetails())) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, dataResponse.getMsg(), dataResponse.getDetails(), queueDialogFlag);
            } else {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(dataResponse.getMsg());
            }


        }
    }

    @Override
    public void onOkResult(int requestFlag, int extra) {
        // extra carries the error code that was given to the dialog. 11, 12, 13, 41, 42, 43 and 45
        // start recovery, 46 starts site registration, 48 redirects the session, and any other
        // value does nothing.
        if (extra == 45
                || extra == 11
                || extra == 12
                || extra == 13
                || extra == 41
                || extra == 42
                || extra == 43) {
            getMainActivity().startRecovery();
        } else if (extra == 46) {
            com.raltevo.android.vhbuildertools.registration.SiteRegistration.getInstance().startRegistration(this, null);

        } else if (extra == 48) {
            com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().handleSessionRedirect(null);
        }
    }

    /**
     * Drops the host reference set in onAttach, so no callback reaches the old host afterwards.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        hostListener = null;
        // Clearing the SMS listener as well stops a late code from being written into the OTP
        // field of a fragment that is no longer attached.
        SmsRetrieverHelper.getInstance().setListener(null);
    }

    @Override
    public QuickEntranceValidationPresenter getPresenter() {
        // Casts the base presenter, so the presenter created for QUICK_ENTRANCE_VALIDATION must be
        // a QuickEntranceValidationPresenter.
        return (QuickEntranceValidationPresenter) getBasePresenter();
    }

    /**
     * The integer values are what the input fields report to onInputActivated and what onClick
     * passes to selectEntranceType.
     */
    public enum EntranceType {
        DIGIT_8(0), ACCOUNT(1), SMS(2);

        private int _value;

        EntranceType(int Value) {
            this._value = Value;
        }

        /**
         * Linear search over the three constants; returns null when no constant has the given
         * value.
         */
        public static EntranceType fromInt(int value) {
            for (EntranceType inputTypeItem : EntranceType.values()) {
                if (inputTypeItem.getValue() == value) {
                    return inputTypeItem;
                }

            }
            return null;
        }

        public int getValue() {
            return _value;
        }
    }


}
