package com.elvevo.app.fragments.loans.fixed_charge_edit;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.enums.NavigationAction;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.BudgetTextFormatter;
import com.raltevo.android.vhbuildertools.da.LoanSliderListener;
import com.raltevo.android.vhbuildertools.da.LoanPurposeListener;
import com.raltevo.android.vhbuildertools.creditlaw.BaseCreditLawFragment;
import com.raltevo.android.vhbuildertools.creditlaw.CreditLawDataModel;
import com.raltevo.android.vhbuildertools.creditlaw.ApproveConditionsListener;
import com.raltevo.android.vhbuildertools.creditlaw.CreditLawDialogFragment;
import com.raltevo.android.vhbuildertools.popups.LoanSumDialog;
import com.raltevo.android.vhbuildertools.popups.ToolTipPopupDialog;
import com.raltevo.android.vhbuildertools.popups.FixedChargeCancellationDialog;
import com.raltevo.android.vhbuildertools.listeners.LoanSumListener;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.loans.loans_credit_law.LoansCreditLawFragment;
import com.elvevo.app.models.requests.Interface455Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.DO372;
import com.elvevo.app.models.response.Interface409Response;
import com.elvevo.app.models.response.Interface415Response;
import com.elvevo.app.models.response.Interface416Response;
import com.elvevo.app.models.response.Interface417Response;
import com.elvevo.app.models.response.Interface453Response;
import com.elvevo.app.models.response.Interface455Response;
import com.elvevo.app.models.response.Interface655Response;
import com.elvevo.app.views.credit_card_selector.CardSelectorAdapter;
import com.elvevo.app.views.credit_card_selector.CreditCardSelectorDL;
import com.elvevo.app.views.purpose_picker.LoanPurposePicker;
import com.elvevo.app.views.seekbar_floater_light.SeekBarFloater2;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Most public methods here are entered from the presenter, card selector, seek bar, sum dialog,
 * purpose picker, cancellation dialog or session flow rather than called internally. Every network
 * request goes through getPresenter, which casts the base presenter to FixedChargeEditPresenter.
 */
public class FixedChargeEditFragment extends com.raltevo.android.vhbuildertools.Qf.c implements FixedChargeCancellationDialog.CancelConfirmListener, com.raltevo.android.vhbuildertools.a6.a, FixedChargeEditPresenter.FixedChargeEditView, CardSelectorAdapter.CardClickListener, LoanSumListener, LoanSliderListener, View.OnClickListener, View.OnTouchListener, LoanPurposeListener, com.raltevo.android.vhbuildertools.Qf.SessionFlowListener {

    /**
     * Sent on as NEW_FIXED_LOAN. selectDebit sets it to true when the card has no usable debit or
     * no existing amount, and no code in this class sets it back to false.
     */
    private boolean newFixedLoan = false;
    /**
     * initViews sets this before the automatic card selection and clears it at its end. In
     * between, onCardClicked skips requestInterface695, because initViews sends that request once
     * itself.
     */
    private boolean initializing = false;
    private View purposeError;
    private View chargeContainer;
    private TextView sumText;
    private TextView nominalInterestText;
    private TextView annualInterestText;
    private TextView annualInterestTitle;
    private TextView annualBenefitTitle;
    private TextView nominalBenefitText;
    private TextView annualBenefitText;
    private LinearLayout benefitLayout;
    private TextView confirmButton;
    private TextView cancelButton;
    private CreditCardSelectorDL cardSelector;
    /**
     * Read from the INTERFACE415 argument in initViews. Its FDebit holds one debit per eligible
     * card. Most methods here read it without checking for null, so they rely on initViews having
     * run.
     */
    private Interface415Response.DO interfaceData;
    private Interface415Response.DLFDebit selectedDebit = null;
    private ImageView monthlyBillingTooltipIcon;
    private SeekBarFloater2 sumSeekBar;
    /**
     * Set by N7. Inside continueAfterLogin's cancel branch it makes continueAfterLogin send requestInterface417 directly instead
     * of opening the confirmation dialog.
     */
    private Boolean cancelPending;
    /**
     * continueWithSavedForm sets this together with continuePending. When restoreSelection finds
     * it true, it shows the loading indicator once and then clears it.
     */
    private Boolean sumPending;
    /**
     * While true, continueAfterLogin's continue branch skips validateSum and the analytics event. continueAfterLogin clears it
     * before calling submitSelection.
     */
    private Boolean continuePending;
    /**
     * minSum, maxSum and jumpValue are copied from the selected debit's slider in selectDebit.
     * They feed both the seek bar and the LoanSumDialog opened by onLockedEditTapped.
     */
    private int minSum;
    private int maxSum;
    private int jumpValue;
    /**
     * These hold the rate strings of the selected debit. They are shown in the interest labels
     * when no benefit texts exist and carried to the next screens as LOAN_N_INTREST and
     * LOAN_A_INTREST.
     */
    private String nominalRateText;
    private String annualRateText;
    /**
     * The monthly amount to submit. selectDebit sets it to the slider's default, and
     * restoreSelection sets it to the saved FIXED_SUM. onFormattedValueChanged sets it to the
     * slider value rounded down to a multiple of 10, so 1237 becomes 1230.
     */
    private int selectedSum;
    /**
     * Holds the debit ids in the same order as the debit list, so a position here is also a
     * position in getDebits(). initViews relies on this to turn a card id into actualIndex.
     */
    private ArrayList<Integer> cardIds;
    /**
     * Card index from the INDEX argument, defaulting to 0. When no card index was saved, it picks
     * the card selected first. Until a card has been clicked, it also picks the issuer whose legal
     * text is shown.
     */
    private int initialCardId;
    private TextView recommendationSumText;
    private View recommendationView;
    /**
     * Set only by onCardClicked. Submission, cancellation, buildResultBundle and the response
     * handlers read its index, number and name, so they expect a card to have been clicked.
     */
    private DO305.DLCards selectedCard;
    /**
     * True while an existing charge is being changed; selectDebit switches it from the debit
     * title. It decides which analytics events fire and is handed to the credit-law screen.
     */
    private boolean editMode = true;
    /**
     * initViews resets this to false. The automatic onCardClicked from setup therefore logs no
     * card-selected event, and only later clicks do.
     */
    private boolean cardSelectedOnce;
    private ViewFlipper monthlyBillingFlipper;
    private LinearLayout editTextsLayout;
    private TextView editTitleText;
    private TextView editDescriptionText;
    private LinearLayout newTextsLayout;
    private TextView newTitleText;
    private TextView newDescriptionText;
    private TextView newDateText;
    private LoanPurposePicker purposePicker;
    private TextView legalText;
    private DO372 selectedBenefit = null;
    /**
     * Position of the selected card in the debit list, set by initViews and onCardSelected and
     * sent as CHANGED_INDEX.
     */
    private int changedIndex;
    private View scrollView;
    private View mainLayout;
    private TextView amountTitle;
    /**
     * Built in the constructor and handed to CreditLawDialogFragment when a 655 response carries
     * an approval offer.
     */
    ApproveConditionsListener approvalListener;

