package com.elvevo.app.fragments.login.update_phone_number_validate;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.constants.DataSource;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.enums.VerificationType;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.raltevo.android.vhbuildertools.session.AppSession;
import androidx.core.content.ContextCompat;
import com.raltevo.android.vhbuildertools.host.FragmentHost;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.login.update_phone_number_approved.UpdatePhoneNumberApprovedFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface421Response;
import com.elvevo.app.models.response.Interface424Response;
import com.elvevo.app.views.credit_card_selector.CreditCardSelectorDL;
import com.elvevo.app.views.custom_fonts.CustomEditText;
import com.elvevo.app.views.custom_fonts.CustomTextView;

import java.util.List;

/**
 * User information update validation screen fragment
 */
public class UpdatePhoneNumberValidateFragment extends com.raltevo.android.vhbuildertools.Qf.c implements UpdatePhoneNumberValidatePresenter.UpdatePhoneNumberValidateView, View.OnClickListener {

    /**
     * parent fragment listener
     */
    private FragmentHost listener;

    /**
     * credit date textfield
     */
    private CustomEditText dateField;

    /**
     * credit card date error indicator text view
     */
    private CustomTextView dateErrorView;

    /**
     * credit card CVV error indicator text view
     */
    private CustomTextView cvvErrorView;

    /**
     * credit card CVV textfield
     */
    private CustomEditText cvvField;

    /**
     * button that sends a request to validate CVV and then a second call to SMS
     */
    private CustomTextView continueButton;

    /**
     * credit card count selection view and its controller that will hold all credit card of customer
     */
    private CreditCardSelectorDL cardSelector;

    /**
     * holds the user registration status
     */
    private int registrationStatus = -1;

    /**
     * keys used to read arguments from the arguments bundle
     */
    public static String REPAYMENT_FLOW = "REPAYMENT_FLOW", RECOVER_PASSWORD_FLOW = "RECOVER_PASSWORD_FLOW";
    /** Keys the update-phone screen reads: it was opened from this validation screen, or returned to it. */
    public static String ARG_FROM_VALIDATION_SCREEN = "FROM_VALIDATION_SCREEN", ARG_BACK_FROM_VALIDATION_SCREEN = "BACK_FROM_VALIDATION_SCREEN";

    /**
     * indicates if the this fragment loaded from repayment flow
     */
    private boolean repaymentFlow = false, recoverPasswordFlow = false;

    private String text = "";

    /**
     * text watcher for the date field that will add a '/' character in the middle of string if required
     */
    private TextWatcher dateTextWatcher = new TextWatcher() {

        // Empty because only the text after an edit matters to this watcher.
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit restores the focus style and hides the date error, so an error frame clears
            // as soon as the user types again.
            setDateFocusedStyle();
        }

