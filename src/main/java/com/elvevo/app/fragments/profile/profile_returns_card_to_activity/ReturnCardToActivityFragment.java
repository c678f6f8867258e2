/*
 * Screen for returning a card to activity: it shows the card passed in the arguments under
 * "CARD305" in a card selector and asks for an MM/YY expiry date and a CVV. Text watchers insert
 * the slash into the date, restyle the fields and clear error colours while the user types, and
 * focus listeners swap the border drawables. On submit both fields are validated, and the card id,
 * the CVV and the raw date text go to the presenter's requestReturnCard. The presenter answers
 * through showReturnCardSuccess or showReturnCardError. On status 0 the error callback stores
 * session data, navigates back and shows a success popup; on status -1 it shows a toast or a popup
 * whose button choice comes back through onActionSelected.
 */
package com.elvevo.app.fragments.profile.profile_returns_card_to_activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.SoftInputModeHelper;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.popups.GenericSuccessPopup;
import com.raltevo.android.vhbuildertools.popups.FailActivatedCardPopup;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface428Response;
import com.elvevo.app.views.credit_card_selector.CardSelectorAdapter;
import com.elvevo.app.views.credit_card_selector.CreditCardSelectorDL;

import java.util.ArrayList;
import java.util.List;

public class ReturnCardToActivityFragment extends com.raltevo.android.vhbuildertools.Qf.c implements ReturnCardToActivityPresenter.ReturnCardToActivityView, FailActivatedCardPopup.FailActivatedCardListener,
        View.OnClickListener, CardSelectorAdapter.CardClickListener, View.OnTouchListener {
    private CreditCardSelectorDL cardSelector;
    private EditText cvvInput, dateInput;
    private View helpIcon;
    private TextView cvvError, dateError;
    private View cvvInfoPanel;
    private View submitButton;
    /**
     * Taken from the passed card for the success message; it stays null when no card was passed.
     */
    private String maskedCardNumber;

    /**
     * A null Bundle is replaced by an empty one, so getArguments() in setupViews is never null;
     * the card lookup then gives null and the selector gets an empty list.
     */
    public static ReturnCardToActivityFragment newInstance(Bundle extras) {
        ReturnCardToActivityFragment fragment = new ReturnCardToActivityFragment();
        if (extras == null) {
            extras = new Bundle();
        }
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public ReturnCardToActivityPresenter getPresenter() {
        return (ReturnCardToActivityPresenter) getBasePresenter();
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.RETURN_CARD_TO_ACTIVITY;
    }

    @Override
    public ReturnCardToActivityPresenter.ReturnCardToActivityView getPresenterView() {
        return this;
    }

    @Override
    public void onCardSelected(int tabIndex) {

    }

    private TextWatcher dateWatcher = new TextWatcher() {
        // Length before each edit, so afterTextChanged can tell when the edit brought the text
        // from 4 to 5 characters.
        int lastSize = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastSize = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The watcher detaches itself because formatDateText edits s, and those edits would
            // otherwise re-enter afterTextChanged; it re-attaches further down.
            dateInput.removeTextChangedListener(this);

            if (s.length() == 0) {
                // An empty field shows the hint at 16dip instead of the larger digit size.
                dateInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            } else {
                applyDateFocusStyle();
                formatDateText(s, '/', 3);
                // Once the user edits, any error colour left by showDateError is reset to the
                // normal text colour.
                if (dateInput.getCurrentTextColor() == androidx.core.content.ContextCompat.getColor(getContext(), R.color.Text_Error)) {
                    dateInput.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.T2));
                }

                if (dateInput.getCurrentHintTextColor() == androidx.core.content.ContextCompat.getColor(getContext(), R.color.Text_Error)) {
                    dateInput.setHintTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.credit_card_field_hints_color));
                }

                // getTextSize is in pixels and is compared with the dimension in pixels; on any
                // difference the size is set to 19dip.
                if (dateInput.getTextSize() != getResources().getDimension(R.dimen.credit_card_main_input_digits_size)) {
                    dateInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                }
            }

            dateInput.addTextChangedListener(this);

            // Jump to the CVV field once the date has just been completed
            if (s.length() == 5 && lastSize == 4) {
                // Pasting a whole date leaves lastSize at something other than 4, so focus stays
                // on the date field in that case.
                cvvInput.requestFocus();
            }
        }
    };

    private TextWatcher cvvWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Detached while restyling for the same re-entry reason as the date watcher, and
            // re-attached at the end.
            cvvInput.removeTextChangedListener(this);
            if (s.length() == 0) {
                cvvInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                // An empty field keeps the error border while the error text is visible; otherwise
                // it goes back to the plain border.
                if (cvvError.getVisibility() != View.VISIBLE)
                cvvInput.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.frame_border));
            } else {
                applyCvvFocusStyle();
                if (cvvInput.getTextSize() != getResources().getDimension(R.dimen.credit_card_main_input_digits_size)) {
                    cvvInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                }
            }

            // Runs for both empty and non-empty text, so deleting everything also clears the error
            // text colour.
            if (cvvInput.getCurrentTextColor() == androidx.core.content.ContextCompat.getColor(getContext(), R.color.Text_Error)) {
                cvvInput.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.T2));
            }

            if (cvvInput.getCurrentHintTextColor() == androidx.core.content.ContextCompat.getColor(getContext(), R.color.Text_Error)) {
                cvvInput.setHintTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.T2));
            }

            cvvInput.addTextChangedListener(this);
        }
    };

    /**
     * Shared by focus gain and by non-empty typing: focused border, normal colours, and the CVV
     * error text hidden.
     */
    private void applyCvvFocusStyle() {
        cvvInput.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.frame_border_focus));
        cvvInput.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.T2));
        cvvInput.setHintTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.credit_card_field_hints_color));
        cvvError.setVisibility(View.GONE);
    }

    private void applyDateFocusStyle() {
        dateInput.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.frame_border_focus));
        dateInput.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.T2));
        dateInput.setHintTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.credit_card_field_hints_color));
        dateError.setVisibility(View.GONE);
    }

    // Drops separators that are misplaced or trailing, then inserts one after every (step - 1) characters
    private void formatDateText(Editable text, char separator, int step) {
        String digits = "0123456789";
        // The index does not advance after a delete, so the character that moved into position i
        // is checked next; with step 3, "1/2" loses its slash at index 1 because 2 % 3 != 0, and
        // "12/" loses its trailing slash.
        for (int i = 0; i < text.length(); ) {
            if (separator == text.charAt(i) && ((i + 1) % step != 0 || i + 1 == text.length())) {
                text.delete(i, i + 1);
                continue;
            }

            i++;
        }

        // Checks every step-th index (2, 5, ...) and inserts a separator only where a digit sits:
        // "123" becomes "12/3", while "12/3" already has '/' at index 2 and stays as it is.
        for (int i = step - 1; i < text.length(); i += step) {
            if (digits.indexOf(text.charAt(i)) >= 0) {
                text.insert(i, separator + "");
            }
        }
    }

    private void setupViews(View rootView) {
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_screen_return_card));
        setTitleText(getString(R.string.return_card_activity));
        rootView.findViewById(R.id.profile_return_card_layout).setOnTouchListener(this);

        // If the key is absent the cast value is null and the selector receives an empty list.
        DO305.DLCards card = (DO305.DLCards) getArguments().getSerializable("CARD305");

        List<DO305.DLCards> cards = new ArrayList<>();
        if (card != null) {
            card.setExpDate("");
            maskedCardNumber = card.getNumber();
            cards.add(card);
        }

        cardSelector = (CreditCardSelectorDL) rootView.findViewById(R.id.profile_return_card_CraditCardSelector);
        cardSelector.setSelectableAdapter(cards, getFragmentManager(), getTag());
        // Index 0 is the single passed card when there is one.
        cardSelector.setSelectedCard(0);
        submitButton = rootView.findViewById(R.id.profile_return_card_button);
        submitButton.setOnClickListener(this);

        dateInput = (EditText) rootView.findViewById(R.id.credit_card_element_two_date);
        cvvInput = (EditText) rootView.findViewById(R.id.credit_card_elemet_two_cvv);

        dateError = (TextView) rootView.findViewById(R.id.credit_card_main_error_date);
        cvvError = (TextView) rootView.findViewById(R.id.credit_card_main_error_cvv);

        cvvInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                    applyCvvFocusStyle();
                else if (cvvError.getVisibility() != View.VISIBLE)
                    cvvInput.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.frame_border));
            }
        });

        dateInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                    applyDateFocusStyle();
                else if (dateError.getVisibility() != View.VISIBLE)
                    dateInput.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.frame_border));
            }
        });

        // The keyboard's Done action on the CVV field runs the same submit path as tapping the
        // button.
        cvvInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitButton.performClick();
                    return true;
                }

                return false;
            }
        });

        dateInput.addTextChangedListener(dateWatcher);
        cvvInput.addTextChangedListener(cvvWatcher);
        cvvInfoPanel = rootView.findViewById(R.id.credit_card_main_open_cvv);
        cvvInfoPanel.setOnClickListener(this);

        helpIcon = rootView.findViewById(R.id.credit_card_element_two_icon_help);
        helpIcon.setOnClickListener(this);
    }

    /**
     * Both checks always run, so both error messages can show at once, and each failure logs its
     * own analytics event.
     */
    private boolean validateFields(View rootView) {
        boolean result = true;

        if (!AppUtils.isValidExpiryDate(getExpiryString())) {
            showDateError(getString(R.string.recover_user_details_credit_card_date_error));
            EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card), getString(R.string.analytics_action_validation_er), getString(R.string.recover_user_details_credit_card_date_error));
            result = false;
        }

        if (!AppUtils.isValidCvv(cvvInput.getText().toString())) {
            showCvvError(getString(R.string.recover_user_details_credit_card_cvv_error));
            EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card), getString(R.string.analytics_action_validation_er), getString(R.string.recover_user_details_credit_card_cvv_error));
            result = false;
        }

        return result;
    }


    // Turns the entered "MM/YY" into "MM/20YY"
    public String getExpiryString() {
        String result = "";

        if (!dateInput.getText().equals("")) {

            String[] array = dateInput.getText().toString().split("/");

            // "12/25" splits to ["12","25"] and gives "12/2025"; "1225" or "12/" (the trailing
            // empty part is dropped) gives one element and the result stays "".
            if (array.length == 2) {
                result = array[0] + "/20" + array[1];
            }
        }

        return result;
    }


    /**
     * The error styling stays until the CVV watcher or a focus gain restores the normal style.
     */
    public void showCvvError(String error) {
        cvvInput.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.Text_Error));
        cvvInput.setHintTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.Text_Error));
        cvvError.setText(error);
        cvvError.setVisibility(View.VISIBLE);
        cvvInput.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.frame_border_error));
    }

    public void showDateError(String error) {
        dateInput.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.Text_Error));
        dateInput.setHintTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.Text_Error));
        dateError.setText(error);
        dateError.setVisibility(View.VISIBLE);
        dateInput.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.frame_border_error));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view);
        // Runs after setupViews, so the views are already wired when the pan mode is scheduled.
        SoftInputModeHelper.scheduleAdjustPan(getActivity());
    }

    @Override
    public void onCardClicked(int accountNumber, DO305.DLCards card) {

    }

    @Override
    public void showReturnCardSuccess(BaseResponse.CR response) {
        // On success only the loading indicator is closed; what follows depends on how
        // ErrorDialogHandler treats the response flag.
        LoadingIndicator.dismiss();
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, response.getFlag());
    }


    @Override
    public void showReturnCardError(Interface428Response.DO response) {
        LoadingIndicator.dismiss();

        // Status 0 is the success path here: any returned blocks are saved, then the screen closes
        // and a confirmation is shown.
        if (response.getGen().getStatus() == 0) {

            if (response.getListingBlock() != null)
                com.raltevo.android.vhbuildertools.loginflow.NavigationManager.getInstance().saveLoginData(response.getListingBlock(), this);

            if (response.getInfoBlock() != null)
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo369(response.getInfoBlock());

            if(response.getSessionExtras() != null)
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDo682(response.getSessionExtras());

            // Navigation goes back first, and the popup is then shown on the activity rather than
            // on this fragment.
            getMainActivity().onBackPressed();

            // The masked card number from the arguments is filled into the success text.
            String message = String.format(getString(R.string.return_card_to_activity_success_text), maskedCardNumber);
            GenericSuccessPopup.showDialog(getActivity(), message, getString(R.string.return_card_to_activity_success_title), null);
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_screen_return_card_action_success));
        } else if (response.getGen().getStatus() == -1) {
            // Error codes 9–11 get a plain toast, while 12–14 get a two-button popup; other codes,
            // and statuses other than 0 or -1, show nothing beyond dismissing the loader.
            switch (response.getGen().getErrorCode()) {
                case 9:
                case 10:
                case 11:
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getGen().getMsg());
                    break;

                case 12:
                case 13:
                case 14:
                    // The error code is handed to the popup so it can come back as statusCode in
                    // onActionSelected.
                    FailActivatedCardPopup.showPopup(getFragmentManager(), getTag(), null, response.getGen().getMsg(), response.getGen().getDetails(), getString(R.string.return_card_activity_popup_ok), getString(R.string.return_card_activity_popup_cancel), false, response.getGen().getErrorCode(), null);
                    break;
            }
        }
    }

    @Override
    public void onActionSelected(int ok, String url, int statusCode) {
        // For codes 12–14, ok == 1 dials the number or URL from the popup and any other value
        // leaves the screen; other codes are ignored.
        switch (statusCode) {
            case 12:
            case 13:
            case 14:
                if (ok == 1) {
                    AppUtils.dialNumberFromApp(url);
                } else {
                    getMainActivity().onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The help icon opens the CVV info panel and moves focus to the CVV field; tapping the
        // panel hides it again.
        if (id == R.id.credit_card_element_two_icon_help) {
            cvvInfoPanel.setVisibility(View.VISIBLE);
            if (!cvvInput.hasFocus())
                cvvInput.requestFocus();
        } else if (id == R.id.credit_card_main_open_cvv) {
            cvvInfoPanel.setVisibility(View.GONE);
        } else if (id == R.id.profile_return_card_button) {
            // Only after both fields pass does the loader show; the date is sent as typed
            // ("MM/YY"), not as the expanded getExpiryString value.
            if (validateFields(view)) {
                LoadingIndicator.show(getActivity());
                if (cardSelector != null && cardSelector.getSelectedCard() != null)
                    getPresenter().requestReturnCard(cardSelector.getSelectedCard().getCardId(),
                            cvvInput.getText().toString(),
                            dateInput.getText().toString());
                EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_my_cards_return_card));
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Touches on the root layout hide the CVV panel and the keyboard; returning false lets the
        // touch carry on to other handlers.
        cvvInfoPanel.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

        return false;
    }

    /**
     * Left empty; the loading indicator is shown directly in onClick instead.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; wiring happens later in onViewCreated.
        return inflater.inflate(R.layout.profile_return_card_to_activity, container, false);
    }
}