    /**
     * Each value is a child position of monthlyBillingFlipper: EDIT shows child 0 and NEW shows
     * child 1. selectDebit compares getDisplayedChild against these values.
     */
    public enum FlipperMode {
        EDIT(0),
        NEW(1);

        private int _value;

        FlipperMode(int value) {
            _value = value;
        }

        public static ResponseStatus fromInt(int value) {
            for(ResponseStatus status : ResponseStatus.values()) {
                if(status.getValue() == value) {
                    return status;
                }
            }

            return null;
        }

        public int getValue() {
            return _value;
        }
    };

    /**
     * -1 in the saved fields means nothing has been saved yet. continueWithSavedForm fills them.
     */
    public FixedChargeEditFragment() {
        // initViews overwrites initialCardId from the INDEX argument. The pending flags start
        // false, so the first tap on confirm goes through validateSum and the first tap on cancel
        // opens the cancellation dialog.
        initialCardId = 0;
        cancelPending = false;
        sumPending = false;
        continuePending = false;

        savedCardId = -1;
        savedSum = -1;
        savedPurpose = -1;

        // Both approve choices send AGREE for approvalId, and every other choice sends REFUSE.
        // After that, APPROVE asks for approval with the card index and sum as strings.
        // APPROVE_SHORT_TERM and DISAPPROVE call LoadingIndicator.dismiss() and show() instead.
        approvalListener = new ApproveConditionsListener() {
            @Override
            public void approveConditions(@NonNull BaseCreditLawFragment.ApproveChoice choice, @NonNull String approvalId) {
                LoadingIndicator.show(FixedChargeEditFragment.this.getActivity());
                BaseCreditLawFragment.ApproveChoice approve = BaseCreditLawFragment.ApproveChoice.APPROVE;
                Interface455Request.Type type = choice != approve && choice != BaseCreditLawFragment.ApproveChoice.APPROVE_SHORT_TERM
                        ? Interface455Request.Type.REFUSE : Interface455Request.Type.AGREE;
                FixedChargeEditFragment.this.getPresenter().requestInterface455(approvalId, type);
                // For APPROVE the loading indicator stays up and requestDebit follows.
                // APPROVE_SHORT_TERM and DISAPPROVE hide the indicator and close the screen. Any
                // other choice only sends REFUSE.
                if (choice != BaseCreditLawFragment.ApproveChoice.APPROVE_SHORT_TERM && choice != BaseCreditLawFragment.ApproveChoice.DISAPPROVE) {
                    if (choice == approve) {
                        FixedChargeEditFragment.this.getPresenter().requestDebit("" + selectedCard.getIndex(), "" + selectedSum);
                    }
                } else {
                    LoadingIndicator.dismiss();
                    FixedChargeEditFragment.this.closeScreen();
                }
            }
        };
    }

