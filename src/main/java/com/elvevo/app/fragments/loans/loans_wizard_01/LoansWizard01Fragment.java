/*
 * Runs the first step of a loan request: it shows the loan offers passed in its arguments, builds
 * a card list from the session's cards whose index matches a loan id, and lets the user pick a
 * card, sum, number of payments, deferral month and purpose while showing the computed monthly
 * payment. A card pick flows through onCardClicked, selectLoan and bindLoanData, which set the
 * picker ranges and the sum, payment and rate fields that updateMonthlyPayment and submitLoan
 * read. Button clicks first store an action level in the session, and continueAfterLogin
 * dispatches on it to submit through the presenter or to open the contact screen. Replies come
 * back in showOffer and lead to a credit-law agreement dialog, the next wizard screen, or an error
 * dialog. Selections are also written under LOAN_* keys of the fragment's own arguments so that a
 * view built later can restore them.
 */
package com.elvevo.app.fragments.loans.loans_wizard_01;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.enums.ProfileEventType;
import com.raltevo.android.vhbuildertools.Qf.c;
import com.raltevo.android.vhbuildertools.da.LoanSliderListener;
import com.raltevo.android.vhbuildertools.da.LoanPurposeListener;
import com.raltevo.android.vhbuildertools.creditlaw.BaseCreditLawFragment;
import com.raltevo.android.vhbuildertools.creditlaw.CreditLawDataModel;
import com.raltevo.android.vhbuildertools.creditlaw.ApproveConditionsListener;
import com.raltevo.android.vhbuildertools.creditlaw.CreditLawDialogFragment;
import com.raltevo.android.vhbuildertools.popups.LoanSumDialog;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.listeners.LoanSumListener;
import com.google.gson.Gson;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.activities.interceptor.PushClickReceiver;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.models.app.PushObject;
import com.elvevo.app.models.requests.Interface413Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface411Response;
import com.elvevo.app.models.response.Interface413Response;
import com.elvevo.app.views.credit_card_selector.CardSelectorAdapter;
import com.elvevo.app.views.credit_card_selector.CreditCardSelectorDL;
import com.elvevo.app.views.delay_picker.DelayPicker;
import com.elvevo.app.views.purpose_picker.LoanPurposePicker;
import com.elvevo.app.views.seekbar_floater_light.SeekBarFloater2;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Implements every picker, dialog and card-selector callback itself, so those views and dialogs
 * report straight back into this instance's fields.
 */