        /*
         * (non-Javadoc) If the text mod 3 results zero then the string will hold any kind of delimiter. in the end of
         * the function, we make sure that the string currently has our delimiter at appropriate length
         */
        @Override
        public void afterTextChanged(Editable s) {

            // handle the case of deleting last character which is our delimiter
            if (s.length() > 0 && (s.length() % 3) == 0 && '/' == s.charAt(s.length() - 1)) {
                // delete last character
                s.delete(s.length() - 1, s.length());
            }

            // if the string has the length of mod 3 it means its the third character in sequence
            if (s.length() > 0 && s.length() % 3 == 0) {
                // At length 3, 6, … a trailing digit means the user typed past the month; the
                // delimiter goes in front of that digit.
                if (Character.isDigit(s.charAt(s.length() - 1))) {
                    // add the delimiter only while the split yields at most two parts
                    String[] sequences = TextUtils.split(s.toString(), "/");
                    if (sequences.length <= 2) {
                        // For example, "123" becomes "12/3". The insert fires this watcher again,
                        // but the new length 4 is not a multiple of 3, so nothing more changes.
                        // Deleting the "3" leaves "12/", and the first check above trims it back
                        // to "12".
                        s.insert(s.length() - 1, "/");
                    }
                }
            }
        }
    };

    /**
     * inner function to change to CVV field focus style
     */
    private void setCvvFocusedStyle(){
        cvvField.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border_focus));
        cvvField.setTextColor(ContextCompat.getColor(getContext(), R.color.T2));
        cvvField.setHintTextColor(ContextCompat.getColor(getContext(), R.color.credit_card_field_hints_color));

        // Hiding the error here also matters to the focus listeners: on focus loss they restore
        // the plain border only while no error is visible.
        cvvErrorView.setVisibility(View.GONE);
    }
    /**
     * inner function to change to expire date field focus style
     */
    private void setDateFocusedStyle(){
        dateField.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border_focus));
        dateField.setTextColor(ContextCompat.getColor(getContext(), R.color.T2));
        dateField.setHintTextColor(ContextCompat.getColor(getContext(), R.color.credit_card_field_hints_color));

        dateErrorView.setVisibility(View.GONE);
    }

    /**
     * initialize the values and view elements of the view
     * @param view parent view
     */
    private void initViews(View view) {
        setToolbarTitleRes(View.GONE);
        setTitleText(getResources().getString(R.string.update_phone_number_validation_screen));

        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_update_phone_validation));

        // registration status
        registrationStatus = requireArguments().getInt(AppConfig.KEY_REGISTRATION_STATUS, DataSource.USER_REGISTRATION_COMPLITE_DATA.getValue());
        recoverPasswordFlow = requireArguments().getBoolean(RECOVER_PASSWORD_FLOW, false);

        // extract repayment flow argument. if its true than we need to navigate back to a specific screen
        repaymentFlow = requireArguments().getBoolean(REPAYMENT_FLOW, false);
        recoverPasswordFlow = requireArguments().getBoolean(RECOVER_PASSWORD_FLOW, false);

        // Status 1 hides the toolbar button but keeps its space; any other value removes it from
        // the layout.
        if (registrationStatus != 1)
            setToolbarTitleRes(View.GONE);
        else
            setToolbarTitleRes(View.INVISIBLE);

        // continue button
        continueButton = view.findViewById(R.id.update_phone_number_validation_continue_btn);
        continueButton.setOnClickListener(this);

        // date field
        dateField = view.findViewById(R.id.credit_card_element_two_date);
        // On focus loss the plain border comes back only if no error is shown, so an error frame
        // survives focus moving away.
        dateField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                    setDateFocusedStyle();
                else if (dateErrorView.getVisibility() != View.VISIBLE)
                    dateField.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border));
            }
        });

        // cvv field
        cvvField = view.findViewById(R.id.credit_card_elemet_two_cvv);
        cvvField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                    setCvvFocusedStyle();
                else if (cvvErrorView.getVisibility() != View.VISIBLE)
                    cvvField.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border));
            }
        });

        // error views
        dateErrorView = view.findViewById(R.id.credit_card_main_error_date);
        cvvErrorView = view.findViewById(R.id.credit_card_main_error_cvv);

        // Attached only after dateErrorView is bound, because every text change calls
        // setDateFocusedStyle, which hides that view.
        dateField.addTextChangedListener(dateTextWatcher);

        // get the list of credit cards and initialize the selector view
        List<DO305.DLCards> creditBusinessCards = NavigationManager.getExistingInstance().filterEnabledCards(
                AppSession.getInstance().getCards());

        // clear the expiry date of every card
        for (DO305.DLCards scard : creditBusinessCards) {
            // Each card in the filtered list gets an empty expiry before the selector receives the
            // list.
            scard.setExpDate("");
        }

        cardSelector = (CreditCardSelectorDL) view.findViewById(R.id.update_phone_number_validation_CraditCardSelector);
        cardSelector.setUpdatePhoneSingleCardSelectionAdapter(creditBusinessCards);
        // The first card in the filtered list starts selected.
        cardSelector.setSelectedCard(0);
    }

    /**
     * validate the inputs in date, cvv field. if one of them are incorrect, show error
     * @param view parent view
     * @return flag that indicates if the user input is valid or not
     */
    private boolean validateInputs(View view) {

        // Both checks always run, so a bad date and a bad CVV show their errors together, and each
        // logs its own analytics event.
        boolean valid = true;
        // Validated in the four-digit-year form produced by getCardExpiryDate, not the raw field
        // text.
        boolean validDate = AppUtils.isValidExpiryMonth(getCardExpiryDate());
        if (!validDate) {
            valid = false;
            showDateError(getString(R.string.recover_user_details_credit_card_date_error));
            EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_update_phone_number_validation),getString(R.string.analytics_action_validation_er),getString(R.string.recover_user_details_credit_card_date_error));
        }

        boolean validCVV = AppUtils.isValidCvv(cvvField.getText().toString());
        if (!validCVV) {
            valid = false;
            showCvvError(getString(R.string.recover_user_details_credit_card_cvv_error));
            EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_update_phone_number_validation),getString(R.string.analytics_action_validation_er),getString(R.string.recover_user_details_credit_card_cvv_error));
        }


        return valid;
    }

    /**
     * static constructor for the fragment, will add the given bundle argument to the fragment instance
     * @param arguments arguments of the fragment
     * @return instance of the fragment
     */
    public static UpdatePhoneNumberValidateFragment newInstance(Bundle arguments) {
        UpdatePhoneNumberValidateFragment fragment = new UpdatePhoneNumberValidateFragment();
        // A null bundle is replaced so requireArguments in initViews does not throw and every flag
        // takes its default.
        if (arguments == null)
            arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.UPDATE_PHONE_NUMBER_VALIDATE;
    }

    @Override
    public UpdatePhoneNumberValidatePresenter getPresenter() {
        return (UpdatePhoneNumberValidatePresenter) getBasePresenter();
    }

    /**
     * get the credit card expiry date in MM/YYYY format
     */
    public String getCardExpiryDate() {

        if (!dateField.getText().equals("")) {
            String[] creditCardDate = dateField.getText().toString().split("/");
            // Anything other than exactly one '/' yields "", which the expiry check then rejects.
            if (creditCardDate.length != 2)
                return "";

            // Prefixes "20" to the typed two-digit year, e.g. "07/29" becomes "07/2029".
            return creditCardDate[0] + "/20" + creditCardDate[1];
        } else
            return "";
    }

    @Override
    public UpdatePhoneNumberValidatePresenter.UpdatePhoneNumberValidateView getPresenterView() {
        return this;
    }

    /**
     * set the CVV field to error state
     * @param error error message to show
     */
    public void showCvvError(String error) {
        cvvField.setTextColor(ContextCompat.getColor(getContext(), R.color.Text_Error));
        cvvField.setHintTextColor(ContextCompat.getColor(getContext(), R.color.Text_Error));
        cvvErrorView.setText(error);
        cvvErrorView.setVisibility(View.VISIBLE);
        cvvField.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.frame_border_error));

    }

    /**
     * set the expire date field to error state
     * @param error error message to show
     */
    public void showDateError(String error) {
        dateField.setTextColor(ContextCompat.getColor(getContext(), R.color.Text_Error));
        dateField.setHintTextColor(ContextCompat.getColor(getContext(), R.color.Text_Error));
        dateErrorView.setText(error);
        dateErrorView.setVisibility(View.VISIBLE);
        dateField.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.frame_border_error));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Set on the first back press of a repayment flow; any later press returns false so the host
     * handles it.
     */
    boolean backHandled = false;

    @Override
    public boolean shouldInterceptBack() {
        if (backHandled)
            return false;
        if (repaymentFlow) {
            backHandled = true;
            // Repayment flow ends this screen with result 2 instead of the default back handling.
            finishWithCode(2);
        } else {
            return super.shouldInterceptBack();
        }
        return true;
    }

    @Override
    public void onSendCodeResult(Interface421Response response) {
        // The loader shown on continue stays up through a successful validation and is dismissed
        // only here or on a failed validation.
        LoadingIndicator.dismiss();

        Interface421Response.Gen result = response.getData().getGen();
        if (result.getStatus() == ResponseStatus.SUCCESS.getValue()) {
            Bundle params = new Bundle();
            params.putSerializable(UpdatePhoneNumberApprovedFragment.ARG_CURRENT_MOBILE_INFO, response.getData().getMobileInfo());
            params.putString(UpdatePhoneNumberApprovedFragment.ARG_PPREF, result.getPref());
            params.putInt(UpdatePhoneNumberApprovedFragment.ARG_FLOW, VerificationType.VALIDATION_CODE.getValue());
            params.putInt(AppConfig.KEY_REGISTRATION_STATUS, registrationStatus);
            params.putBoolean(UpdatePhoneNumberApprovedFragment.ARG_SHOW_VALIDATION_SCREEN,true);

            if (repaymentFlow) {
                params.putBoolean(REPAYMENT_FLOW, true);
                // Clearing the flag also changes back handling: later presses go to
                // super.onBackPressed.
                repaymentFlow = false;// treat the next time normally
            }

            if (recoverPasswordFlow) {
                params.putBoolean(RECOVER_PASSWORD_FLOW, true);
                // Cleared so a later code request from this instance does not forward the flag
                // again.
                recoverPasswordFlow = false;// treat the next time normally
            }

            openFragment(DrillDownFragment.ScreenType.UPDATE_PHONE_NUMBER_APPROVED, params);
        } else if (listener != null)
            listener.showAnalyticsPopup(null, result.getMsg(), null, 0);

    }

    @Override
    public void onAttach(Context context) {
        try {
            // The host activity must implement FragmentHost; otherwise attaching fails right away.
            listener = (FragmentHost) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement Listener");
        }
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_phone_number_validation_continue_btn:
                if (validateInputs(v)) {
                    LoadingIndicator.show(getActivity());
                    // Sends the raw field text, e.g. "07/29", not the "07/2029" form used for
                    // validation.
                    getPresenter().submitCardDetails(cardSelector.getSelectedCard().getIndex(), cvvField.getText().toString(),
                            dateField.getText().toString(), registrationStatus);
                }
                break;
        }

    }

    @Override
    public void onValidateResult(Interface424Response.Gen result) {
        if (result.getStatus() == ResponseStatus.SUCCESS.getValue()) {
            // mark the card as validated and request a new validation code
            AppSession.getInstance().setCardValidated(true);
            getPresenter().requestValidationCode(registrationStatus);
        } else {
            LoadingIndicator.dismiss();
            if (listener != null)
                listener.showAnalyticsPopup(null, result.getMsg(), result.getDetails(), 0);

        }
    }

    @Override
    public void showError(BaseResponse.CR object) {
        ErrorDialogHandler.getInstance().handleLoginNavigation(this, object.getFlag());
    }

    @Override
    public void showLoading() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.update_phone_number_validation, container, false);
    }

    @Override
    public void onDetach() {
        // Results that arrive after detach find no listener and show no error dialog.
        listener = null;
        super.onDetach();
    }

}