    /**
     * Stores the 415 payload under INTERFACE415, the key initViews reads back. A bundle built here
     * can be passed to newInstance.
     */
    public static Bundle createArguments(Interface415Response.DO interfaceData) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("INTERFACE415", interfaceData);
        return arguments;
    }

    // Returns true when the debit must not be offered for the selected card
    private boolean isDebitUsable(Interface415Response.DLFDebit debit, boolean tolerant) {
        // A debit without an annual rate gives false right away.
        if(debit.getAnnualRate() == null) {
            return false;
        }

        // This test reads the first debit in the list, not the one passed in: when that debit's
        // first bit has a value, the result is false for every debit. Otherwise the result is
        // !tolerant. Both calls in this class pass tolerant true, so all three paths return false
        // and selectDebit's outcome depends only on the lookup and the slider.
        if(interfaceData != null && interfaceData.getFDebit() != null && interfaceData.getFDebit().getDebits() != null && interfaceData.getFDebit().getDebits().get(0) != null
                && interfaceData.getFDebit().getDebits().get(0).getBits() != null
                && interfaceData.getFDebit().getDebits().get(0).getBits().get(0).getValue() != null) {
            return false;
        }

        return !tolerant;
    }

    /**
     * Looks up the debit whose id equals the given card index and copies its slider, rates and
     * texts onto the screen. The argument is a card id, not a list position. When no debit
     * matches, or the debit has no slider, both buttons are hidden and the screen switches to the
     * new-charge state. Nothing else changes in that case, so the seek bar and texts keep the
     * previous card's values.
     */
    private void selectDebit(int index, boolean tolerant) {
        Interface415Response.DLFDebit debit = null;

        for(Interface415Response.DLFDebit searchDebit : interfaceData.getFDebit().getDebits()) {
            if(searchDebit.getId() == (index)) {
                debit = searchDebit;
                break;
            }
        }

        if(debit == null || isDebitUsable(debit, tolerant) || debit.getSlider() == null) {
            confirmButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
            editMode = false;
            newFixedLoan = true;
            return;
        }
        else {
            confirmButton.setVisibility(View.VISIBLE);
            selectedDebit = debit;
            minSum = debit.getSlider().getMin();
            maxSum = debit.getSlider().getMax();
            nominalRateText = debit.getNominalRate();
            annualRateText = debit.getAnnualRate();
            selectedSum = debit.getSlider().getSum();
            selectedBenefit = debit.getDO372();
        }

        // The debit title holds the current charge amount as text. validateSum later parses this
        // view's text to refuse an unchanged sum.
        sumText.setText(debit.getTitle());

        sumSeekBar.setNoFormat(getString(R.string.loans_progress_bar_floater_number_format));
        sumSeekBar.setMinMaxFormat(getString(R.string.loans_progress_bar_floater_value_format_nis));
        sumSeekBar.setValueFormat(getString(R.string.loans_progress_bar_floater_nis));
        sumSeekBar.setRange(minSum, maxSum);
        sumSeekBar.setValue(debit.getSlider().getSum());
        sumSeekBar.setJump(debit.getSlider().getJump());

        // Kept for onLockedEditTapped, which gives the same step to LoanSumDialog.
        jumpValue = debit.getSlider().getJump();
        sumSeekBar.setEditable( true );

        // A null or empty recommendation leaves the recommendation view as it was.
        if (debit.getRecommendation() != null && !debit.getRecommendation().equals("")) {
            recommendationSumText.setText(debit.getRecommendation());
            recommendationView.setVisibility(View.VISIBLE);
        }

        // A non-empty title other than "0" means a charge already exists, so the edit layout
        // applies. Mode, buttons and amount title change only when the flipper shows the other
        // child, so repeated calls for the same mode leave them alone.
        if (debit.getTitle() != null && !debit.getTitle().equals("") && !debit.getTitle().equals("0") ) {
            if (monthlyBillingFlipper.getDisplayedChild() == FlipperMode.NEW.getValue()){
                cancelButton.setVisibility(View.VISIBLE);
                editMode = true;
                monthlyBillingFlipper.setDisplayedChild(FlipperMode.EDIT.getValue());
                amountTitle.setText(getString(R.string.fixed_charge_edit_determining_the_amount_of_the_monthly_billing_edit));
            }
        } else {
            if (monthlyBillingFlipper.getDisplayedChild() == FlipperMode.EDIT.getValue()){
               monthlyBillingFlipper.setDisplayedChild(FlipperMode.NEW.getValue());
               cancelButton.setVisibility(View.GONE);
               newFixedLoan = true;
               editMode = false;
                amountTitle.setText(getString(R.string.fixed_charge_edit_determining_the_amount_of_the_monthly_billing));
            }
        }

        // The texts layout follows whichever child the flipper now shows. Info details fill the
        // matching layout, and without them both layouts are hidden.
        if (monthlyBillingFlipper.getDisplayedChild() == FlipperMode.EDIT.getValue()) {
            if (debit.getInfo() != null && debit.getInfo().getDetails() != null ) {
                editTextsLayout.setVisibility(View.VISIBLE);
                newTextsLayout.setVisibility(View.GONE);
                editTitleText.setText(debit.getInfo().getDetails().getTitle());
                editDescriptionText.setText(debit.getInfo().getDetails().getText());
            }else{
                editTextsLayout.setVisibility(View.GONE);
                newTextsLayout.setVisibility(View.GONE);
            }
        }else if (monthlyBillingFlipper.getDisplayedChild() == FlipperMode.NEW.getValue()){
            if (debit.getInfo() != null && debit.getInfo().getDetails() != null ) {
                newTextsLayout.setVisibility(View.VISIBLE);
                editTextsLayout.setVisibility(View.GONE);
                newTitleText.setText(debit.getInfo().getDetails().getTitle());
                newDescriptionText.setText(debit.getInfo().getDetails().getText());
                newDateText.setText(debit.getInfo().getDetails().getDate());
            }else{
                editTextsLayout.setVisibility(View.GONE);
                newTextsLayout.setVisibility(View.GONE);
            }
        }else {
            editTextsLayout.setVisibility(View.GONE);
            newTextsLayout.setVisibility(View.GONE);
        }


        // The legal text comes from the issuer description whose id equals the card index. When
        // none matches, legalText keeps its previous content.
        if (interfaceData.getFDebit() != null && interfaceData.getFDebit().getDescriptions() != null) {
            interfaceData.getFDebit().getDescriptions().stream()
                    .filter(issuer -> matchesIssuer(index, issuer))
                    .findFirst()
                    .ifPresent(this::showIssuerText);
        }
    }


    private void resetFocus() {}

    /**
     * Compares the issuer id against the card index captured by selectDebit's filter.
     */
    private static boolean matchesIssuer(int index, Interface415Response.FDebit.DescriptionPerIssuer issuer) {
        return issuer.getIssuerId() == index;
    }

    /**
     * Gives the same result as applyIssuerText: BudgetTextFormatter combines title and description
     * into legalText.
     */
    private void showIssuerText(Interface415Response.FDebit.DescriptionPerIssuer issuer) {
        String title = issuer.getTitle();
        String text = issuer.getDescription();

        legalText.setText(BudgetTextFormatter.format(title, text));
    }

    /**
     * Until a card is clicked, as on the first initViews, the issuer is matched against
     * initialCardId instead of the selected card.
     */
    private boolean isSelectedIssuer(Interface415Response.FDebit.DescriptionPerIssuer issuer) {
        return issuer.getIssuerId() == (selectedCard != null ? selectedCard.getIndex() : initialCardId);
    }

    private void applyIssuerText(Interface415Response.FDebit.DescriptionPerIssuer issuer) {
        String title = issuer.getTitle();
        String text = issuer.getDescription();

        legalText.setText(BudgetTextFormatter.format(title, text));
    }

    /**
     * Runs 100 ms after initViews when a saved card index was found. It reapplies FIXED_SUM (or -1
     * if absent) to the seek bar and selectedSum, and reselects the presenter's purpose index. It
     * then writes -1 back to FIXED_CARD_INDEX, so the next view creation takes the initial-card
     * path instead of restoring again. The sumSeekBar check covers the case where onDestroyView
     * cleared it before the delay ran.
     */
    private void restoreSelection() {
        if (sumPending) {
            LoadingIndicator.show(getActivity());
            sumPending = false;
        }

        int sum = getArguments().getInt("FIXED_SUM", -1);

        if (sumSeekBar != null)
            sumSeekBar.setValue( sum );

        selectedSum = sum;
        if (purposePicker != null) {
            purposePicker.setSelection(getPresenter().getSelectedIndex());
        }

        getArguments().putInt("FIXED_CARD_INDEX", -1);
    }

    int savedCardId;
    int savedSum;
    int savedPurpose;

    /**
     * Does nothing when sumText is null, so a delayed call that runs after onDestroyView has cleared the
     * fields is harmless.
     */
    private void hideKeyboard() {
        if (sumText != null) {
            // Takes the input service from the activity registered in App and uses sumText's
            // window token to choose the window.
            InputMethodManager imm = (InputMethodManager)App.getRegisteredActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            if (imm != null) {
                imm.hideSoftInputFromWindow(sumText.getWindowToken(), 0);
            }
        }
    }

    /**
     * The view argument is not used; the popup gets only the title and the description.
     */
    private void showTooltip(View v, String title, String description) {
        ToolTipPopupDialog.showWithListener(getParentFragmentManager(), null, title, description );
    }

    /**
     * In edit mode the change-sum events are logged, otherwise the continue-clicked events. Both
     * pass seven string resources through logEventWithSteps.
     */
    private void trackContinueClick() {
        if (editMode){
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEventWithSteps(getString(R.string.analytics_category_hiuv_kavua_change_sum_continue),
                    getString(R.string.analytics_action_hiuv_kavua_change_sum_continue),
                    getString(R.string.analytics_label_hiuv_kavua_change_sum_continue),
                    getString(R.string.analytics_wd_hiuv_kavua_change_sum_continue),
                    getString(R.string.analytics_ws_hiuv_kavua_change_sum_continue),
                    getString(R.string.analytics_wt_hiuv_kavua_change_sum_continue),
                    getString(R.string.analytics_si_hiuv_kavua_change_sum_continue) );
        }else{
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEventWithSteps(getString(R.string.analytics_category_hiuv_kavua_continue_clicked),
                    getString(R.string.analytics_action_hiuv_kavua_continue_clicked),
                    getString(R.string.analytics_label_hiuv_kavua_continue_clicked),
                    getString(R.string.analytics_wd_hiuv_kavua_continue_clicked),
                    getString(R.string.analytics_ws_hiuv_kavua_continue_clicked),
                    getString(R.string.analytics_wt_hiuv_kavua_continue_clicked),
                    getString(R.string.analytics_si_hiuv_kavua_continue_clicked) );
        }
    }

    /**
     * A null bundle is replaced with an empty one, so fragments made here always have arguments.
     * initViews, restoreSelection and continueWithSavedForm call getArguments() without a null
     * check.
     */
    public static FixedChargeEditFragment newInstance(Bundle intent) {
        FixedChargeEditFragment f = new FixedChargeEditFragment();

        Bundle args = intent;
        if (args != null) {
            f.setArguments(args);
        }
        else {
            f.setArguments(new Bundle());
        }

        return f;
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.FIXED_CHARGE_EDIT;
    }

    /**
     * Called at the end of initViews, after selectDebit may have changed editMode, so the logged
     * event matches the mode of the selected card.
     */
    private void trackScreenAppear(){
        if (editMode){
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_category_hiuv_kavua_change_sum_appear),
                    getString(R.string.analytics_action_hiuv_kavua_change_sum_appear),
                    getString(R.string.analytics_label_hiuv_kavua_change_sum_appear) );
        } else {
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_category_hiuv_kavua_screen_appear),
                    getString(R.string.analytics_action_hiuv_kavua_screen_appear),
                    getString(R.string.analytics_label_hiuv_kavua_screen_appear) );
        }
    }

    /**
     * Fills the interest labels from the second bit of the first debit, whichever card is
     * selected. This happens only when the first debit's first bit has a value, and the bits list
     * then needs at least two entries.
     */
    private void showFirstDebitTexts(){
        if(interfaceData != null && interfaceData.getFDebit() != null && interfaceData.getFDebit().getDebits() != null && interfaceData.getFDebit().getDebits().get(0) != null ){
            if(interfaceData.getFDebit().getDebits().get(0).getBits() != null && interfaceData.getFDebit().getDebits().get(0).getBits().get(0).getValue() != null) {
                nominalInterestText.setText(interfaceData.getFDebit().getDebits().get(0).getBits().get(1).getDescription());
                annualInterestTitle.setText(interfaceData.getFDebit().getDebits().get(0).getBits().get(1).getTitle());
                annualInterestText.setText(interfaceData.getFDebit().getDebits().get(0).getBits().get(1).getValue());
            }
        }
    }

    /**
     * Fills the benefit labels from the first bit of the debit at list position index. The value
     * goes to nominalBenefitText and the description to annualBenefitText.
     */
    private void showDebitTexts(int index){
        if(interfaceData != null && interfaceData.getFDebit() != null && interfaceData.getFDebit().getDebits() != null && interfaceData.getFDebit().getDebits().get(index) != null ){
            if(interfaceData.getFDebit().getDebits().get(index).getBits() != null && interfaceData.getFDebit().getDebits().get(index).getBits().get(0).getValue() != null) {
                annualBenefitTitle.setText(interfaceData.getFDebit().getDebits().get(index).getBits().get(0).getTitle());
                nominalBenefitText.setText(interfaceData.getFDebit().getDebits().get(index).getBits().get(0).getValue());
                annualBenefitText.setText(interfaceData.getFDebit().getDebits().get(index).getBits().get(0).getDescription());
            }
        }
    }



    /**
     * Collects the selection for the credit-law and success screens. It needs selectedCard and a
     * debit whose id equals that card's index, because that debit's info is stored under benefit.
     * The whole FDebit goes under bits.
     */
    private Bundle buildResultBundle() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("card_selected", selectedCard);
        bundle.putString("LOAN_A_INTREST", annualRateText);
        bundle.putBoolean("NEW_FIXED_LOAN", newFixedLoan);
        bundle.putString("LOAN_N_INTREST", nominalRateText);
        bundle.putString("LEGAL_TEXT", interfaceData.getFDebit().getLegalText());
        bundle.putInt("KAVUA_SUM", selectedSum);
        bundle.putInt("CHANGED_INDEX", changedIndex);
        bundle.putString("KAVUA_PURPOSE", "");
        bundle.putInt("LOAN_PURPOSE", purposePicker.getSelection());
        bundle.putString( "LOAN_PURPOSE_TEXT", purposePicker.getSelectionText() );
        bundle.putSerializable("benefit", findDebitById(selectedCard.getIndex()).getInfo());
        bundle.putSerializable("bits", interfaceData.getFDebit());
        return bundle;
    }

    /**
     * Linear search by id that returns null when no debit has it. With duplicate ids, the first
     * one in list order is returned.
     */
    private Interface415Response.DLFDebit findDebitById(int id) {
        for (Interface415Response.DLFDebit debit : interfaceData.getFDebit().getDebits()) {
            if (debit.getId() == id) return debit;
        }

        return null;
    }

    /**
     * Returns null for a null list or when no card has the index.
     */
    private DO305.DLCards findCardById(List<DO305.DLCards> list, int index) {
        if(list != null) {
            for(DO305.DLCards card : list) {
                if(card.getIndex() == index) {
                    return card;
                }
            }
        }

        return null;
    }

    /**
     * Binds the views, wires listeners and picks the starting card. Order matters: interfaceData
     * and the purpose picker are set up before any card is selected, and initializing stays true
     * across the automatic onCardClicked. Analytics and requestInterface695 run last so they see
     * the final card and mode. With an empty debit list, it returns after binding views, leaving
     * confirm and cancel without listeners and no card selected.
     */
    private void initViews(View root) {
        setTitleText(getString(R.string.fixed_charge_title));
        setToolbarTitleRes(4);
        initialCardId = getArguments().getInt("INDEX", 0);

        interfaceData = (Interface415Response.DO) getArguments().getSerializable("INTERFACE415");
        cardSelectedOnce = false;
        this.initializing = true;



        mainLayout = root.findViewById(R.id.fixed_charge_edit_main_layout);
        mainLayout.setOnTouchListener(this);

        sumText = root.findViewById(R.id.fixed_charge_edit_fixed_monthly_charge_sum);

        amountTitle = root.findViewById( R.id.fixed_charge_amount_title );

        purposePicker = root.findViewById( R.id.fixed_charge_purpose_picker );
        scrollView = root.findViewById( R.id.fixed_charge_edit_scroll );
        purposeError = root.findViewById( R.id.fixed_charge_purpose_er );

        // The picker reports choices back to this fragment through peek. A presenter index other
        // than -1 is a purpose chosen earlier and is shown again.
        purposePicker.setReasons(interfaceData.getFDebit().getReasons(), FixedChargeEditFragment.this);
        if(getPresenter().getSelectedIndex() != -1) {
            purposePicker.setSelection(getPresenter().getSelectedIndex());
        }

        monthlyBillingTooltipIcon = root.findViewById(R.id.fixed_charge_edit_monthly_billing_tooltip_icon);

        monthlyBillingFlipper = (ViewFlipper) root.findViewById(R.id.fixed_charge_edit_monthly_billing_flipper);
        // Fade animations for the EDIT and NEW switches that selectDebit makes.
        Animation in = AnimationUtils.loadAnimation(getContext(),com.appsflyer.R.anim.abc_fade_in);
        Animation out = AnimationUtils.loadAnimation(getContext(),com.appsflyer.R.anim.abc_fade_out);
        monthlyBillingFlipper.setInAnimation(in);
        monthlyBillingFlipper.setOutAnimation(out);

        sumSeekBar = root.findViewById(R.id.fixed_charge_edit_seekbar);
        sumSeekBar.setListener( FixedChargeEditFragment.this );

        recommendationSumText = root.findViewById(R.id.fixed_charge_edit_recommendation_sum);
        recommendationView = root.findViewById(R.id.fixed_charge_edit_recommendation_sum_view);
        legalText = root.findViewById(R.id.fixed_charge_legal);
        // Sets the first legal text from the issuer matching selectedCard, or initialCardId while
        // no card has been clicked.
        if (interfaceData.getFDebit() != null && interfaceData.getFDebit().getDescriptions() != null) {
            interfaceData.getFDebit().getDescriptions().stream()
                    .filter(this::isSelectedIssuer)
                    .findFirst()
                    .ifPresent(this::applyIssuerText);
        }

        nominalInterestText = root.findViewById(R.id.fixed_charge_edit_nominal_interest);
        annualInterestText = root.findViewById(R.id.fixed_charge_edit_annual_interest);



        chargeContainer = root.findViewById(R.id.fixed_charge_container);
        annualBenefitTitle = root.findViewById(R.id.fixed_charge_edit_annual_benefit_title);
        annualInterestTitle = root.findViewById(R.id.fixed_charge_edit_annual_interest_title);
        nominalBenefitText = root.findViewById(R.id.fixed_charge_edit_nominal_benefit);
        annualBenefitText = root.findViewById(R.id.fixed_charge_edit_annual_benefit);
        benefitLayout = root.findViewById(R.id.fixed_charge_edit_benefit_lay);

        editTextsLayout = root.findViewById(R.id.fixed_charge_edit_0_percent_edit );
        editTitleText = root.findViewById(R.id.fixed_charge_edit_0_percent_edit_title );
        editDescriptionText = root.findViewById(R.id.fixed_charge_edit_0_percent_edit_text );

        newTextsLayout = root.findViewById(R.id.fixed_charge_edit_0_percent_new );
        newTitleText = root.findViewById(R.id.fixed_charge_edit_0_percent_new_title );
        newDescriptionText = root.findViewById(R.id.fixed_charge_edit_0_percent_new_text );
        newDateText = root.findViewById(R.id.fixed_charge_edit_0_percent_new_date );

        root.findViewById(R.id.fixed_charge_edit_monthly_billing_tooltip_icon).setOnClickListener(this);
        root.findViewById(R.id.fixed_charge_edit_recommendation_tooltip_icon).setOnClickListener(this);
        root.findViewById(R.id.fixed_charge_edit_nominal_interest_tooltip_icon).setOnClickListener(this);
        root.findViewById(R.id.fixed_charge_edit_nominal_benefit_tooltip_icon).setOnClickListener(this);
        root.findViewById(R.id.fixed_charge_edit_annual_interest_tooltip_icon).setOnClickListener(this);
        root.findViewById(R.id.fixed_charge_edit_annual_benefit_tooltip_icon).setOnClickListener(this);

        confirmButton = root.findViewById(R.id.fixed_charge_edit_button_confirm);
        cancelButton = root.findViewById(R.id.fixed_charge_edit_chargeback_button_cancel);

        monthlyBillingTooltipIcon.setOnClickListener(this);

        if (interfaceData.getFDebit()==null||interfaceData.getFDebit().getDebits().size() == 0) {
            return;
        }

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // The general section's isContinue flag relabels the confirm button; otherwise the
        // layout's label stays.
        if(interfaceData.getGeneral().isContinue()){
            confirmButton.setText(R.string.continue_btn);
        }

        //init credit cards selection
        cardIds = new ArrayList<Integer>();

        for (Interface415Response.DLFDebit debit : interfaceData.getFDebit().getDebits()) {
            cardIds.add(debit.getId());
        }

        // Keeps the session cards whose index is a debit id, in session order rather than debit
        // order, and adds a card once per matching id. For session cards 3, 7 and 9 and debit ids
        // 7 and 3, the adapter gets cards 3 and 7 while cardIds is 7, 3.
        List<DO305.DLCards> availableCardsFilterAccoringToInterface695Request = new ArrayList<>();
        //make sure we have only available cards
        for(DO305.DLCards cards : com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCards()) {
            for(int i = 0; i < cardIds.size(); i++) {
                if(cardIds.get(i) == cards.getIndex()) {
                    availableCardsFilterAccoringToInterface695Request.add(cards);
                }
            }
        }

        int actualIndex;
        cardSelector = (CreditCardSelectorDL) root.findViewById(R.id.fixed_charge_edit_CraditCardSelector);
        cardSelector.setSelectableAdapter(availableCardsFilterAccoringToInterface695Request, getParentFragmentManager(), getTag());

        // A value of 0 or more means continueWithSavedForm or submitSelection stored a card before the view was
        // recreated.
        int selectedIndex = getArguments().getInt("FIXED_CARD_INDEX", -1);

        // With no saved card, the starting position is where initialCardId sits in cardIds, or -1
        // when it is absent. If the selector then reports a card that is among the available
        // cards, onCardClicked runs as if it had been tapped. That sets selectedCard and calls
        // selectDebit without logging a click event.
        if (selectedIndex < 0) {
            actualIndex = -1;
            for (int i = 0; i < cardIds.size(); i++) {
                if (cardIds.get(i) == (initialCardId)) {
                    actualIndex = i;
                    break;
                }
            }

            this.cardSelector.setSelectedCard(actualIndex);

            if( actualIndex != -1){
                changedIndex = actualIndex;
            }

            if(cardSelector.getSelectedCard() != null) {
                //find the card by index
                DO305.DLCards theCard = findCardById(availableCardsFilterAccoringToInterface695Request, cardSelector.getSelectedCard().getIndex());
                if(theCard != null) {
                    onCardClicked(cardSelector.getSelectedCard().getIndex(), theCard);
                }
            }
        }
        else {
            // With a saved card, its position is found by value in cardIds. onCardClicked is not
            // called on this path, so selectedCard keeps whatever this instance already holds.
            actualIndex = cardIds.lastIndexOf(selectedIndex);
            this.cardSelector.setSelectedCard(actualIndex);
            if( actualIndex != -1){
                changedIndex = actualIndex;
            }

            // Restore the saved sum and purpose after a short delay
            new Handler(Looper.getMainLooper()).postDelayed(this::restoreSelection, 100);
        }

        //Show 0 percent text fields if they are not null
        if(hasDebitTexts(actualIndex == -1 ? 0 : actualIndex)){
            benefitLayout.setVisibility(View.VISIBLE);

            if ((actualIndex != -1) &&(interfaceData.getFDebit().getDebits().get(actualIndex) != null) && (interfaceData.getFDebit().getDebits().get(actualIndex).getBits() != null) &&(interfaceData.getFDebit().getDebits().get(actualIndex).getBits().get(1).getValue() != null )  ){
                nominalInterestText.setText(interfaceData.getFDebit().getDebits().get(actualIndex).getBits().get(1).getDescription());
                annualInterestTitle.setText(interfaceData.getFDebit().getDebits().get(actualIndex).getBits().get(1).getTitle());
                annualInterestText.setText(interfaceData.getFDebit().getDebits().get(actualIndex).getBits().get(1).getValue());
            }

            if(actualIndex!=-1){
                if(    interfaceData != null
                        && interfaceData.getFDebit() != null
                        && interfaceData.getFDebit().getDebits() != null
                        && interfaceData.getFDebit().getDebits().get(actualIndex) != null
                        && interfaceData.getFDebit().getDebits().get(actualIndex).getBits() != null
                        && interfaceData.getFDebit().getDebits().get(actualIndex).getBits().get(0).getValue() != null   ){

                    nominalBenefitText.setText(interfaceData.getFDebit().getDebits().get(actualIndex).getBits().get(0).getValue());
                    annualBenefitTitle.setText(interfaceData.getFDebit().getDebits().get(actualIndex).getBits().get(0).getTitle());
                    annualBenefitText.setText(interfaceData.getFDebit().getDebits().get(actualIndex).getBits().get(0).getDescription());
                }
            }
        }
        else {
            if (cardSelector.getSelectedCard() != null) {
                selectDebit(cardSelector.getSelectedCard().getIndex(), true);
            }

            benefitLayout.setVisibility(View.GONE);

            String nominalInterestString = getString(R.string.fixed_charge_nominal_interest) + " " + nominalRateText;
            nominalInterestText.setText(nominalInterestString);
            String annualInterestString = getString(R.string.fixed_charge_annual_interest) + " " + annualRateText;
            annualInterestText.setText(annualInterestString);
        }



        trackScreenAppear();

        // The only 695 request during setup, since onCardClicked skips it while initializing is
        // true. It needs the selector to report a selected card.
        getPresenter().requestInterface695(cardSelector.getSelectedCard().getIndex());

        this.initializing = false;
    }

    /**
     * Returns true when a purpose is chosen and the amount differs from the current charge. A
     * missing purpose shows the error and scrolls to y = 300 without checking the sum.
     */
    private boolean validateSum() {
        if (purposePicker.getSelection() == -1) {
            purposeError.setVisibility(View.VISIBLE);
            scrollView.scrollTo(0, 300);
            return false;
        }

        // Strips commas, the currency sign and every ".00" from the current amount shown in
        // sumText. For "1,500.00" the result is "1500": with selectedSum 1500 the request is
        // refused, and with 1520 it passes. An empty text, meaning no current amount, always
        // passes. Leftover text that is not a plain integer, such as "1500.50", makes parseInt
        // throw NumberFormatException.
        String neu = sumText.getText().toString().replace(",", "").replace(getString(R.string.nis_sign), "").toString().replace(".00", "");

        if (neu.equals("") || (Integer.parseInt(neu) != this.selectedSum)) {
            // Passing marks continue as pending; continueAfterLogin clears this right after.
            continuePending = true;
            return true;
        }

        // The chosen amount equals the current charge, so the error event is logged and a toast
        // refuses it.
        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_hiuv_kavua_change_sum_error_appear),
                getString(R.string.analytics_action_hiuv_kavua_change_sum_error_appear),
                getString(R.string.analytics_label_hiuv_kavua_change_sum_error_appear));

        com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast("לא ניתן לקבוע חיוב קבוע בסכום זהה לזה הקיים בכרטיס");
        return false;
    }

    /**
     * Checks the list size before get, so an index past the end gives false. A negative index
     * passes that check; initViews maps -1 to 0 before calling.
     */
    private Boolean hasDebitTexts(int index){
        // index must be inbound
        return  (interfaceData != null
                && interfaceData.getFDebit() != null
                && interfaceData.getFDebit().getDebits() != null
                && (interfaceData.getFDebit().getDebits().size() > index)
                && interfaceData.getFDebit().getDebits().get(index) != null
                && interfaceData.getFDebit().getDebits().get(index).getBits() != null
                && interfaceData.getFDebit().getDebits().get(index).getBits().get(0) != null
                && interfaceData.getFDebit().getDebits().get(index).getBits().get(0).getValue() != null   ) ;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return inflater.inflate(R.layout.fixed_charge_edit, container, false); }

    /**
     * All setup runs in initViews once the view exists, after super.onViewCreated.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
    }

    /**
     * Only some view fields are cleared here. Delayed calls such as hideKeyboard and
     * restoreSelection test sumText or sumSeekBar for null. purposePicker, cardSelector and the
     * data fields carry over into the next view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mainLayout = null;
        sumText = null;
        monthlyBillingTooltipIcon = null;
        sumSeekBar = null;
        recommendationSumText = null;
        nominalInterestText = null;
        annualInterestText = null;
        confirmButton = null;
        cancelButton = null;
    }

    /**
     * Raw changes are ignored; selectedSum follows onFormattedValueChanged, selectDebit and
     * restoreSelection instead.
     */
    @Override
    public void onValueChanged(int sum) {

    }

    /**
     * Rounds the chosen amount down to a multiple of 10 before it reaches the seek bar, so 1237
     * becomes 1230. Because Java's remainder keeps the sign, a negative value such as -15 becomes
     * -10.
     */
    @Override
    public void onLoanSumSelected(int value, boolean nudge) {
        int roundedValue = value - (value % 10);
        sumSeekBar.setValue( roundedValue );

        String.format(getString(R.string.fixed_charge_fixed_monthly_charge_sum), NumberFormat.getNumberInstance(Locale.US).format(roundedValue));
    }

    /**
     * Stores card index and sum under FIXED_CARD_INDEX and FIXED_SUM, so a recreated view restores
     * them. It then sends requestInterface655 with the card, the sum, three fixed numbers and the
     * purpose, and onResponse655 handles the answer.
     */
    void submitSelection() {
        LoadingIndicator.show(getActivity());

        if(getArguments()!=null) {
            getArguments().putInt("FIXED_CARD_INDEX", selectedCard.getIndex());
            getArguments().putInt("FIXED_SUM", selectedSum);
            getPresenter().requestInterface655(selectedCard.getIndex(), selectedSum, 3, 1, 2, purposePicker.getSelection());
        }
    }

    /**
     * index is a position in the debit list, not a card id, and must be in range because
     * get(index) runs without a size check. When that debit's first bit has a non-empty title,
     * interest labels come from the first debit and benefit labels from this one. Otherwise the
     * benefit layout hides and the interest labels use the rate texts left by the last
     * selectDebit.
     */
    @Override
    public void onCardSelected(int index) {

        this.changedIndex = index;

        if ((interfaceData != null)
                && (interfaceData.getFDebit() != null)
                && (interfaceData.getFDebit().getDebits() != null)
                && (interfaceData.getFDebit().getDebits().get(index) != null)
                && (interfaceData.getFDebit().getDebits().get(index).getBits() != null)
                && (interfaceData.getFDebit().getDebits().get(index).getBits().get(0) != null)
                && (interfaceData.getFDebit().getDebits().get(index).getBits().get(0).getTitle() != null)
                && (!"".equals(interfaceData.getFDebit().getDebits().get(index).getBits().get(0).getTitle()))) {
            benefitLayout.setVisibility(View.VISIBLE);
            showFirstDebitTexts();
            showDebitTexts(index);
        } else {
            benefitLayout.setVisibility(View.GONE);
            annualInterestTitle.setText(getString(R.string.fixed_charge_text_that_describes_the_interest_accumulated));

            String nominalInterestString = getString(R.string.fixed_charge_nominal_interest) + " " + nominalRateText;
            nominalInterestText.setText(nominalInterestString);
            String annualInterestString = getString(R.string.fixed_charge_annual_interest) + " " + annualRateText;
            annualInterestText.setText(annualInterestString);

        }
    }

    /**
     * Logs a card-selected event from the second call on, records the card and reloads its debit
     * through selectDebit. Outside initViews it also sends requestInterface695 for the new card.
     */
    @Override
    public void onCardClicked(int cardIndex, DO305.DLCards card) {

        if (cardSelectedOnce){
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_category_hiuv_kavua_card_selected),
                    getString(R.string.analytics_action_hiuv_kavua_card_selected),
                    getString(R.string.analytics_label_hiuv_kavua_card_selected) );
        }

        this.cardSelectedOnce = true;
        this.selectedCard = card;
        this.selectedBenefit = null;
        this.selectDebit(cardIndex, true);

        if(!initializing) {
            getPresenter().requestInterface695(cardIndex);
        }
    }

    /**
     * Stores the slider value rounded down to a multiple of 10, so 2345 becomes 2340. This is the
     * sum that submitSelection sends.
     */
    @Override
    public void onFormattedValueChanged(int sum) {
        this.selectedSum = sum - (sum % 10);
        String formattedSum = NumberFormat.getNumberInstance(Locale.US).format(sum);
        String.format(getString(R.string.fixed_charge_fixed_monthly_charge_sum), formattedSum);
    }

    /**
     * Saves card, sum and purpose, then sets both pending flags before continueAfterLogin. In continueAfterLogin's continue branch
     * this skips validation and analytics and submits at once.
     */
    @Override
    public void continueWithSavedForm() {
        savedCardId = selectedCard.getIndex();
        savedSum = selectedSum;
        savedPurpose = purposePicker.getSelection();

        // Uses the same keys as submitSelection, so a view recreated before the answer takes
        // initViews' saved-card path.
        getArguments().putInt("FIXED_CARD_INDEX", savedCardId);
        getArguments().putInt("FIXED_SUM", selectedSum);

        LoadingIndicator.show(getActivity());
        sumPending = continuePending = true;

        continueAfterLogin();
    }

    /**
     * Navigates back through NavigationHelper with the parent fragment and the main activity.
     */
    @Override
    public void A7() {
        com.raltevo.android.vhbuildertools.util.NavigationHelper.getInstance().navigateBack(getParentFragment(), getMainActivity());
    }

    @Override
    public void onEditTapped() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Opens LoanSumDialog with this fragment as its LoanSumListener, passing maxSum before minSum,
     * a fixed Hebrew title and the slider step.
     */
    @Override
    public void onLockedEditTapped() {
        LoanSumDialog.newInstance(getParentFragmentManager(), this, maxSum, minSum, "סכום החיוב הקבוע", false, "", jumpValue );
    }

    /**
     * Sends the cancel request directly. cancelPending stays true until continueAfterLogin's cancel branch clears
     * it.
     */
    @Override
    public void onCancelConfirmed() {
        cancelPending = true;
        LoadingIndicator.show(getActivity());
        getPresenter().requestInterface417(selectedCard.getIndex());
    }


    @Override
    public FixedChargeEditPresenter.FixedChargeEditView getPresenterView() {
        return FixedChargeEditFragment.this;
    }

    /**
     * Only ResponseStatus.SUCCESS and ResponseStatus.FAIL statuses are handled; any other status just runs LoadingIndicator.dismiss(). On
     * success the credit-law data goes to openWithArguments and Rb receives an empty bundle.
     */
    @Override
    public void onResponse453(Interface453Response response) {

        LoadingIndicator.dismiss();

        if (response.getPayload() == null || response.getPayload().getResult() == null ){
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError ) );
        }else
            if (response.getPayload().getResult().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                // buildResultBundle needs selectedCard and its debit. Its bundle goes along inside
                // openWithArguments, while openFragment gets an empty one.
                Bundle bundle = buildResultBundle();
                LoansCreditLawFragment.openWithArguments(
                                    response.getPayload(),
                                    com.raltevo.android.vhbuildertools.enums.FlowType.FIXED_CHARGE_EDIT,
                                    selectedCard.getIndex(),
                                    selectedSum,
                                    purposePicker.getSelection(),
                                    selectedCard.getNumber(),
                                    true,
                                    editMode,
                                    bundle
                                    );


                openFragment(DrillDownFragment.ScreenType.LOANS_CREDIT_LAW, new Bundle());
            }
            else if (response.getPayload().getResult().getStatus() == ResponseStatus.FAIL.getValue()){
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getPayload().getResult().getMessage());
            }
    }


    @Override
    public void continueAfterLogin() {
        // The session user level, set by onClick immediately before each button's call, picks the
        // branch. Any other level does nothing.
        switch(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel()) {
            case LoansFixChargeContinue:
                if(continuePending || validateSum()) {
                    if(!continuePending) {
                        trackContinueClick();
                    }

                    // Cleared before submitting, so the next tap validates again.
                    continuePending = false;
                    submitSelection();
                }

                break;
            case LoansFixChargeCancle:
                // cancelPending is true only after onCancelConfirmed, which has already sent a 417
                // request. This branch clears the flag and sends requestInterface417 for the same
                // card.
                if(cancelPending) {
                    cancelPending = false;
                    LoadingIndicator.show(getActivity());
                    getPresenter().requestInterface417(selectedCard.getIndex());
                } else {
                    LoadingIndicator.dismiss();

                    String dialogTitle = "כרטיס אשראי " + selectedCard.getName() + " " + selectedCard.getNumber();
                    FixedChargeCancellationDialog.show(getParentFragmentManager(), getTag(), dialogTitle);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Only code 0 navigates, and the amount sent is the seek bar's current value rather than
     * selectedSum. Code -1 shows the generic error; any other code does nothing beyond LoadingIndicator.dismiss().
     */
    @Override
    public void onResponse409(Interface409Response response) {
        LoadingIndicator.dismiss();



        if ((response.getPayload() == null) || ((response.getPayload().getResult() == null))) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        } else {
            if (response.getPayload().getResult().getCode() == 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("INTERFACE409", response.getPayload());
                bundle.putSerializable("card_selected", selectedCard);
                bundle.putInt("LOAN_AMOUNT", sumSeekBar.getCurrentValue());
                bundle.putInt( "LOAN_PURPOSE", purposePicker.getSelection() );
                bundle.putString( "LOAN_PURPOSE_TEXT", purposePicker.getSelectionText() );
                bundle.putString("LOAN_A_INTREST", annualRateText);
                bundle.putBoolean("NEW_FIXED_LOAN", newFixedLoan);
                bundle.putString("LOAN_N_INTREST", nominalRateText);
                openFragment(DrillDownFragment.ScreenType.FIXED_CHARGE_CONFIRMATION, bundle);
            } else if(response.getPayload().getResult().getCode() == -1) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
            }
        }
    }


    /**
     * On code 0, the result bundle plus the approval number, and the lead and upsale when present,
     * is stored with setBundleTwo. The success screen then opens with an empty bundle, so that
     * data reaches it only through the session. Code -1 shows the server message; other codes only
     * hide the indicator.
     */
    @Override
    public void onResponse416(Interface416Response response) {
        LoadingIndicator.dismiss();
        if ((response.getPayload() == null) || (response.getPayload().getGeneral() == null) || (response.getPayload().getLAppr() == null) ) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        } else {
            if (response.getPayload().getGeneral().getCode() == 0) {
                Bundle bundle = buildResultBundle();
                bundle.putString("APPROVAL_NUM", response.getPayload().getLAppr().getApprovalNumber());
                if(response.getPayload() != null && response.getPayload().getLead() != null)
                    bundle.putSerializable("APPROVAL_LEAD", response.getPayload().getLead());
                if(response.getPayload() != null && response.getPayload().getUpsale() != null )
                    bundle.putSerializable("APPROVAL_UPSALE", response.getPayload().getUpsale());
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setBundleTwo(bundle);
                openFragment(DrillDownFragment.ScreenType.FIXED_CHARGE_SUCCESS, new Bundle() );
            }  else if(response.getPayload().getGeneral().getCode() == -1) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getPayload().getGeneral().getMessage());
            }
        }
    }

    /**
     * Checks in a fixed order: approval offer dialog, then credit law, then direct approval. Only
     * the first one present is used. Codes other than 0 and -1 do nothing beyond LoadingIndicator.dismiss().
     */
    @Override
    public void onResponse655(Interface655Response response) {
        LoadingIndicator.dismiss();

        if (response.getPayload().getResult().getCode() == 0) {
            if (response.getPayload().getApprovalOffer() != null) {
                // The offer dialog uses approvalListener, which sends requestInterface455 and, on
                // APPROVE, also requestDebit.
                CreditLawDialogFragment.show(getChildFragmentManager(), new CreditLawDataModel(response.getPayload().getApprovalOffer()), approvalListener);
            } else if (response.getPayload().getCreditLaw() != null) {
                Bundle bundle = buildResultBundle();
                LoansCreditLawFragment.openWithArguments(
                                    response.getPayload().getCreditLaw(),
                                    com.raltevo.android.vhbuildertools.enums.FlowType.FIXED_CHARGE_EDIT,
                                    selectedCard.getIndex(),
                                    selectedSum,
                                    purposePicker.getSelection(),
                                    selectedCard.getNumber(),
                                    true,
                                    editMode,
                                    bundle
                                    );
                openFragment(DrillDownFragment.ScreenType.LOANS_CREDIT_LAW, new Bundle());
            } else if (response.getPayload().getApproval() != null) {
                Interface416Response.DO approval = response.getPayload().getApproval();
                Bundle bundle = buildResultBundle();
                bundle.putString("APPROVAL_NUM", approval.getLAppr().getApprovalNumber());
                if (approval.getLead() != null)
                    bundle.putSerializable("APPROVAL_LEAD", approval.getLead());
                if (approval.getUpsale() != null)
                    bundle.putSerializable("APPROVAL_UPSALE", approval.getUpsale());
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setBundleTwo(bundle);
                openFragment(DrillDownFragment.ScreenType.FIXED_CHARGE_SUCCESS, new Bundle());
            }
        } else if (response.getPayload().getResult().getCode() == -1) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getPayload().getResult().getMessage());
        }
    }

    /**
     * On NavigateToLogin, registerSessionFlow runs first, and the flag is still passed to k afterwards.
     */
    @Override
    public void showError(BaseResponse.CR result) {
        if (result.getFlag().intValue() == NavigationAction.NavigateToLogin.getValue()){
            registerSessionFlow(this);
        }
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());
    }

    /**
     * The cast fails unless getBasePresenter() returns a FixedChargeEditPresenter.
     */
    @Override
    public FixedChargeEditPresenter getPresenter() {
        return (FixedChargeEditPresenter) getBasePresenter();
    }

    /**
     * Needs a result and an approval in the payload. Code 0 opens the cancellation screen with the
     * approval number and legal text plus card and purpose. Code -1 shows the server message;
     * other codes only hide the indicator.
     */
    @Override
    public void onResponse417(Interface417Response response) {
        LoadingIndicator.dismiss();
        if ((response.getPayload()== null) || (response.getPayload().getResult() == null) || (response.getPayload().getApproval() == null)) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        } else {
            if (response.getPayload().getResult().getCode() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("APPROVAL_NUM", response.getPayload().getApproval().getApprovalNumber());
                bundle.putString("LEGAL_TEXT", response.getPayload().getApproval().getLegalText());
                bundle.putSerializable("card_selected", selectedCard);
                bundle.putInt("LOAN_PURPOSE", purposePicker.getSelection());
                bundle.putString( "LOAN_PURPOSE_TEXT", purposePicker.getSelectionText() );
                openFragment(DrillDownFragment.ScreenType.FIXED_CHARGE_CANCEL, bundle);
            }  else if(response.getPayload().getResult().getCode() == -1) {
                com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getPayload().getResult().getMessage());

            }
        }
    }


    /**
     * The 455 answer is ignored; the screen takes no action on it.
     */
    @Override
    public void onResponse455(Interface455Response response) {

    }

    @Override
    public void saveFormState() {

    }

    @Override
    public void onLoanSumDismissed() {
        // Hides the keyboard 100 ms later on the calling thread's looper.
        new Handler( Looper.myLooper() ).postDelayed(this::hideKeyboard, 100);
    }

    @Override
    public void onClick(View v) {
        resetFocus();

        switch(v.getId()) {
            // This icon matches no tooltip, so a tap only runs resetFocus.
            case R.id.fixed_charge_edit_monthly_billing_tooltip_icon:
                break;
            case R.id.fixed_charge_edit_recommendation_tooltip_icon:
                showTooltip(v, getString(R.string.fixed_charge_tooltip), getString(R.string.fixed_charge_a_recommendation_));
                break;
            // Both nominal icons share one tooltip, as both annual icons do below.
            case R.id.fixed_charge_edit_nominal_interest_tooltip_icon:
            case R.id.fixed_charge_edit_nominal_benefit_tooltip_icon:
                showTooltip(v, getString(R.string.fixed_charge_tooltip_n), getString(R.string.fixed_charge_edit_interest_nominal));
                break;
            case R.id.fixed_charge_edit_annual_interest_tooltip_icon:
            case R.id.fixed_charge_edit_annual_benefit_tooltip_icon:
                showTooltip(v, getString(R.string.fixed_charge_tooltip_a), getString(R.string.fixed_charge_edit_annual_interest));
                break;
            // r3 must come before continueAfterLogin, because continueAfterLogin branches on y0().
            case R.id.fixed_charge_edit_button_confirm:
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.LoansFixChargeContinue);
                continueAfterLogin();
                break;
            case R.id.fixed_charge_edit_chargeback_button_cancel:
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.LoansFixChargeCancle);
                continueAfterLogin();
                break;
            default:
                break;
        }
    }

    /**
     * Returns false, so the touch is not consumed and the layout's own handling goes on.
     */
    @Override
    public boolean onTouch(View v, MotionEvent evt) {
        resetFocus();

        return false;
    }

    /**
     * Called back by the purpose picker. When there is selection text, it is logged as the event
     * label. Then the error shown by validateSum is hidden, and getSelectionPosition is saved in
     * the presenter so initViews and restoreSelection can pass it back to setSelection.
     */
    @Override
    public void peek() {
        if (purposePicker.getSelectionText() != null )
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_hiuv_kavua_reason_selected),
                    getString(R.string.analytics_action_hiuv_kavua_reason_selected),
                    purposePicker.getSelectionText());

        purposeError.setVisibility(View.GONE);
        getPresenter().setSelectedIndex(purposePicker.getSelectionPosition());
        resetFocus();
    }
}
