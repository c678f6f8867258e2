/*
 * Runs the screen that activates one card. The user enters an expiry date and a CVV, the input is
 * formatted and checked on the device, and the values go to ActivateCardPresenter. The presenter's
 * answer comes back through onActivationResponse or onError. setupViews wires the views once the
 * layout is inflated, and the two TextWatchers format and restyle each field as it changes.
 * showDateError and showCvvError set an error style that the focus listeners and watchers clear
 * again. Error popups report the user's button choice to onActionSelected with the same result
 * code, and that code decides whether to dial or leave the screen.
 */
package com.elvevo.app.fragments.profile.activate_card;

import android.content.Context;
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

import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import androidx.core.content.ContextCompat;
import com.raltevo.android.vhbuildertools.activatecard.ActivateCardPopUp;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.raltevo.android.vhbuildertools.popups.FailActivatedCardPopup;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.SoftInputModeHelper;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface420Response;
import com.elvevo.app.views.credit_card_selector.CardSelectorAdapter;
import com.elvevo.app.views.credit_card_selector.CreditCardSelectorDL;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click, touch, card-selector and popup listener, so each callback below is
 * routed by view id or by result code.
 */
public class ActivateCardFragment extends com.raltevo.android.vhbuildertools.Qf.c implements ActivateCardPresenter.ActivateCardView, View.OnClickListener, CardSelectorAdapter.CardClickListener, View.OnTouchListener , FailActivatedCardPopup.FailActivatedCardListener {
    private CreditCardSelectorDL cardSelector;
    private EditText dateInput;
    private EditText cvvInput;
    private View activateButton;
    private TextView legalText;
    private TextView dateError;
    private TextView cvvError;
    private View openCvvView;
    private View helpIconView;

    /**
     * Always sets an argument bundle, even an empty one, because setupViews and onClick read
     * getArguments() directly. setupViews also needs a serializable card stored under "CARD305".
     */
    public static ActivateCardFragment newInstance(Bundle args) {
        ActivateCardFragment fragment = new ActivateCardFragment();
        if (args == null) {
            args = new Bundle();
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Restores the normal focused look and hides the CVV error text, so focusing or typing in the
     * field clears an error shown by showCvvError.
     */
    private void highlightCvvField() {
        cvvInput.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border_focus));
        cvvInput.setTextColor(ContextCompat.getColor(getContext(), R.color.T2));
        cvvInput.setHintTextColor(ContextCompat.getColor(getContext(), R.color.credit_card_field_hints_color));
        cvvError.setVisibility(View.GONE);
    }

