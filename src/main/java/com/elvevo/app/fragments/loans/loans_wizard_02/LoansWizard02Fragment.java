/*
 * Shows the second loan wizard step. The offer, the selected card and the loan figures are read
 * from the fragment's arguments and laid out as a summary, a card section and one inflated row per
 * loan description; the user's taps then go to LoansWizard02Presenter. The presenter answers
 * through showPaymentBoard, showAgreement, showCreditLaw or showError. Each of the first three
 * dismisses the loading indicator that the click handler showed and, on success, opens the next
 * drill-down screen. The card image arrives later through setAssets, after initViews registers
 * with the asset manager. A fail dialog for return code 12 reports back through onOkResult, which
 * sends a push-click broadcast.
 */
package com.elvevo.app.fragments.loans.loans_wizard_02;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.enums.FlowType;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.ToolTipPopupDialog;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.activities.interceptor.PushClickReceiver;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.loans.loans_credit_law.LoansCreditLawFragment;
import com.elvevo.app.models.app.PushObject;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DLAgr;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface412Response;
import com.elvevo.app.models.response.Interface413Response;
import com.elvevo.app.models.response.Interface414Response;
import com.elvevo.app.models.response.Interface453Response;
import com.elvevo.app.views.custom_fonts.CustomTextView;

import java.util.Map;

