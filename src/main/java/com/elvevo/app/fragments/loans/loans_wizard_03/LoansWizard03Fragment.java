/*
 * Shows the third step of the loan wizard. It summarises a loan offer taken from the INTERFACE414
 * argument: the amount, optional flag notes, one row per loan description with optional interest
 * tooltips, the legal text and a case id line. onViewCreated calls setupView, which reads that
 * payload and wires the two buttons. A click either navigates back home or sends a follow-up
 * request through LoansWizard03Presenter.submitLoanRequest. The presenter passes the answer to
 * onLoanResult, which reopens wizard step 1 or shows a message. The anotherLoanAllowed field, set
 * only in setupView, ties each button's text to its action.
 */
package com.elvevo.app.fragments.loans.loans_wizard_03;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.ToolTipPopupDialog;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface411Response;
import com.elvevo.app.models.response.Interface414Response;

/**
 * Serves as the LoansWizard03View for its presenter and as the click listener for both wizard
 * buttons, so onClick tells them apart by view id.
 */
public class LoansWizard03Fragment extends com.raltevo.android.vhbuildertools.Qf.c implements LoansWizard03Presenter.LoansWizard03View, View.OnClickListener {


    private TextView loanRepaidText;
    /**
     * Stays false unless setupView finds that the payload allows another loan. onClick reads it to
     * choose which button submits and which navigates back.
     */
    private boolean anotherLoanAllowed = false;
    private TextView loanAmountText;
    private TextView finishButton;
    private View blankView;
    private TextView anotherLoanButton;

    public LoansWizard03Fragment() {
    }


    private void showMessage(String title, String message) {
        ToolTipPopupDialog.showWithListener(getFragmentManager(), null, title, message);
    }

    /**
     * Always gives the fragment a non-null arguments Bundle, so getArguments() in setupView
     * returns a Bundle even when data is null. setupView still expects an INTERFACE414 payload
     * inside it.
     */
    public static LoansWizard03Fragment newInstance(Bundle data) {
        LoansWizard03Fragment fragment = new LoansWizard03Fragment();
        if (data != null) {
            fragment.setArguments(data);
        } else {
            Bundle bundle = new Bundle();
            fragment.setArguments(bundle);
        }

        return fragment;
    }