    /**
     * Date counterpart of highlightCvvField: focused border, normal colours and hidden date error
     * text.
     */
    private void highlightDateField() {
        dateInput.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border_focus));
        dateInput.setTextColor(ContextCompat.getColor(getContext(), R.color.T2));
        dateInput.setHintTextColor(ContextCompat.getColor(getContext(), R.color.credit_card_field_hints_color));
        dateError.setVisibility(View.GONE);
    }

    // Drops separators that are not at a segment boundary, then inserts one after every full segment.
    private void formatWithSeparator(Editable s, char separator, int segmentSize) {
        // Example with '/' and size 3: typing a third digit turns "123" into "12/3", because index
        // 2 holds a digit. "12/34" keeps its slash, since position 3 is a multiple of 3 and not
        // the end. After backspacing "12/3" to "12/", the slash ends the text and is deleted,
        // giving "12".
        int pos = 0;
        while (pos < s.length()) {
            if (separator == s.charAt(pos)) {
                int separatorPosition = pos + 1;
                if (((separatorPosition % segmentSize) != 0) || (separatorPosition == s.length())) {
                    s.delete(pos, separatorPosition);
                    // Continues without advancing pos, because the deletion shifted the next
                    // character into pos.
                    continue;
                }
            }
            pos++;
        }

        // A separator goes in only before a digit. An index that already holds the separator is
        // skipped, so running the method again on formatted text does not add a second one.
        for (int insertPos = segmentSize - 1 ; insertPos < s.length() ; insertPos = insertPos + segmentSize) {
            if ("0123456789".indexOf(s.charAt(insertPos)) >= 0)
                s.insert(insertPos, String.valueOf(separator));
        }
    }

    private void showLegalText() {
        // Hides the legal text view when any link in the session's splash response chain, down to
        // the legal text itself, is null.
        if(AppSession.getInstance().getSplashResponse() != null
                && AppSession.getInstance().getSplashResponse().getResponseData() != null
                && AppSession.getInstance().getSplashResponse().getResponseData().getActivateCard() != null
                && AppSession.getInstance().getSplashResponse().getResponseData().getActivateCard().getLegalText() != null) {
            legalText.setText(AppSession.getInstance().getSplashResponse().getResponseData().getActivateCard().getLegalText());
        } else {
            legalText.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activate_card_fragment, container, false);
    }

    private void setupViews(View view) {
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_screen_activated_input_text));
        setTitleText(getString(R.string.activate_text));
        view.findViewById(R.id.activate_layout).setOnTouchListener(this);

        // Takes the card from the arguments and blanks its expiry date before display. It is
        // wrapped in a one-item list, so the selector shows only this card and selects it at index
        // 0.
        DO305.DLCards cardData = (DO305.DLCards) getArguments().getSerializable("CARD305");

        cardData.setExpDate("");
        List<DO305.DLCards> cardsData = new ArrayList<>();
        cardsData.add(cardData);

        cardSelector = view.findViewById(R.id.activate_CraditCardSelector);
        cardSelector.setSelectableAdapter(cardsData, getChildFragmentManager(), getTag());
        cardSelector.setSelectedCard(0);

        activateButton = view.findViewById(R.id.activate_button);
        activateButton.setOnClickListener(this);

        dateInput = view.findViewById(R.id.credit_card_element_two_date);
        cvvInput = view.findViewById(R.id.credit_card_elemet_two_cvv);
        legalText = view.findViewById(R.id.activate_card_legal_txt);

        dateError = view.findViewById(R.id.credit_card_main_error_date);
        cvvError = view.findViewById(R.id.credit_card_main_error_cvv);

        // On blur the plain border comes back only if no error message is showing, so a validation
        // error keeps its error border until the field is focused again.
        cvvInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean focused) {
                if(focused) {
                    highlightCvvField();
                } else {
                    if(cvvError.getVisibility() != View.VISIBLE) {
                        cvvInput.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border));
                    }
                }
            }
        });
        dateInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean focused) {
                if(focused) {
                    highlightDateField();
                } else {
                    if(dateError.getVisibility() != View.VISIBLE) {
                        dateInput.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border));
                    }
                }
            }
        });

        // The keyboard's Done key on the CVV field runs the same path as tapping the activate
        // button, validation included.
        cvvInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                if(actionId == EditorInfo.IME_ACTION_DONE) {
                    activateButton.performClick();
                    return  true;
                }
                return false;
            }
        });

        showLegalText();


            // Each watcher removes itself from its field while it edits the text, then adds itself
            // back.
            dateInput.addTextChangedListener(dateWatcher);
            cvvInput.addTextChangedListener(cvvWatcher);

        openCvvView = view.findViewById(R.id.credit_card_main_open_cvv);
        openCvvView.setOnClickListener(this);
        helpIconView = view.findViewById(R.id.credit_card_element_two_icon_help);
        helpIconView.setOnClickListener(this);

        // Dismisses any loading indicator still showing when the screen opens.
        LoadingIndicator.dismiss();
    }

    /**
     * Formats the expiry date as two digits, a slash and two digits while the user types, and
     * moves focus to the CVV field once the date is complete.
     */
    private TextWatcher dateWatcher = new TextWatcher() {
        // Holds the text length before the current edit, captured in beforeTextChanged, to tell a
        // keystroke that adds a character from other changes.
        private int previousLength = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousLength = s.length();
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Detached during the edit, because formatWithSeparator changes s, and that would
            // otherwise call this watcher again from inside itself.
            dateInput.removeTextChangedListener(this);
            if(s.length() == 0) {
                // An empty field shows the hint at 16dip. Any content switches the size to 19dip
                // unless the current size already equals the digits dimension.
                dateInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            } else {
                highlightDateField();
                formatWithSeparator(s, '/', 3);
                // Once the user edits, this clears the error colouring left by showDateError.
                if(dateInput.getCurrentTextColor() == ContextCompat.getColor(getContext(), R.color.Text_Error)) {
                    dateInput.setTextColor(ContextCompat.getColor(getContext(), R.color.T2));
                }
                if(dateInput.getCurrentHintTextColor() == ContextCompat.getColor(getContext(), R.color.Text_Error)) {
                    dateInput.setHintTextColor(ContextCompat.getColor(getContext(), R.color.credit_card_field_hints_color));
                }
                if(dateInput.getTextSize() != getResources().getDimension(R.dimen.credit_card_main_input_digits_size)) {
                    dateInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                }
            }

            dateInput.addTextChangedListener(this);
            // Jumps to the CVV field only when an edit grows the text from 4 to 5 characters, for
            // example "12/3" to "12/34". It does not jump when the text reaches 5 characters from
            // any other length.
            if(s.length() == 5 && previousLength == 4) {
                cvvInput.requestFocus();
            }
        }
    };

    /**
     * Restyles the CVV field on each edit; unlike the date watcher, it does no formatting.
     */
    private TextWatcher cvvWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            cvvInput.removeTextChangedListener(this);
            if(s.length() == 0) {
                cvvInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                // Emptying the field drops the focus border unless an error message is showing.
                if(cvvError.getVisibility() != View.VISIBLE) {
                    cvvInput.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border));
                }
            } else {
                highlightCvvField();
                if(cvvInput.getTextSize() != getResources().getDimension(R.dimen.credit_card_main_input_digits_size)) {
                    cvvInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
                }
            }

            // Error colours are reset whether or not the field is empty.
            if(cvvInput.getCurrentTextColor() == ContextCompat.getColor(getContext(), R.color.Text_Error)) {
                cvvInput.setTextColor(ContextCompat.getColor(getContext(), R.color.T2));
            }
            if(cvvInput.getCurrentHintTextColor() == ContextCompat.getColor(getContext(), R.color.Text_Error)) {
                cvvInput.setHintTextColor(ContextCompat.getColor(getContext(), R.color.T2));
            }
            cvvInput.addTextChangedListener(this);
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The views are wired before the base class's onViewCreated runs.
        setupViews(view);
        SoftInputModeHelper.scheduleAdjustPan(getActivity());
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Both checks always run, so the date and CVV errors can show together. Each failure also logs
     * a validation event.
     */
    private boolean validateInputs(View view) {
        boolean res = true;
        if (!AppUtils.isValidExpiryDate(getExpiryDate())) {
            showDateError(getString(R.string.recover_user_details_credit_card_date_error));
            res = false;
            EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card),
                    getString(R.string.analytics_action_validation_er), getString(R.string.recover_user_details_credit_card_date_error));
        }
        if (!AppUtils.isValidCvv(cvvInput.getText().toString())) {
            showCvvError(getString(R.string.recover_user_details_credit_card_cvv_error));
            res = false;
            EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card),
                    getString(R.string.analytics_action_validation_er), getString(R.string.recover_user_details_credit_card_cvv_error));

        }
        return res;
    }

    /**
     * Turns the two-digit year into a four-digit one: "12/34" splits into "12" and "34" and
     * becomes "12/2034". Text that does not split on '/' into exactly two parts gives an empty
     * string.
     */
    public String getExpiryDate() {
        String expDate = "";
        if (!dateInput.getText().equals("")) {
            String[] parts = dateInput.getText().toString().split("/");
            if (parts.length == 2)
                expDate = parts[0] + "/" + "20" + parts[1];
        }

        return expDate;
    }

    @Override
    public void onCardClicked(int index, DO305.DLCards card) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activate_button:
                // On valid input the loading indicator is shown, and the request is sent only when
                // a selected card exists. The analytics below are logged either way.
                if (validateInputs(view)) {
                    LoadingIndicator.show(getActivity());
                    if (cardSelector != null && cardSelector.getSelectedCard() != null && cvvInput.getText() != null)
                        getPresenter().submitActivation(cardSelector.getSelectedCard().getIndex(),
                            cvvInput.getText().toString(), getExpiryDate());
                    EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_screen_not_active_without_active_option_ask));
                    // The ACTIVATED_CARD argument only chooses which analytics label is logged.
                    if (getArguments().getBoolean("ACTIVATED_CARD")) {
                        EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card),
                                getString(R.string.analytics_action_card_action), getString(R.string.analytics_label_activate_active));
                    } else {
                        EventTracker.getInstance().logEvent(getString(R.string.analytics_screen_my_card),
                                getString(R.string.analytics_action_card_action), getString(R.string.analytics_label_activate_unactive));
                    }
                }
                break;
            case R.id.credit_card_element_two_icon_help:
                // The help icon opens the CVV explanation view and focuses the CVV field. Tapping
                // that view or the background closes it again.
                openCvvView.setVisibility(View.VISIBLE);
                if(!cvvInput.hasFocus()) {
                    cvvInput.requestFocus();
                }
                break;
            case R.id.credit_card_main_open_cvv:
                openCvvView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivationResponse(Interface420Response.DO data) {
        LoadingIndicator.dismiss();

        // Status 0 means success: returned session blocks are stored, this screen is popped, and
        // then either the success screen or a popup is shown. Status -1 picks an error display by
        // result code. Any other status changes nothing beyond the dismissed loading indicator.
        if (data.getGeneral().getStatus() == 0) {

            if (data.getListingBlock() != null)
                NavigationManager.getExistingInstance().saveLoginData(data.getListingBlock(), this);
            if(data.getInfoBlock() != null)
                AppSession.getInstance().setDo369(data.getInfoBlock());
            if(data.getStatusBlock()!= null)
                AppSession.getInstance().setDo682(data.getStatusBlock());
            requireActivity().onBackPressed();
            if (data.getSuccessScreen() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("ACTIVATE_CARD_SUCCESS_SCREEN_DATA", data.getSuccessScreen());
                // The success screen is always passed true for Google Pay registration.
                bundle.putBoolean("ACTIVATE_CARD_IS_GOOGLE_PAY_REGISTERED", true);
                openFragment(DrillDownFragment.ScreenType.ACTIVATE_CARD_SUCCESS_SCREEN, bundle);
            } else {
                // Without success-screen data, the popup shows the selected card together with the
                // response's popup content.
                ActivateCardPopUp.Companion.showPopUp(getParentFragmentManager(), cardSelector.getSelectedCard(),
                        data.getPopUp());
            }
            EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_screen_not_active_without_active_option_ask_success));
        } else if (data.getGeneral().getStatus() == -1) {
            switch (data.getGeneral().getRc()) {
                // Codes 9 and 15191, and any code not listed, only show the message as a toast.
                case 9:
                case 15191:
                    DialogManager.getInstance().showToast(data.getGeneral().getMsg());
                    break;
                // These codes show a popup with call and back labels. onActionSelected later dials
                // the response's phone number or goes back.
                case 10:
                case 14:
                case 15:
                    FailActivatedCardPopup.showPopup(getChildFragmentManager(), getTag(), null, data.getGeneral().getMsg(), data.getGeneral().getCCPhone(),
                            App.getRegisteredActivity().getString(R.string.activate_call),
                            App.getRegisteredActivity().getString(R.string.activate_back_to_my_card),
                            false, data.getGeneral().getRc(), null);
                    break;
                // Shows a single back label; choosing it leaves the screen through
                // onActionSelected.
                case 11:
                    FailActivatedCardPopup.showPopup(getChildFragmentManager(), getTag(), null, data.getGeneral().getMsg(), data.getGeneral().getCCPhone(),
                            App.getRegisteredActivity().getString(R.string.activate_back_to_my_card), "",
                            false, data.getGeneral().getRc(), null);
                    break;
                // Both button labels are empty, and onActionSelected does nothing for this code.
                case 12:
                    FailActivatedCardPopup.showPopup(getChildFragmentManager(), getTag(), null, data.getGeneral().getMsg(), data.getGeneral().getCCPhone(),
                            "", "",
                            false, data.getGeneral().getRc(), null);
                    break;
                case 13:
                    // This screen is popped first, so the popup is attached to the parent fragment
                    // manager instead of this fragment's child manager. This is the only case that
                    // passes true.
                    requireActivity().onBackPressed();
                    FailActivatedCardPopup.showPopup(getParentFragmentManager(), getTag(), null, data.getGeneral().getMsg(), data.getGeneral().getCCPhone(),
                            "", "",
                            true, data.getGeneral().getRc(), null);
                    break;
                // Passes no phone number; the message pattern and its URL are passed instead.
                case 15171:
                    FailActivatedCardPopup.showPopup(getChildFragmentManager(), getTag(), null, data.getGeneral().getMsg(), null,
                            "", data.getGeneral().getMsgPattern(),
                            false, data.getGeneral().getRc(), data.getGeneral().getMsgPatternUrl());
                    break;
                default:
                    DialogManager.getInstance().showToast(data.getGeneral().getMsg());
                    break;
            }
        }
    }

    /**
     * Marks the CVV field as failed with error text colour, hint colour, border and a visible
     * message. Focusing or editing the field undoes this through highlightCvvField and cvvWatcher.
     */
    public void showCvvError(String error) {
        cvvInput.setTextColor(ContextCompat.getColor(getContext(), R.color.Text_Error));
        cvvInput.setHintTextColor(ContextCompat.getColor(getContext(), R.color.Text_Error));

        cvvError.setText(error);
        cvvError.setVisibility(View.VISIBLE);
        cvvInput.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border_error));
    }

    /**
     * Same error styling for the date field; highlightDateField undoes it on focus or edit.
     */
    public void showDateError(String error) {
        dateInput.setTextColor(ContextCompat.getColor(getContext(), R.color.Text_Error));
        dateInput.setHintTextColor(ContextCompat.getColor(getContext(), R.color.Text_Error));

        dateError.setText(error);
        dateError.setVisibility(View.VISIBLE);
        dateInput.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.frame_border_error));
    }

    /**
     * Left empty; onClick shows the loading indicator itself.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void onError(BaseResponse.CR err) {
        ErrorDialogHandler.getInstance().handleLoginNavigation(this, err.getStatus());
    }

    @Override
    public void onCardSelected(int pct) {

    }

    @Override
    public ActivateCardPresenter.ActivateCardView getPresenterView() {
        return this;
    }

    @Override
    public ActivateCardPresenter getPresenter() {
        return (ActivateCardPresenter) getBasePresenter();
    }

    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.ACTIVATE_CARD;
    }



    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        openCvvView.setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return false;
    }

    @Override
    public void onActionSelected(int actionLeft, String Tel, int errorCode) {
        switch (errorCode) {
            case 10:
            case 14:
            case 15:
                if (actionLeft == 1)
                    AppUtils.dialNumberFromApp(Tel);
                else
                    requireActivity().onBackPressed();
                break;
            case 11:
                requireActivity().onBackPressed();
                break;
        }
    }
}
