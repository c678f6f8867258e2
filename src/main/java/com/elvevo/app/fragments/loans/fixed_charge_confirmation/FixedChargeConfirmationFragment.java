/*
 * Shows and submits the confirmation screen for a fixed monthly charge. It reads the loan amount,
 * the interest strings, the selected card and the legal text from the fragment arguments, and
 * fills the views in initViews. The approval button shows a loading indicator and asks the
 * presenter to send the request. The presenter then calls onResponse416. On result code 0 it
 * stores a summary bundle in AppSession and opens the success screen, and on code -1 it shows the
 * server message. The card image arrives separately through setAssets, after the fragment
 * registers with AssetManager2.
 */
package com.elvevo.app.fragments.loans.fixed_charge_confirmation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.assets.CardImage;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.callbacks2.VoidListener;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.popups.ToolTipPopupDialog;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AssetManager2;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface409Response;
import com.elvevo.app.models.response.Interface416Response;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

/**
 * One instance handles clicks, touches, card-image callbacks and presenter callbacks, and
 * getPresenterView returns this same object as the presenter's view.
 */
public class FixedChargeConfirmationFragment extends com.raltevo.android.vhbuildertools.Qf.c implements VoidListener,
        FixedChargeConfirmationPresenter.FixedChargeConfirmationView,
        View.OnClickListener, View.OnTouchListener, AssetManager2.AssetListener {
    private TextView annualInterestText;
    private TextView nominalInterestText;
    private TextView monthlyChargeText;
    private ImageView annualTooltipIcon;
    private ImageView nominalTooltipIcon;
    /**
     * Formatted text shown in monthlyChargeText; the success bundle later copies the view's text
     * rather than this field.
     */
    private String monthlyChargeSum;
    private ImageView cardIcon;
    private TextView legalText;
    /**
     * Read with a default of false and passed unchanged into the success bundle under the same
     * key.
     */
    private boolean newFixedLoan;

    private String nominalInterest;

    /**
     * Deserialized from the "card_selected" argument; initViews, onClick and setAssets all
     * dereference it, so the arguments must carry it.
     */
    private DO305.DLCards selectedCard;

    /**
     * Used both formatted, for display, and raw, as the request amount and as KAVUA_SUM in the
     * success bundle.
     */
    private int loanAmount;
    private int loanPurpose;

    private String annualInterest;

    private void hideTooltips() {
    }

    public FixedChargeConfirmationFragment() {

    }

    @Override
    public ScreenFactory.Screen getPresenterScreen() {
        return ScreenFactory.Screen.FIXED_CHARGE_CONFIRMATION;
    }

    /**
     * Always attaches an arguments bundle, an empty one when null is passed, so getArguments() is
     * never null later. With an empty bundle, missing ints read as 0 and missing booleans read as
     * false.
     */
    public static FixedChargeConfirmationFragment newInstance(Bundle paramsBundle) {
        FixedChargeConfirmationFragment fragment = new FixedChargeConfirmationFragment();

        if (paramsBundle != null) {
            //extract params bundle into arguments bundle
            fragment.setArguments(paramsBundle);
        } else { // no params sent, set empty arg bundle
            fragment.setArguments(new Bundle());
        }

        return fragment;
    }

    @Override
    public boolean shouldInterceptBack() {
        // The analytics event is logged before delegating to super, so it is recorded whether or
        // not the back press is intercepted.
        EventTracker.getInstance().logEvent(getString(R.string.analytics_fixed_2), getString(R.string.analytics_action_notif_screen), getString(R.string.analytics_label_loan_back_to_detail));
        return super.shouldInterceptBack();
    }

    /**
     * Called from onViewCreated, after onCreateView has inflated the layout, because every
     * findViewById here needs that inflated view.
     */
    private void initViews(View view) {
        setTitleText(getString(R.string.fixed_charge_confirmation_title));
        cardIcon = ((ImageView) view.findViewById(R.id.fixed_charge_confirmation_card_section_item_card_icon));

        // A touch anywhere on the root layout reaches onTouch, which hides tooltips.
        view.findViewById(R.id.fixed_charge_confirmation_main_layout).setOnTouchListener(this);

        annualTooltipIcon = view.findViewById(R.id.fixed_charge_confirmation_tooltip_annual_interest);
        nominalTooltipIcon = view.findViewById(R.id.fixed_charge_confirmation_tooltip_nominal_interest);

        view.findViewById(R.id.fixed_charge_confirmation_approval_button).setOnClickListener(this);

        loanAmount = getArguments().getInt("LOAN_AMOUNT");
        Interface409Response.DO data = (Interface409Response.DO) getArguments().getSerializable("INTERFACE409");

        // Example: loanAmount 12500 is formatted as "12,500" and inserted into the monthly charge
        // format string. Locale.US keeps the comma grouping whatever the device locale is.
        monthlyChargeSum = String.format(getString(R.string.fixed_charge_fixed_monthly_charge_sum), NumberFormat.getNumberInstance(Locale.US).format(loanAmount));

        loanPurpose = getArguments().getInt("LOAN_PURPOSE", 0);
        getArguments().getString("LOAN_PURPOSE_TEXT", "");

        annualInterest = getArguments().getString("LOAN_A_INTREST");
        nominalInterest = getArguments().getString("LOAN_N_INTREST");

        newFixedLoan = getArguments().getBoolean("NEW_FIXED_LOAN", false);

        selectedCard = (DO305.DLCards) getArguments().getSerializable("card_selected");

        // Registration comes after selectedCard is read because setAssets looks up the image
        // through selectedCard.
        AssetManager2.getInstance().addListener(this);

        // A missing "card_selected" argument leaves selectedCard null, and this line then throws a
        // NullPointerException.
        String title = String.format(getString(R.string.card_section_item_title_format), selectedCard.getNumber(), selectedCard.getName());
        String expDate = String.format(getString(R.string.card_section_item_validity), selectedCard.getExpDate());

        ((TextView) view.findViewById(R.id.fixed_charge_confirmation_card_section_item_title)).setText(title);
        ((TextView) view.findViewById(R.id.fixed_charge_confirmation_card_section_item_exp_date)).setText(expDate);

        nominalInterestText = view.findViewById(R.id.fixed_charge_confirmation_nominal_interest);
        annualInterestText = view.findViewById(R.id.fixed_charge_confirmation_annual_interest);
        monthlyChargeText = view.findViewById(R.id.fixed_charge_confirmation_fixed_monthly_charge_text);
        legalText = view.findViewById(R.id.fixed_charge_legal);
        // The "INTERFACE409" argument must be present too, since its description becomes the legal
        // text.
        legalText.setText(data.getDesc());

        annualTooltipIcon.setOnClickListener(this);
        nominalTooltipIcon.setOnClickListener(this);

        // Interest values are shown exactly as received, as the label, a space and the string,
        // with no numeric formatting.
        String nominal = getString(R.string.fixed_charge_nominal_interest) + " " + nominalInterest;
        nominalInterestText.setText(nominal);

        String annual = getString(R.string.fixed_charge_annual_interest) + " " + annualInterest;
        annualInterestText.setText(annual);
        monthlyChargeText.setText(monthlyChargeSum);
    }

    @Override
    public FixedChargeConfirmationPresenter getPresenter() {
        // The cast succeeds only if the base presenter is a FixedChargeConfirmationPresenter;
        // otherwise it throws a ClassCastException.
        return (FixedChargeConfirmationPresenter) super.getBasePresenter();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onAction() {
        // Reloads card images for the session's current account info; setAssets is the
        // AssetListener method this fragment registered in initViews.
        AssetManager2.getInstance().loadCardImages(AppSession.getInstance().getAccountInfo());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume so that no tooltip state carries over when the screen returns.
        hideTooltips();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fixed_charge_confirmation, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references once the view is destroyed, so the fragment does not hold them
        // beyond the view's lifetime.
        nominalInterestText = null;
        annualInterestText = null;
        monthlyChargeText = null;
        annualTooltipIcon = null;
        nominalTooltipIcon = null;
    }

    @Override
    public void showError(BaseResponse.CR result) {
        // Passes the result flag to the login navigation handler; the presenter routes redirect
        // results here.
        ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());
    }

    @Override
    public void onResponse416(Interface416Response response416Response) {
        // Dismissed first so the indicator shown in onClick disappears on every path, including
        // the early return below.
        LoadingIndicator.dismiss();
        // If the payload, the result or the approval is null, the generic service error is shown
        // instead of dereferencing them.
        if (response416Response.getPayload() == null || response416Response.getPayload().getResult() == null || response416Response.getPayload().getApproval() == null) {
            DialogManager.getInstance().showToast(getString(R.string.serviceError));
            return;
        }

        // Code 0 means approved. The bundle collects the approval number, the optional lead and
        // upsale objects, and the values this screen displayed.
        if (response416Response.getPayload().getResult().getCode() == 0) {
            Bundle bundle = new Bundle();
            bundle.putString("APPROVAL_NUM", response416Response.getPayload().getApproval().getNumber());
            if (response416Response.getPayload() != null && response416Response.getPayload().getLead() != null)
                bundle.putSerializable("APPROVAL_LEAD", response416Response.getPayload().getLead());
            if (response416Response.getPayload() != null && response416Response.getPayload().getUpsale() != null)
                bundle.putSerializable("APPROVAL_UPSALE", response416Response.getPayload().getUpsale());

            // Reads the current view text, so monthlyChargeText and legalText must still be set
            // when the response arrives.
            bundle.putString("KAVUA_SUM_STRING", monthlyChargeText.getText().toString());
            bundle.putSerializable("card_selected", selectedCard);
            bundle.putString("LEGAL_TEXT", legalText.getText().toString());
            bundle.putString("LOAN_A_INTREST", annualInterest);
            bundle.putBoolean("NEW_FIXED_LOAN", newFixedLoan);
            bundle.putString("LOAN_N_INTREST", nominalInterest);
            bundle.putInt("KAVUA_SUM", loanAmount);
            // The purpose text comes straight from the arguments with a default of "", using the
            // same key initViews reads.
            bundle.putString("KAVUA_PURPOSE", getArguments().getString("LOAN_PURPOSE_TEXT", ""));

            // The summary travels through AppSession's second bundle; openFragment itself receives
            // only an empty bundle.
            AppSession.getInstance().setBundleTwo(bundle);
            openFragment(DrillDownFragment.ScreenType.FIXED_CHARGE_SUCCESS, new Bundle());

        } else if (response416Response.getPayload().getResult().getCode() == -1) {
            DialogManager.getInstance().showToast(response416Response.getPayload().getResult().getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        hideTooltips();

        switch (v.getId()) {
            case R.id.fixed_charge_confirmation_approval_button:
                // The indicator is shown before the request, and onResponse416 dismisses it.
                LoadingIndicator.show(getActivity());

                // The card's index is the first argument, which the presenter sends as the request
                // type. The purpose is re-read from the arguments with a default of 0.
                getPresenter().requestApproval(selectedCard.getIndex(), loanAmount, getArguments().getInt("LOAN_PURPOSE", 0));
                break;

            case R.id.fixed_charge_confirmation_tooltip_annual_interest:
                showTooltip(v, getString(R.string.fixed_charge_tooltip_a), getString(R.string.fixed_charge_edit_annual_interest));
                break;

            case R.id.fixed_charge_confirmation_tooltip_nominal_interest:
                showTooltip(v, getString(R.string.fixed_charge_tooltip_n), getString(R.string.fixed_charge_edit_interest_nominal));
                break;
        }
    }

    private void showTooltip(View view, String title, String text) {
        ToolTipPopupDialog.showWithListener(getParentFragmentManager(), null, title, text);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        hideTooltips();
        // Returning false leaves the touch unconsumed, so child views still receive it.
        return false;
    }

    @Override
    public void setAssets(Map<Integer, CardImage> cardImageMap) {
        // The image is looked up by the card's catalog image id. A null map or a missing entry
        // leaves the icon unchanged.
        if (cardImageMap != null && cardImageMap.get(selectedCard.getCatalogImage()) != null) {
            cardIcon.setImageBitmap(cardImageMap.get(selectedCard.getCatalogImage()).getBitmap());
        }
    }

    @Override
    public FixedChargeConfirmationPresenter.FixedChargeConfirmationView getPresenterView() {
        return this;
    }
}