    private void setupView(View v) {
        setToolbarTitleRes(8);
        setTitleRes(R.string.loans_wizards_title);
        EventTracker.getInstance().trackScreen(getString(R.string.analytics_loan_3));


        // Every later step dereferences this payload and its getLSum() without a null check, so
        // callers must put the summary under INTERFACE414.
        Interface414Response.DO payload = (Interface414Response.DO) getArguments().getSerializable("INTERFACE414");

        loanAmountText = (TextView) v.findViewById(R.id.loans_wizard_03_loan_amount_text);


        // The amount text is shown as is, apart from one character that is resized below.
        String text = payload.getLSum().getLoanAmount();
        SpannableString ss = new SpannableString(text);


        int i = App.getAppContext().getResources().getDimensionPixelSize(R.dimen.big_nis_sign_size);

        // indexOf finds the first occurrence of the currency sign. With the sign at index 6, the
        // span covers characters 6 up to 7 exclusive, so only that one character gets the
        // big_nis_sign_size pixel size.
        int position = text.indexOf(getContext().getString(R.string.nis_sign));
        ss.setSpan(new AbsoluteSizeSpan(i),
                position, position + 1, 0);
        loanAmountText.setText(ss);



        loanRepaidText = (TextView) v.findViewById(R.id.loans_wizard_03_loan_will_be_repaid_text);

        // Each flag's wrapper view is made visible only when its text is non-null and non-empty;
        // otherwise it keeps the visibility set in the layout.
        if (payload.getLSum().getFlagText() != null && !payload.getLSum().getFlagText().equals("")) {
            TextView tv = (TextView) v.findViewById(R.id.loans_wizard_03_flag_text);
            tv.setText(payload.getLSum().getFlagText());
            v.findViewById(R.id.loans_wizard_03_flag_text_view).setVisibility(View.VISIBLE);


        }

        if (payload.getLSum().getSecondFlagText() != null && !payload.getLSum().getSecondFlagText().equals("")) {
            TextView tv = (TextView) v.findViewById(R.id.loans_wizard_03_flag_text_2);
            tv.setText(payload.getLSum().getSecondFlagText());
            v.findViewById(R.id.loans_wizard_03_flag_text_view_2).setVisibility(View.VISIBLE);

        }

        finishButton = (TextView) v.findViewById(R.id.loans_wizard_03_button_finish);
        blankView = v.findViewById(R.id.loans_wizard_03_blank_view);
        anotherLoanButton = (TextView) v.findViewById(R.id.loans_wizard_03_button_another_loan);
        // finishButton always gets the listener. The other button is given a listener and made
        // visible only in the branch below, so only that case makes it clickable here.
        finishButton.setOnClickListener(this);


        // With another loan allowed, the finish and another-loan buttons swap their texts and actions
        if (payload.isAnotherLoanAllowed()) {
            anotherLoanButton.setOnClickListener(this);
            anotherLoanButton.setVisibility(View.VISIBLE);
            finishButton.setText(getString(R.string.loans_wizard_03_another_loan));
            anotherLoanButton.setText(getString(R.string.loans_wizard_03_finish));
            anotherLoanAllowed = true;
        }

        LinearLayout layout;
        layout = (LinearLayout) v.findViewById(R.id.loans_wizard_03_container);

        // Each description is inflated from the step-2 item layout with a null parent and appended
        // to the container in list order. An empty description list adds no rows.
        LayoutInflater vi = (LayoutInflater) (getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        for (Interface414Response.LoanDescription item : payload.getLSum().getDescriptions()) {
            View loanItem = vi.inflate(R.layout.loans_wizard_02_item, null);

            TextView loanText = (TextView) loanItem.findViewById(R.id.loans_wizard_02_sum_loan_item_text);
            TextView loanTextSecondary = (TextView) loanItem.findViewById(R.id.loans_wizard_02_sum_loan_item_text_);
            TextView loanVal = (TextView) loanItem.findViewById(R.id.loans_wizard_02_sum_loan_item_val);
            TextView loanValSecondary = (TextView) loanItem.findViewById(R.id.loans_wizard_02_sum_loan_item_val_);

            // Blank primary fields keep the layout's default text. Secondary text and value are
            // also made visible only when present.
            if (item.getText() != null && !item.getText().equals("")) {
                loanText.setText(item.getText());
            }
            // Tooltip type 1 explains the nominal interest, type 2 the annual interest
            if (item.getTooltipType() == 1) {
                // Both tooltip types use the same icon view. Any type other than 1 or 2 leaves the
                // icon untouched and with no listener.
                View view = loanItem.findViewById(R.id.loans_wizard_02_nominal_interest_tooltip_icon);
                view.setVisibility(View.VISIBLE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both tooltip types log the same nominal analytics label; only the popup
                        // title and body differ.
                        EventTracker.getInstance().logEvent(getString(R.string.analytics_loan_category_2),
                                getString(R.string.analytics_action_notif_screen),
                                getString(R.string.analytics_label_loan_nominal));

                        // showMessage opens a ToolTipPopupDialog with a null listener, so closing
                        // it triggers nothing in this fragment.
                        showMessage(getString(R.string.fixed_charge_tooltip_n),
                                getString(R.string.fixed_charge_edit_interest_nominal));
                    }
                });
            } else if (item.getTooltipType() == 2) {
                // Same icon and wiring as type 1, but the popup explains the annual interest.
                View view = loanItem.findViewById(R.id.loans_wizard_02_nominal_interest_tooltip_icon);
                view.setVisibility(View.VISIBLE);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventTracker.getInstance().logEvent(getString(R.string.analytics_loan_category_2),
                                getString(R.string.analytics_action_notif_screen),
                                getString(R.string.analytics_label_loan_nominal));

                        showMessage(getString(R.string.fixed_charge_tooltip_a),
                                getString(R.string.fixed_charge_edit_annual_interest));
                    }
                });
            }
            if (item.getSecondaryText() != null && !item.getSecondaryText().equals("")) {
                loanTextSecondary.setText(item.getSecondaryText());
                loanTextSecondary.setVisibility(View.VISIBLE);
            }
            if (item.getValue() != null && !item.getValue().equals("")) {
                loanVal.setText(item.getValue());
            }
            if (item.getSecondaryValue() != null && !item.getSecondaryValue().equals("")) {
                loanValSecondary.setText(item.getSecondaryValue());
                loanValSecondary.setVisibility(View.VISIBLE);
            }


            // The row is added only after all its fields are set, so the loop finishes each row
            // before starting the next.
            layout.addView(loanItem);
        }


        TextView mainInstructions = (TextView) v.findViewById(R.id.loans_wizard_03_legal_text);
        // The legal text is set without an empty check, unlike the flag and description fields.
        mainInstructions.setText(payload.getLSum().getLegalText());


        // The repaid line is filled from the loans_wizard_03_amount_of_caseId format only when a
        // case id exists; otherwise it keeps its layout text.
        if (payload.getLSum().getCaseId() != null) {
            loanRepaidText.setText(String.format(getString(R.string.loans_wizard_03_amount_of_caseId),
                    payload.getLSum().getCaseId()));
        }

    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.LOANS_WIZARD_03;
    }

    /**
     * Left empty because onClick shows LoadingIndicator itself before submitting, so the
     * presenter's call adds nothing here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView(view);
    }

    /**
     * Returns true unconditionally, whereas AlertSettingFragment decides on each call.
     */
    @Override
    public boolean shouldInterceptBack() {
        return true;
    }

    @Override
    public void onErrorResponse(BaseResponse.CR errorCode) {
        com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, errorCode.getFlag());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each button's action depends on anotherLoanAllowed, so the action always matches the
            // text set in setupView. Both submit paths call LoadingIndicator.show first, and onLoanResult calls
            // LoadingIndicator.dismiss when the answer comes back.
            case R.id.loans_wizard_03_button_finish:
                if (anotherLoanAllowed) {
                    LoadingIndicator.show(getActivity());
                    getPresenter().submitLoanRequest(true);
                } else {
                    // Navigation happens first and the back-to-home event is logged after it; the
                    // same pair appears in the other branch.
                    com.raltevo.android.vhbuildertools.util.NavigationHelper.getInstance().navigateBack(getParentFragment(), getMainActivity());
                    EventTracker.getInstance().logEvent(getString(R.string.analytics_loan_category_3),
                            getString(R.string.analytics_action_notif_screen),
                            getString(R.string.analytics_label_loan_back_to_home));
                }
                break;
            case R.id.loans_wizard_03_button_another_loan:
                if (anotherLoanAllowed) {
                    com.raltevo.android.vhbuildertools.util.NavigationHelper.getInstance().navigateBack(getParentFragment(), getMainActivity());
                    EventTracker.getInstance().logEvent(getString(R.string.analytics_loan_category_3),
                            getString(R.string.analytics_action_notif_screen),
                            getString(R.string.analytics_label_loan_back_to_home));

                } else {
                    LoadingIndicator.show(getActivity());
                    getPresenter().submitLoanRequest(true);
                }
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.loans_wizard_03, container, false);
    }

    /**
     * Releases the view references held in fields; anotherLoanAllowed keeps its value.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        finishButton = null;
        loanAmountText = null;
        loanRepaidText = null;
        blankView = null;
        anotherLoanButton = null;

    }

    /**
     * The cast assumes getBasePresenter returns a LoansWizard03Presenter; any other type throws
     * ClassCastException.
     */
    @Override
    public LoansWizard03Presenter getPresenter() {
        return (LoansWizard03Presenter) getBasePresenter();
    }

    @Override
    public LoansWizard03Presenter.LoansWizard03View getPresenterView() {
        return this;
    }

    /**
     * Every result starts with LoadingIndicator.dismiss. Only status 0, with both status info and loan details
     * present, reopens wizard step 1 with NEW_LOAN=true and the new payload. Status -1 with error
     * type 10 shows the message only when details are non-null. Other -1 types show just the
     * message. Any other status code with a full payload shows nothing.
     */
    @Override
    public void onLoanResult(Interface411Response response) {


        // Dismissing first closes the spinner from onClick on every path below, including the
        // toast-only ones.
        LoadingIndicator.dismiss();

        // The status codes are examined only when the payload, its general block and the loan
        // details are all non-null.
        if (response.getPayload() != null && response.getPayload().getGeneral() != null &&
                response.getPayload().getLoanDetails() != null) {

            if (response.getPayload().getGeneral().getStatusCode() == 0) {

                Bundle dataBundle = new Bundle();
                dataBundle.putBoolean("NEW_LOAN", true);
                dataBundle.putSerializable("INTERFACE411", response.getPayload());

                openFragment(DrillDownFragment.ScreenType.LOANS_WIZARD_01, dataBundle);

            } else if (response.getPayload().getGeneral().getStatusCode() == -1) {
                if (response.getPayload().getGeneral().getErrorType() == 10) {
                    if (response.getPayload().getGeneral().getDetails() != null) {
                        com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().
                                showAlert(response.getPayload().getGeneral().getMsg(), response.getPayload().getGeneral().getDetails());
                    }


                } else
                    com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getPayload().getGeneral().getMsg());
            }
        } else if (response.getPayload() != null && response.getPayload().getGeneral() != null
                && response.getPayload().getGeneral().getMsg() != null) {

            // Without loan details, a server message that is present is shown as a toast.
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getPayload().getGeneral().getMsg());
        } else {
            // With no payload, no general block or no message, the generic serviceError string is
            // shown instead.
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        }
    }


}