public class LoansWizard01Fragment extends c implements LoansWizard01Presenter.View2, View.OnClickListener, CardSelectorAdapter.CardClickListener,
        LoanSliderListener, LoanSumListener, LoanPurposeListener, DelayPicker.DelayChangeListener, FailWithApproveDialog.FailApproveOkListener {

    /**
     * Inflated once and reused by onCreateView, so initViews runs only while this is null;
     * onOkResult clears it to force a rebuild.
     */
    private View cachedView;
    private TextView paymentText;
    private SeekBarFloater2 sumPicker;
    private SeekBarFloater2 paymentsPicker;
    private DelayPicker delayPicker;
    private View delayLayout;
    private View scrollView;
    private TextView bottomText;
    private TextView continueButton;
    private TextView titleText;
    private LoanPurposePicker purposePicker;
    private TextView purposeError;
    /**
     * Set in initViews from the "INTERFACE411" argument; updateMonthlyPayment dereferences it in
     * its fallback branch, so that must not run before initViews.
     */
    private Interface411Response.DO loanData = null;
    /**
     * Loan ids in the order of loanData.getLoans(); initViews looks up a stored card index here to
     * find the selector position to restore.
     */
    private ArrayList<Integer> loanIds;
    private CreditCardSelectorDL cardSelector;
    /**
     * Filled only while empty, so running initViews again on the same instance after onOkResult
     * reuses the cards instead of adding duplicates.
     */
    private List<DO305.DLCards> cardList = new ArrayList<>();
    private DO305.DLCards selectedCard;
    private Interface411Response.Loan selectedLoan;
    /**
     * Number of payments chosen, not a money amount; it is passed as the payments count to
     * monthlyPayment and to the presenter.
     */
    private int loanPayment;
    private int maxPayments;
    private int minPayments;
    private int loanSum;
    private int maxSum;
    private int minSum;
    /**
     * Zero until bindLoanData runs, and updateMonthlyPayment treats zero as "no rate yet" and
     * shows the suggestion text instead.
     */
    private double monthlyRate;
    private androidx.appcompat.app.AlertDialog failDialog;
    private String failMessage;
    /**
     * Reset to false in initViews so the automatic first card selection is not logged as a change;
     * every later onCardClicked call is logged.
     */
    private boolean cardChanged;
    /**
     * Stops showFailPopup from stacking a second dialog; set only once the dialog is shown and
     * cleared by its dismiss listener.
     */
    private boolean popupShown;

    /**
     * Stores the offers under "INTERFACE411", the key initViews reads; initViews calls toString on
     * the value, so it must be non-null.
     */
    public static Bundle createArgs(Interface411Response.DO loanData) {
        Bundle args = new Bundle();
        args.putSerializable("INTERFACE411", loanData);
        return args;
    }

    /**
     * Annuity payment: sum times rate times (1+rate)^n, divided by (1+rate)^n minus 1. Example:
     * sum 12000, 12 payments, rate 0.01 gives (1.01)^12 ≈ 1.126825, so 12000 × 0.01 × 1.126825 /
     * 0.126825 ≈ 1066.19. A rate of 0 makes both parts zero and yields NaN, which
     * updateMonthlyPayment avoids by checking the rate first.
     */
    public static double monthlyPayment(final int sum, final int payments, final double rate) {
        return sum * rate * Math.pow(1 + rate, payments) / (Math.pow(1 + rate, payments) - 1);
    }

    /**
     * Always attaches a Bundle, because the fragment later writes LOAN_* values into
     * getArguments() and would fail on null.
     */
    public static LoansWizard01Fragment newInstance(final Bundle args) {
        final LoansWizard01Fragment fragment = new LoansWizard01Fragment();

        if (args != null) {
            fragment.setArguments(args);
        } else {
            fragment.setArguments(new Bundle());
        }

        return fragment;
    }

    /**
     * Shows the formatted payment only when sum, payment count and rate are all nonzero; otherwise
     * it shows the server's suggestion text if present, and leaves the text unchanged when that is
     * empty too.
     */
    private void updateMonthlyPayment() {
        if (loanSum != 0 && loanPayment != 0 && monthlyRate != 0) {
            String paymentTextString = String.format(getString(R.string.loans_wizard_suggestion_monthly_pay_format), monthlyPayment(loanSum, loanPayment, monthlyRate));
            paymentText.setText(paymentTextString);
        } else if (!TextUtils.isEmpty(loanData.getSuggestionText())) {
            paymentText.setText(loanData.getSuggestionText());
        }
    }

    /**
     * Account status 2 opens the fail popup and returns true; onCardClicked ignores the result,
     * while validateSelection uses it to block submission.
     */
    private boolean handleCardBlocked(DO305.DLCards card) {
        if (card.getAcStatus() == 2) {
            showFailPopup();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Saves the same LOAN_* values as submitLoan so a later view can restore them, but writes -1
     * for the card when none is selected, and passes no extra arguments to the contact screen.
     */
    private void navigateToContactMe() {
        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().trackScreen(getString(R.string.analytics_loan_contact));
        int purpose = -1;
        try {
            purpose = purposePicker.getSelection();
        } catch (Exception e) {
        }
        getArguments().putInt("LOAN_CARD_INDEX", selectedCard != null ? selectedCard.getIndex() : -1);
        getArguments().putInt("LOAN_SUM", loanSum);
        getArguments().putInt("LOAN_PAYMENT", loanPayment);
        getArguments().putInt("LOAN_DEF_MONTH_POSITION", delayPicker.getSelectedPosition());
        getArguments().putInt("LOAN_REASON_CODE", purpose);
        openFragment(DrillDownFragment.ScreenType.LOANS_CONTACT_ME, null);
    }

    /**
     * Both approve variants send OK and everything else sends NOT_OK, and the loan is submitted in
     * every case. Short-term approval and disapproval also call LoadingIndicator.dismiss() and show() after
     * submitting.
     */
    ApproveConditionsListener agreementListener = new ApproveConditionsListener() {
        @Override
        public void approveConditions(@NotNull BaseCreditLawFragment.ApproveChoice action, @NotNull String signature) {
            Interface413Request.AgreeType agree = (action == BaseCreditLawFragment.ApproveChoice.APPROVE || action == BaseCreditLawFragment.ApproveChoice.APPROVE_SHORT_TERM) ? Interface413Request.AgreeType.OK : Interface413Request.AgreeType.NOT_OK;
            submitLoan(agree, signature);

            // Only plain APPROVE leaves the screen open after submitting; the short-term approval
            // and the disapproval close it straight away.
            if (action == BaseCreditLawFragment.ApproveChoice.APPROVE_SHORT_TERM || action == BaseCreditLawFragment.ApproveChoice.DISAPPROVE) {
                LoadingIndicator.dismiss();
                closeScreen();
            }
        }
    };

    /**
     * With null agree and signature the plain request is sent; both must be set to send the
     * agreement request. Selections are first written under the LOAN_* keys of getArguments(), where
     * initViews and restoreSavedState read them back. If the month fails to parse it stays 0, and
     * if the picker throws the purpose stays -1.
     */
    private void submitLoan(Interface413Request.AgreeType agree, String signature) {
        // When validation fails nothing is sent and no loading indicator is shown;
        // validateSelection has already shown the purpose error or the fail popup.
        if (validateSelection()) {
            LoadingIndicator.show(getActivity());
            int month = 0;
            try {
                month = Integer.parseInt(delayPicker.getSelected());
            } catch (Exception e) {
            }

            int purpose = -1;
            try {
                purpose = purposePicker.getSelection();
            } catch (Exception e) {
            }

            // validateSelection already dereferenced selectedCard, so reaching this line means a
            // card was picked.
            getArguments().putInt("LOAN_CARD_INDEX", selectedCard.getIndex());
            getArguments().putInt("LOAN_SUM", loanSum);
            getArguments().putInt("LOAN_PAYMENT", loanPayment);
            getArguments().putInt("LOAN_DEF_MONTH_POSITION", delayPicker.getSelectedPosition());
            getArguments().putInt("LOAN_REASON_CODE", purpose);

            // agreementListener passes both values after the credit-law dialog, while
            // continueAfterLogin passes null for both and so sends the plain request.
            if (agree != null && signature != null) {
                getPresenter().submitLoanRequestWithAgreement(selectedCard.getIndex(), loanSum, loanPayment, month, purpose, agree, signature);
            } else {
                getPresenter().submitLoanRequest(selectedCard.getIndex(), loanSum, loanPayment, month, purpose);
            }
        }
    }

    /**
     * Finds the first loan whose id equals loanId and binds its first LoanData entry with server
     * defaults. The continue button is shown only when that entry has both sum and payment ranges,
     * and otherwise it is hidden and nothing is bound.
     */
    private void selectLoan(final int loanId) {
        selectedLoan = null;
        for (Interface411Response.Loan loan : loanData.getLoans()) {
            if (loan.getLoanId() == loanId) {
                selectedLoan = loan;
                break;
            }
        }
        if (selectedLoan != null && selectedLoan.getLoanData() != null && selectedLoan.getLoanData().get(0) != null
                &&
                selectedLoan.getLoanData().get(0).getSum() != null && selectedLoan.getLoanData().get(0).getPayments() != null) {
            continueButton.setVisibility(View.VISIBLE);
            bindLoanData(selectedLoan.getLoanData().get(0), true);
            String delayString = selectedLoan.getPaymentOptions();
            // The payment options are a comma-separated list; "1,2,3" becomes three picker items,
            // while an empty string or "0" hides the deferral row.
            if (delayString != null && !delayString.equals("") && !delayString.equals("0")) {
                delayLayout.setVisibility(View.VISIBLE);
                delayPicker.setData(delayString.split(","));
                // Registers this fragment so that later deferral picks arrive in onDelaySelected
                // and rebind the matching LoanData.
                delayPicker.setmUpdateDelay(this);
                delayPicker.setSelectedItem(0);
            } else {
                delayLayout.setVisibility(View.GONE);
            }

            updateMonthlyPayment();
        } else {
            continueButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sets rate, sum range and payment range from one LoanData entry; a rate of 6 becomes 0.005
     * per month. With setDefaultValues, as selectLoan passes, the sum and payment count reset to
     * the server values. Without it, as onDelaySelected passes, the user's values stay, but a
     * payment count above the new maximum drops to that maximum, e.g. 36 with a maximum of 24
     * becomes 24. The sum is not clamped and a count below the minimum is not raised.
     */
    private void bindLoanData(Interface411Response.LoanData loanData, boolean setDefaultValues) {
        // annual percentage rate to a monthly fraction
        monthlyRate = loanData.getRate() / 1200.0;
        maxSum = loanData.getSum().getMax();
        minSum = loanData.getSum().getMin();
        sumPicker.setNoFormat(getString(R.string.loans_progress_bar_floater_number_format));
        sumPicker.setMinMaxFormat(getString(R.string.loans_progress_bar_floater_value_format_nis));
        sumPicker.setValueFormat(getString(R.string.loans_progress_bar_floater_nis));
        sumPicker.setRange(minSum, maxSum);
        sumPicker.setJump(loanData.getSum().getJump());
        if (setDefaultValues) {
            sumPicker.setValue(loanData.getSum().getValue());
            this.loanSum = loanData.getSum().getValue();
        }
        sumPicker.setEditable(true);

        paymentsPicker.setRange(loanData.getPayments().getMin(), loanData.getPayments().getMax());
        maxPayments = loanData.getPayments().getMax();
        minPayments = loanData.getPayments().getMin();
        paymentsPicker.setValueFormat(getString(R.string.loans_progress_bar_floater_value_format_payments));
        if (setDefaultValues) {
            paymentsPicker.setValue(loanData.getPayments().getValue());
            this.loanPayment = loanData.getPayments().getValue();
        } else if (loanPayment > maxPayments) {
            paymentsPicker.setValue(maxPayments);
            this.loanPayment = maxPayments;
        }

        paymentsPicker.setJump(loanData.getPayments().getJump());
        paymentsPicker.setPaymentEditable(true);
    }

    /**
     * Builds a new dialog each time with the offers' fail message. Its OK button dismisses it and
     * calls onOkResult with result code 12, which broadcasts a push-click intent for the selected
     * card.
     */
    private void showFailPopup() {
        if (!popupShown) {
            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
            final View customViews = LayoutInflater.from(getContext()).inflate(R.layout.fail_with_approve_btn_popup, null, false);
            builder.setView(customViews);
            failDialog = builder.create();
            customViews.findViewById(R.id.fail_with_approve_popup_title_layout).setVisibility(View.GONE);
            customViews.findViewById(R.id.fail_with_approve_popup_error_icon).setVisibility(View.VISIBLE);

            final TextView text1 = (TextView) customViews.findViewById(R.id.fail_with_approve_popup_text1);
            text1.setText(failMessage);

            final TextView okButton = (TextView) customViews.findViewById(R.id.fail_with_approve_popup_ok_button);
            okButton.setText(R.string.activate_card_dialog_btn);

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    failDialog.dismiss();
                    onOkResult(0, 12);
                }
            });

            failDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    popupShown = false;
                }
            });
            if (!failDialog.isShowing()) {
                failDialog.show();
                popupShown = true;
            }
        }
    }

    @Override
    public void onCardSelected(int step) {

    }

    /**
     * Reads the offers, builds the card list, selects a card either from a stored index or the
     * first one, and wires the listeners. Everything after reading the offers is skipped when the
     * loan list is null or empty, so the screen then has no card selector adapter and no continue
     * click handler.
     */
    private void initViews(View v) {
        setToolbarTitleRes(4);
        setTitleRes(R.string.loans_wizards_title);

        // Cleared before the automatic first selection below, so onCardClicked logs nothing for
        // it.
        cardChanged = false;

        com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().trackScreen(getString(R.string.analytics_loan_details));

        paymentText = (TextView) v.findViewById(R.id.loans_wizard_suggestion_payment);
        sumPicker = (SeekBarFloater2) v.findViewById(R.id.loans_wizard_suggestion_sum_picker);
        paymentsPicker = (SeekBarFloater2) v.findViewById(R.id.loans_wizard_suggestion_payments_picker);
        delayPicker = (DelayPicker) v.findViewById(R.id.loans_wizard_suggestion_delay_picker);
        delayLayout = v.findViewById(R.id.loans_wizard_suggestion_delay_picker_layout);
        scrollView = v.findViewById(R.id.loans_wizard_1_scroll);
        bottomText = (TextView) v.findViewById(R.id.loans_wizard_02_loan_bottem_text);
        continueButton = (TextView) v.findViewById(R.id.loans_wizard_suggestion_button_continue);
        titleText = (TextView) v.findViewById(R.id.wiz1_TTt);
        purposePicker = (LoanPurposePicker) v.findViewById(R.id.loans_wizard_suggestion_purpose_picker);
        purposeError = (TextView) v.findViewById(R.id.loans_wizard_suggestion_purpose_er);
        v.findViewById(R.id.loans_wizard_suggestion_contact_me).setOnClickListener(this);

        // toString is called on the next line, so the "INTERFACE411" argument must be present.
        loanData = (Interface411Response.DO) getArguments().getSerializable("INTERFACE411");
        App.logDebug("Interface411Response= " + loanData.toString());
        failMessage = loanData.getFailMessage();
        if (loanData.getLoans() != null && loanData.getLoans().size() != 0) {
            loanIds = new ArrayList<>();
            for (Interface411Response.Loan l : loanData.getLoans()) {
                loanIds.add(l.getLoanId());
            }

            purposePicker.setReasons(loanData.getPurposes(), this);

            continueButton.setText(loanData.getContinueText());
            if (loanData.getTitleText() != null) {
                titleText.setText(loanData.getTitleText());
            }


            // For each loan in order, every session card whose index equals that loan's id and
            // that has a loan explanation yields one copy in cardList. Position k of cardList
            // matches position k of loanIds only when each loan yields exactly one card.
            if (cardList.isEmpty()) {
                for (int i = 0; i < loanIds.size(); i++) {
                    for (DO305.DLCards card : com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getCards()) {
                        Interface411Response.LoanExplanation le = loanData.getLoans().get(i).getLoanData() != null && loanData.getLoans().get(i).getLoanData().get(0) != null
                                ? loanData.getLoans().get(i).getLoanData().get(0).getLoanExplanation() : null;
                        if (card != null && loanIds.get(i).intValue() == card.getIndex() && loanData.getLoans().get(i).getLoanData() != null && loanData.getLoans().get(i).getLoanData().get(0) != null) {
                            if (le != null) {
                                final String cardName = le.getCardName();
                                final String rate = le.getInterestRate();
                                final String minRate = le.getMinInterestRate();
                                final String loanExtraData;
                                // With no rate and no minimum rate only the card name is
                                // formatted. With a rate only, name and rate are formatted. When a
                                // minimum rate exists, the range format gets minRate and rate.
                                if (TextUtils.isEmpty(rate) && TextUtils.isEmpty(minRate)) {
                                    loanExtraData = String.format(getString(R.string.loans_wizard_01_card_text_format), cardName);
                                } else if (TextUtils.isEmpty(minRate)) {
                                    loanExtraData = String.format(getString(R.string.loans_wizard_01_card_text_format_interest), cardName, rate);
                                } else {
                                    loanExtraData = String.format(getString(R.string.loans_wizard_01_card_text_format_interest_range), cardName, minRate, rate);
                                }

                                card.setLoanExtraData(new DO305.MySpannableString(loanExtraData, cardName, rate));
                                // copy through JSON so the list holds its own instance of the card
                                final Gson gson = new Gson();
                                // Gson copies only the fields it serializes, so fields marked
                                // transient are not carried into the list's copy.
                                String cardJsonString = gson.toJson(card, DO305.DLCards.class);
                                DO305.DLCards differentCopy = gson.fromJson(cardJsonString, DO305.DLCards.class);
                                cardList.add(differentCopy);
                            }
                        }
                    }
                }
            }

            // Restores the purpose position that peek stored in the presenter, so a rebuilt view
            // keeps the user's purpose.
            if (getPresenter().getSelectedIndex() != -1) {
                purposePicker.setSelection(getPresenter().getSelectedIndex());
            }

            cardSelector = (CreditCardSelectorDL) v.findViewById(R.id.loans_wizard_CraditCardSelector);
            cardSelector.setSelectableAdapter(cardList, getParentFragmentManager(), getTag());

            // A non-negative index means submitLoan or navigateToContactMe saved a selection
            // earlier. restoreSavedState resets it to -1, so only the next view build takes this
            // branch.
            final int index = getArguments().getInt("LOAN_CARD_INDEX", -1);
            int position;
            if (index >= 0) {
                // same card return
                position = loanIds.lastIndexOf(index);
                // The position is where the stored card index last appears among the loan ids,
                // e.g. loanIds [5, 7, 5] with stored 5 gives 2, and an absent index gives -1. This
                // branch does not call onCardClicked, so selectedCard and selectedLoan keep
                // whatever this instance already held.
                cardSelector.setSelectedCard(position);
                // The restore runs 100 ms later on the current thread's looper, after initViews
                // has returned.
                Handler h = new Handler(Looper.myLooper());
                h.postDelayed(() -> {
                    restoreSavedState();
                }, 100);
            } else {
                // The first card is paired with the first loan id, so this relies on the first
                // loan having produced the first card.
                if (!cardList.isEmpty() && cardList.get(0) != null) {
                    cardSelector.setSelectedCard(0);
                    onCardClicked(loanIds.get(0), cardList.get(0));
                }
            }


            sumPicker.setListener(this);
            paymentsPicker.setListener(this);
            updateMonthlyPayment();

            // The continue button gets its click handler only if a card is selected by now, while
            // contact-me was wired unconditionally above.
            if (selectedCard != null) {
                continueButton.setOnClickListener(this);
            }

            if (loanData.getBottomText() != null) {
                bottomText.setText(loanData.getBottomText());
                bottomText.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The purpose is checked first, showing its error and scrolling to y = 300. The blocked-card
     * popup therefore appears only once a purpose is chosen.
     */
    private boolean validateSelection() {
        if (purposePicker.getSelection() == -1) {
            purposeError.setVisibility(View.VISIBLE);
            scrollView.scrollTo(0, 300);
            return false;
        }

        return !handleCardBlocked(selectedCard);
    }

    /**
     * Message code 12 opens a dialog with a dedicated button; 12 is also the result code
     * onOkResult acts on. Otherwise a cannot-give-loan popup wins over the plain error toast.
     */
    private void handleError(Interface413Response response) {
        if (response.getPayload().getResult().getMessageText() == 12) {
            FailWithApproveDialog.setPendingCancelable(true);
            FailWithApproveDialog.showWithErrorIcon(getParentFragmentManager(), getTag(), null,
                    response.getPayload().getResult().getErrorMessage(), null,
                    response.getPayload().getResult().getMessageText(),
                    getString(R.string.loans_wizard_02_error_rc_12_btn), true);
        } else if (response.getPayload().getCantGiveLoanPopup() != null) {
            showOptOutDialog(response.getPayload().getCantGiveLoanPopup());
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getPayload().getResult().getErrorMessage());
        }
    }

    /**
     * A credit-law block opens the agreement dialog, whose choice re-enters submitLoan with an
     * agreement type and signature. Otherwise an offer opens the next wizard step with the card,
     * current sum, deferral month and the whole response. When neither is present nothing happens.
     */
    private void handleSuccess(Interface413Response.DO data) {
        if (data.getDO454() != null) {
            CreditLawDialogFragment.show(getChildFragmentManager(), new CreditLawDataModel(data.getDO454()), agreementListener);
        } else if (data.getOffer() != null) {
            int delay = 0;
            if (delayPicker != null) {
                delay = Integer.parseInt(delayPicker.getSelected());
            }
            final Bundle arguments = new Bundle();
            arguments.putSerializable("card_selected", selectedCard);
            arguments.putInt("LOAN_AMOUNT", sumPicker.getCurrentValue());
            arguments.putInt("LOAN_DELAY", delay);
            arguments.putSerializable("INTERFACE413", data);
            openFragment(DrillDownFragment.ScreenType.LOANS_WIZARD_02, arguments);
        }
    }

    /**
     * Reads back the values written by submitLoan or navigateToContactMe and applies them to the
     * pickers and fields. It then clears the card index so later view builds fall back to the
     * first card.
     */
    private void restoreSavedState() {
        int sum = getArguments().getInt("LOAN_SUM", -1);
        int payments = getArguments().getInt("LOAN_PAYMENT", -1);
        int delayPos = getArguments().getInt("LOAN_DEF_MONTH_POSITION", -1);

        sumPicker.setValue(sum);
        loanSum = sum;
        paymentsPicker.setValue(payments);
        loanPayment = payments;
        delayPicker.setSelectedItem(delayPos);
        purposePicker.setSelection(getPresenter().getSelectedIndex());
        getArguments().putInt("LOAN_CARD_INDEX", -1);
    }

    /**
     * Uses paymentText only for its window token, so it does nothing before initViews has bound
     * the views.
     */
    private void hideKeyboard() {
        if (paymentText != null) {
            final InputMethodManager imm = (InputMethodManager) App.getRegisteredActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(paymentText.getWindowToken(), 0);
            }
        }
    }

    /**
     * Builds a non-cancelable dialog whose only visible action closes this screen. The cancel
     * button is INVISIBLE rather than GONE, so it keeps its place in the layout.
     */
    private void showOptOutDialog(Interface413Response.Popup popup) {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setCancelable(false);
        final View customViews = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_budget_optout_confirm, null);
        customViews.findViewById(R.id.popup_img).setVisibility(View.VISIBLE);
        customViews.findViewById(R.id.dialog_opt_out_title).setVisibility(View.GONE);
        customViews.findViewById(R.id.btn_cancle_opt_out).setVisibility(View.INVISIBLE);

        final TextView text = (TextView) customViews.findViewById(R.id.dialog_opt_out_text);
        text.setText(popup.getMessage());

        final TextView confirmBtn = (TextView) customViews.findViewById(R.id.btn_approve_opt_out);
        builder.setView(customViews);
        final androidx.appcompat.app.AlertDialog dialog = builder.create();
        confirmBtn.setText(popup.getButton().getText());
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                closeScreen();
            }
        });
        dialog.show();
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.LOANS_WIZARD_01;
    }

    /**
     * Opens the payment-count dialog between minPayments and maxPayments with the payment flag
     * true, so a chosen value lands in the payment branch of onLoanSumSelected.
     */
    @Override
    public void onEditTapped() {
        LoanSumDialog.newInstance(getParentFragmentManager(), this, maxPayments, minPayments, getString(R.string.loans_wizard_popup_payments_title), true, String.format(getString(R.string.loans_wizard_suggest_payment_format), maxPayments), 1);
    }

    @Override
    public void showLoading() {

    }

    /**
     * The month value is matched against LoanData ids of the selected loan, and the first match is
     * bound without resetting the user's values. No match changes nothing, and selectedLoan must
     * be set before any deferral pick.
     */
    @Override
    public void onDelaySelected(int month) {
        for (Interface411Response.LoanData data : selectedLoan.getLoanData()) {
            if (data.getId() == month) {
                bindLoanData(data, false);
                updateMonthlyPayment();
                break;
            }
        }
    }

    /**
     * A blocked card still becomes the selection after its popup is shown; submission is stopped
     * later by validateSelection. loanIndex is used as a loan id, not a list position.
     */
    @Override
    public void onCardClicked(int loanIndex, DO305.DLCards card) {
        if (cardChanged) {
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_loan_details),
                    getString(R.string.analytics_action_notif_screen),
                    getString(R.string.analytics_label_loan_change_card));
        }

        cardChanged = true;

        selectedCard = card;
        handleCardBlocked(card);
        selectLoan(loanIndex);
    }

    /**
     * Opens the sum dialog with the payment flag false. The hint shows maxSum with US grouping,
     * e.g. 50000 as "50,000".
     */
    @Override
    public void onLockedEditTapped() {
        LoanSumDialog.newInstance(getParentFragmentManager(), this, maxSum, minSum, "", false, String.format(getString(R.string.loans_wizard_suggest_sum_format), NumberFormat.getNumberInstance(Locale.US).format(maxSum)), 1);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The flag picks which field and picker to update, so a payment-count result never changes the
     * sum and the reverse.
     */
    @Override
    public void onLoanSumSelected(int value, boolean isPayment) {
        if (isPayment) {
            loanPayment = value;
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_loan_details),
                    getString(R.string.analytics_action_notif_screen),
                    getString(R.string.analytics_label_loan_payment_edit));
            paymentsPicker.setValue(value);
        } else {
            com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_loan_details),
                    getString(R.string.analytics_action_notif_screen),
                    getString(R.string.analytics_label_loan_sum_edit));
            sumPicker.setValue(value);
            loanSum = value;
        }
        updateMonthlyPayment();
    }

    /**
     * With NEW_LOAN set, back is consumed here and goes to the parent container or the home page;
     * otherwise the base behaviour decides.
     */
    @Override
    public boolean shouldInterceptBack() {
        if (getArguments().getBoolean("NEW_LOAN")) {
            if (getParentFragment() instanceof com.elvevo.app.fragments.ContainerFragment) {
                ((com.elvevo.app.fragments.ContainerFragment) getParentFragment()).handleChildBack();
            } else {
                getMainActivity().navigateToScreenDeferred(MainActivity.Screen.HOME_PAGE);
            }

            return true;
        }

        return super.shouldInterceptBack();
    }

    @Override
    public LoansWizard01Presenter getPresenter() {
        return (LoansWizard01Presenter) getBasePresenter();
    }

    @Override
    public void showError(final BaseResponse.CR cr) {
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, cr.getFlag());
    }

    @Override
    public void showOffer(Interface413Response response) {
        // Dismissed before anything else, so the indicator shown by submitLoan goes away for every
        // reply shape.
        LoadingIndicator.dismiss();
        if (response.getPayload() != null && response.getPayload().getResult() != null) {
            // Flag 0 is success and -1 is error. Any other flag changes nothing beyond the
            // LoadingIndicator.dismiss() call above. A missing payload or result shows the generic service error.
            if (response.getPayload().getResult().getFlag() == 0) {
                handleSuccess(response.getPayload());
            } else if (response.getPayload().getResult().getFlag() == -1) {
                handleError(response);
            }
        } else {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }

    @Override
    public LoansWizard01Presenter.View2 getPresenterView() {
        return this;
    }

    /**
     * Updates the sum from the picker and recomputes the payment text at once.
     */
    @Override
    public void onFormattedValueChanged(int amount) {
        loanSum = amount;
        updateMonthlyPayment();
    }

    /**
     * The keyboard is hidden 100 ms after the dialog closes, on the current thread's looper.
     */
    @Override
    public void onLoanSumDismissed() {
        Handler h = new Handler(Looper.myLooper());
        h.postDelayed(LoansWizard01Fragment.this::hideKeyboard, 100);
    }

    @Override
    public void onClick(View v) {
        // The chosen action is stored first, and continueAfterLogin reads it back and dispatches it.
        switch (v.getId()) {
            case R.id.loans_wizard_suggestion_button_continue: {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.LoansWizerd1);
                break;
            }
            case R.id.loans_wizard_suggestion_contact_me: {
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setUserLevel(ProfileEventType.LoansContactMe);
                break;
            }
        }

        continueAfterLogin();
    }

    /**
     * Stores the purpose position in the presenter, where initViews and restoreSavedState read it,
     * and hides the error validateSelection may have shown.
     */
    @Override
    public void peek() {
        getPresenter().setSelectedIndex(purposePicker.getSelectionPosition());
        purposeError.setVisibility(View.GONE);
    }

    /**
     * Any user level other than these two does nothing. The wizard level sends the plain request
     * without agreement.
     */
    @Override
    public void continueAfterLogin() {
        switch (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getUserLevel()) {
            case LoansWizerd1: {
                submitLoan(null, null);
                break;
            }

            case LoansContactMe: {
                navigateToContactMe();
                break;
            }
        }
    }

    /**
     * Returns the same cached View on every call, so initViews and its analytics run once per
     * cached view, not once per call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (cachedView == null) {
            cachedView = inflater.inflate(R.layout.loans_wizard_suggestion, container, false);
            initViews(cachedView);
        }
        return cachedView;
    }

    /**
     * Updates the payment count from the picker and recomputes the payment text.
     */
    @Override
    public void onValueChanged(int value) {
        loanPayment = value;
        updateMonthlyPayment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only result code 12 acts, and it needs a selected card. A card number of "1234" puts
     * {"card":"1234"} into the push object broadcast to PushClickReceiver.
     */
    @Override
    public void onOkResult(int requestCode, int resultCode) {
        if (resultCode == 12) {
            final PushObject pushObject = new PushObject("{\"card\":\"" + selectedCard.getNumber() + "\"}", 73, "999", "broadcast_action_click_push_main_new");
            Intent intent = new Intent(getContext(), PushClickReceiver.class);
            intent.setAction("broadcast_action_click_push_main_new");
            intent.putExtra("args_key_push_object", pushObject);
            getActivity().sendBroadcast(intent);
            // Dropping the cached view makes the next onCreateView call inflate the layout and run initViews
            // again.
            cachedView = null;
        }
    }
}