public class LoansWizard02Fragment extends com.raltevo.android.vhbuildertools.Qf.c implements LoansWizard02Presenter.View2,
			View.OnClickListener, com.raltevo.android.vhbuildertools.util.AssetManager2.AssetListener, FailWithApproveDialog.FailApproveOkListener {


	/**
	 * The offer read from the "INTERFACE413" argument. It feeds every summary row and decides,
	 * through getApprovalInfo().isApprovalRequired(), whether the approval path and the agreement
	 * row are used.
	 */
	private Interface413Response.DO loanData;
	private DO305.DLCards selectedCard;
	private int loanAmount;
	private int loanPayment;
	/**
	 * Read from LOAN_DELAY with a default of 0. In this class it is only used to pick which
	 * analytics screen name is tracked.
	 */
	private int loanDelay;

	private TextView loanAmountText;
	private ImageView cardIcon;
	private LinearLayout container;
	/**
	 * The payment schedule row. A tap on it requests the payment board.
	 */
	private View paymentScheduleView;

	private void showDialog(String dialogText, String tooltipContent) {
		ToolTipPopupDialog.showWithListener(getFragmentManager(), null, dialogText, tooltipContent);
	}

	/**
	 * Null arguments become an empty Bundle, so getArguments() in initViews never returns null.
	 */
	public static LoansWizard02Fragment newInstance(Bundle arguments) {
		LoansWizard02Fragment f = new LoansWizard02Fragment();
		if (arguments != null) {
			f.setArguments(arguments);
		} else {
			f.setArguments(new Bundle());
		}
		return f;
	}

	/**
	 * The presenter calls showLoading before every request; this screen does nothing in response.
	 */
	@Override
	public void showLoading() {

	}

	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.LOANS_WIZARD_02;
	}

	/**
	 * Runs from onViewCreated. Every field that the click and callback handlers read (loanData,
	 * selectedCard, cardIcon) is set here, so those handlers depend on this having run first.
	 */
	private void initViews(final View view) {

		setToolbarTitleRes(4);
		setTitleRes(R.string.loans_wizards_title);

		loanData = (Interface413Response.DO)getArguments().getSerializable("INTERFACE413");
		LoansWizard02Fragment.this.loanDelay = getArguments().getInt("LOAN_DELAY", 0);

		// Splits the delay into three tracking buckets. For example, 0 goes to the first branch, 6
		// goes to the second (as does any negative value, since it is below 9), and 9 or 12 go to
		// the third.
		if (this.loanDelay == 0){
			EventTracker.getInstance().trackScreen(getString(R.string.analytics_loan_loan2_0_mon));
		}else if (this.loanDelay < 9){
			EventTracker.getInstance().trackScreen(getString(R.string.analytics_loan_loan2_2_6_mon));
		}else{
			EventTracker.getInstance().trackScreen(getString(R.string.analytics_loan_loan2_9_12_mon));
		}

		selectedCard = (DO305.DLCards)getArguments().getSerializable("card_selected");
		LoansWizard02Fragment.this.loanAmount = getArguments().getInt("LOAN_AMOUNT");
		LoansWizard02Fragment.this.loanPayment = getArguments().getInt("LOAN_PAYMENT");
		LoansWizard02Fragment.this.loanDelay = getArguments().getInt("LOAN_DELAY");

		CustomTextView loanApprovalButton = (CustomTextView) view.findViewById(R.id.loans_wizard_02_loan_approval_button);
		loanApprovalButton.setOnClickListener(LoansWizard02Fragment.this);
		// This test appears three times in the class, here, before the agreement row and in
		// onClick. Here it relabels the main button to continue when approval is required.
		if (loanData != null && loanData.getApprovalInfo() != null && loanData.getApprovalInfo().isApprovalRequired() ) loanApprovalButton.setText(R.string.continue_btn);

		loanAmountText = (TextView) view.findViewById(R.id.loans_wizard_02_loan_amount_text);
		// The first credit line is shown whenever its text is non-null, even if empty. The second
		// one also needs non-empty text.
		if(loanData.getLoanSummary().getCreditText() != null ){
			TextView loanCredit = (TextView) view.findViewById(R.id.loans_wizard_02_loan_credit_text);
			loanCredit.setText(loanData.getLoanSummary().getCreditText());
			view.findViewById(R.id.loans_wizard_02_loan_credit_text_layout).setVisibility(View.VISIBLE);
		}

		if(loanData.getLoanSummary().getCreditText2() != null && !loanData.getLoanSummary().getCreditText2().equals("") ){
			TextView loanCredit2 = (TextView) view.findViewById(R.id.loans_wizard_02_loan_credit_text_2);
			loanCredit2.setText(loanData.getLoanSummary().getCreditText2());
			view.findViewById(R.id.loans_wizard_02_loan_credit_text_layout_2).setVisibility(View.VISIBLE);
		}

		String loanAmountString = loanData.getLoanSummary().getLoanAmount();

		SpannableString loanAmount = new SpannableString(loanAmountString);

		loanAmountText.setText(loanAmount);

		cardIcon = (ImageView) view.findViewById(R.id.loans_wizard_02_card_section_item_card_icon);
		// Registers this fragment as a listener, so the card icon is filled in later by setAssets
		// rather than here.
		com.raltevo.android.vhbuildertools.util.AssetManager2.getInstance().addListener(LoansWizard02Fragment.this);


		// Formats the card title from the card number and the card label, and the validity line
		// from getValidity.
		String cardTitle = String.format(getString(R.string.card_section_item_title_format),
						selectedCard.getCardNumber(),
						selectedCard.getCardLabel());
		String cardValidity = String.format(getString(R.string.card_section_item_validity),
						selectedCard.getValidity());

		TextView title = (TextView) view.findViewById(R.id.loans_wizard_02_card_section_item_title);
		title.setText(cardTitle);

		TextView validity = (TextView) view.findViewById(R.id.loans_wizard_02_card_section_item_exp_date);
		validity.setText(cardValidity);


		container = (LinearLayout) view.findViewById(R.id.loans_wizard_02_container);

		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Adds one row to the container for each description, in list order. An empty list adds no
		// rows.
		for (Interface413Response.LoanDescription loanDescription : loanData.getLoanSummary().getDescriptions()) {


			View v = inflater.inflate(R.layout.loans_wizard_02_item, null);
			TextView loanItemText1 =  (TextView) v.findViewById(R.id.loans_wizard_02_sum_loan_item_text);
			TextView loanItemText2 =  (TextView) v.findViewById(R.id.loans_wizard_02_sum_loan_item_text_);
			TextView loanItemValue1 =  (TextView) v.findViewById(R.id.loans_wizard_02_sum_loan_item_val);
			TextView loanItemValue2 =  (TextView) v.findViewById(R.id.loans_wizard_02_sum_loan_item_val_);


			if(loanDescription.getTitle() != null && !loanDescription.getTitle().equals("") ){
				loanItemText1.setText(loanDescription.getTitle());

				// Types 1 and 2 both reveal the same icon and log the same analytics event. They
				// differ only in the two strings passed to the tooltip dialog. Any other type
				// leaves the icon in its layout state.
				if (loanDescription.getTooltipType() == 1) {
					View tooltipIcon = v.findViewById(R.id.loans_wizard_02_nominal_interest_tooltip_icon);
					tooltipIcon.setVisibility(View.VISIBLE);
					tooltipIcon.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							EventTracker.getInstance().logEvent(getString(R.string.analytics_loan_category_2),
									getString(R.string.analytics_action_notif_screen),
									getString(R.string.analytics_label_loan_nominal));

							showDialog(getString(R.string.fixed_charge_tooltip_n), getString(R.string.fixed_charge_edit_interest_nominal));
						}
					});
				}else if (loanDescription.getTooltipType() == 2) {
					View tooltipIcon = v.findViewById(R.id.loans_wizard_02_nominal_interest_tooltip_icon);
					tooltipIcon.setVisibility(View.VISIBLE);
					tooltipIcon.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							EventTracker.getInstance().logEvent(getString(R.string.analytics_loan_category_2),
									getString(R.string.analytics_action_notif_screen),
									getString(R.string.analytics_label_loan_nominal));

							showDialog(getString(R.string.fixed_charge_tooltip_a), getString(R.string.fixed_charge_edit_annual_interest));
						}
					});

				}
			}

			// The subtitle and sub-value views are made visible only when their text is non-empty.
			// Title and value only have their text set and their visibility is never changed.
			if(loanDescription.getSubtitle() != null && !loanDescription.getSubtitle().equals("")
					){
				loanItemText2.setText(loanDescription.getSubtitle());
				loanItemText2.setVisibility(View.VISIBLE);
			}
			if(loanDescription.getValue() != null && !loanDescription.getValue().equals("")
					){
				loanItemValue1.setText(loanDescription.getValue());
			}
			if(loanDescription.getSubValue() != null && !loanDescription.getSubValue().equals("") ){
				loanItemValue2.setText(loanDescription.getSubValue());
				loanItemValue2.setVisibility(View.VISIBLE);
			}

			container.addView(v);
		}

		CustomTextView loanLegalDisclaimer = (CustomTextView) view.findViewById(R.id.loans_wizard_02_legal_text);
		loanLegalDisclaimer.setText(loanData.getLoanSummary().getLegalText());

		paymentScheduleView = view.findViewById(R.id.loans_wizard_02_loans_wizard_02_detail_the_payment_schedule);
		paymentScheduleView.setOnClickListener(LoansWizard02Fragment.this);

		// The agreement join row is shown and made clickable only on the approval-required path,
		// which is the same test as on the main button.
		if (loanData != null && loanData.getApprovalInfo() != null && loanData.getApprovalInfo().isApprovalRequired() ) {
			RelativeLayout aggrement = (RelativeLayout)view.findViewById(R.id.loans_wizard_02_loans_wizard_02_agreement_join);
			aggrement.setVisibility(View.VISIBLE);
			aggrement.setOnClickListener(LoansWizard02Fragment.this);
		}
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}


	@Override
	public void showAgreement(Interface414Response response) {
		// Each showX callback starts by dismissing the indicator that onClick showed before the
		// request.
		LoadingIndicator.dismiss();
		// A missing payload or status gives a generic service error toast. A SUCCESS with data
		// opens step three with the payload under "INTERFACE414". A FAIL with return code 12 opens
		// FailWithApproveDialog, and any other FAIL shows the server message as a toast. Any other
		// status code only dismisses the indicator.
		if (response.getPayload() == null || response.getPayload().getStatus() == null) {
			com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
		} else if (response.getPayload().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
			if (response.getPayload().getData() != null) {

				Bundle bundle = new Bundle();
				bundle.putSerializable("INTERFACE414", response.getPayload());
				openFragment(DrillDownFragment.ScreenType.LOANS_WIZARD_03, bundle);
			} else {
				com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
			}
		} else if (response.getPayload().getStatus().getCode() == ResponseStatus.FAIL.getValue()) {
			if(response.getPayload().getStatus().getReturnCode() ==  12) {

				// The return code is passed into the dialog so that onOkResult later receives it
				// as errorCode 12.
				FailWithApproveDialog.showWithErrorIcon(getFragmentManager(),
						getTag(),
						null,
						response.getPayload().getStatus().getMessage(),
						null,
						response.getPayload().getStatus().getReturnCode(),
						getString(R.string.loans_wizard_02_error_rc_12_btn),
						true);

			} else {
				com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getPayload().getStatus().getMessage());
			}
		}

	}

	@Override
	public boolean shouldInterceptBack() {
		// Logs the back-to-detail event, then leaves the decision to the superclass.
		EventTracker.getInstance().logEvent(getString(R.string.analytics_loan_category_2), getString(R.string.analytics_action_notif_screen), getString(R.string.analytics_label_loan_back_to_detail));
		return super.shouldInterceptBack();
	}


	@Override
	public void showError(BaseResponse.CR resultCode) {
		// Only the result's flag is passed on, and ErrorDialogHandler uses it to decide the login
		// navigation.
		com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(LoansWizard02Fragment.this, resultCode.getFlag());
	}


	@Override
	public void showPaymentBoard(Interface412Response response) {
		LoadingIndicator.dismiss();
        // Unlike the other callbacks, this one branches on getReturnCode, not on the status code.
        // Return code 0 opens the payments board with the payload under "INTERFACE412", and -1
        // shows the server message. Any other return code only dismisses the indicator.
        if (response.getPayload() == null || response.getPayload().getStatus() == null || response.getPayload().getData() == null) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
        } else if (response.getPayload().getStatus().getReturnCode() == 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("INTERFACE412", response.getPayload());
            openFragment(DrillDownFragment.ScreenType.LOANS_PAYMENTS_BOARD, bundle);
        } else if (response.getPayload().getStatus().getReturnCode() == -1) {
            com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getPayload().getStatus().getMessage());
        }
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.loans_wizard_02_loans_wizard_02_detail_the_payment_schedule: {
				// Every request from this screen is preceded by LoadingIndicator.show. The matching show handlers
				// start with LoadingIndicator.dismiss.
				LoadingIndicator.show(getActivity());
				getPresenter().requestPaymentBoard();
				break;
			}
			case R.id.loans_wizard_02_loan_approval_button: {
			
				// with an agreement to join, the button continues to the credit law step
				if (loanData != null && loanData.getApprovalInfo() != null && loanData.getApprovalInfo().isApprovalRequired() ) {
					 LoadingIndicator.show(getActivity());
					 getPresenter().requestCreditLaw("", "");
				  }
				   else {
						LoadingIndicator.show(getActivity());
						getPresenter().requestAgreement();
				  }
				break;
			}

			case R.id.loans_wizard_02_loans_wizard_02_agreement_join: {
				// Any missing link in the chain to the agreement list, or an empty list, gives the
				// service error toast. Otherwise only the first agreement is passed on, under the
				// key "BundleProfileTakanon", and the analytics event is logged after the screen
				// opens.
				if (loanData == null || loanData.getAgreementInfo() == null || loanData.getAgreementInfo().getAgreements() == null || loanData.getAgreementInfo().getAgreements().isEmpty() ) {
					com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
				} else {
					DLAgr dlAgr = loanData.getAgreementInfo().getAgreements().get(0);
					Bundle bundle = new Bundle();
					bundle.putSerializable("BundleProfileTakanon", dlAgr);
					openFragment(DrillDownFragment.ScreenType.PROFILE_TAKANON, bundle);
					EventTracker.getInstance().logEvent(getString(R.string.analytics_loan_category_2), getString(R.string.analytics_action_notif_screen), getString(R.string.analytics_label_loan_agreement_join));
				}
				break;
			}

		}
	}




	@Override
	public void setAssets(Map<Integer, com.raltevo.android.vhbuildertools.assets.CardImage> assets) {
		// The asset map is keyed by the card's catalog image id. A null map or a missing entry
		// leaves the icon as it is, so a later call with the image can still set it.
		if (assets == null || assets.get(selectedCard.getCatalogImage()) == null)
			return;

		cardIcon.setImageBitmap(assets.get(selectedCard.getCatalogImage()).getBitmap());
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.loans_wizard_02, container, false);
        return root;
    }

	@Override
	public void showCreditLaw(Interface453Response response) {
		LoadingIndicator.dismiss();

		// A null data or status gives the service error toast. A FAIL status shows the server
		// message, and any other code only dismisses the indicator.
		if (response.getData() == null || response.getData().getStatus() == null) {
			com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
		} else if (response.getData().getStatus().getCode() == ResponseStatus.SUCCESS.getValue()) {
			// On success, the response data, flow type, card id and card number are handed to
			// openWithArguments. LOANS_CREDIT_LAW is then opened with an empty Bundle, so none of
			// this goes through that bundle.
			LoansCreditLawFragment.openWithArguments(
					response.getData()
					, FlowType.LOANS_WIZARD_2
					, selectedCard.getCardId()
					, -1
					, -1
					, selectedCard.getCardNumber()
					, false
					, false
					, null);
			openFragment(DrillDownFragment.ScreenType.LOANS_CREDIT_LAW, new Bundle());

		} else if (response.getData().getStatus().getCode() == ResponseStatus.FAIL.getValue()) {

			com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getData().getStatus().getMessage());

		}

	}

	@Override
	public void onOkResult(int id, int errorCode) {
		// Only error code 12, which comes from the dialog opened in showAgreement, leads to any
		// action. It builds a PushObject whose JSON carries the selected card number and
		// broadcasts it to PushClickReceiver with the matching action and extra key.
		if ( errorCode == 12 ) {
				PushObject push = new PushObject("{\"card\":\"" + selectedCard.getCardNumber() + "\"}", 73, "999", "broadcast_action_click_push_main_new");
				Intent intent = new Intent(getContext(), PushClickReceiver.class);
				intent.setAction("broadcast_action_click_push_main_new");
				intent.putExtra("args_key_push_object", push);
				getActivity().sendBroadcast(intent);
		}
	}

	@Override
		public LoansWizard02Presenter getPresenter() {
			// The cast holds because the base presenter is created for this screen's
			// getPresenterScreen value.
			return (LoansWizard02Presenter) getBasePresenter();
		}

	@Override
	public LoansWizard02Presenter.View2 getPresenterView() {
		// Returning this fragment means the presenter's getView calls reach the show methods
		// above.
		return LoansWizard02Fragment.this;
	}


}
