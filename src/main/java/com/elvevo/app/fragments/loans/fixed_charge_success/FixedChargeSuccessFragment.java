/*
 * Shows the confirmation screen after a fixed monthly charge is set, reading its data from the
 * session's second bundle rather than from the fragment's own arguments. setupViews fills in the
 * charge sum, legal text, card title and expiry, approval number and interest rows, and can also
 * bind a lead phone form and an upsale offer; the card image arrives later through the
 * AssetManager2 setAssets callback. The lead continue button validates a phone number and calls
 * the presenter's loadInterface354, while the upsale button calls loadInterface434; the presenter
 * answers through showResponse354, showResponse434 or showError. The isNewFixedLoan flag picks
 * between two analytics event sets for the lead and upsale appear and click events.
 */
package com.elvevo.app.fragments.loans.fixed_charge_success;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.util.NavigationHelper;
import com.raltevo.android.vhbuildertools.util.AssetManager2;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.creditlaw.CreditLawNotice;
import com.raltevo.android.vhbuildertools.popups.ToolTipPopupDialog;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Benefit;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface354Response;
import com.elvevo.app.models.response.Interface415Response;
import com.elvevo.app.models.response.Interface416Response;
import com.elvevo.app.models.response.Interface434Response;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fixed Charge Success
 */
public class FixedChargeSuccessFragment extends com.raltevo.android.vhbuildertools.Qf.c implements View.OnTouchListener, FixedChargeSuccessPresenter.FixedChargeSuccessView, AssetManager2.AssetListener, View.OnClickListener {

	/**
	 * Filled in later by setAssets once the asset manager delivers card images, not during
	 * setupViews.
	 */
	private ImageView cardIcon;
	/**
	 * Read from the "card_selected" bundle entry; its catalog image keys the asset lookup and its
	 * index is sent with the upsale request.
	 */
	private DO305.DLCards cardSelected;
	private Benefit benefit;

	private Interface416Response.Lead lead;
	private Interface416Response.Upsale upsale;
	private TextInputLayout phoneLayout;

	/**
	 * Read from "NEW_FIXED_LOAN" only when a lead or upsale entry is present; otherwise it stays
	 * false and the plain analytics event set is used.
	 */
	private boolean isNewFixedLoan;

	/**
	 * Both flags are read at the end of setupViews, just before trackSuccessAppear, which depends
	 * on them.
	 */
	private boolean isFromFixedCharge = false;
	private boolean isRegisteredToFixedCharge = false;

	/**
	 * Assigned only in bindLead when the lead is non-null, and read by validatePhoneInput.
	 */
	private TextView phoneText;
	/**
	 * -1 means no upsale button id was parsed; onClick then skips the 434 request. For example, a
	 * button id of "7" stores 7.
	 */
	private int upsaleId = -1;
	
	/**
	 * Set by validatePhoneInput with spaces removed, then passed to loadInterface354, so
	 * validation must run before the request.
	 */
	private String phoneNumber = "";
	
	/**
	 * Returns this fragment so the presenter's callbacks (showResponse354, showResponse434,
	 * showError) land here.
	 */
	@Override
	public FixedChargeSuccessPresenter.FixedChargeSuccessView getPresenterView() {
		return this;
	}

	@Override
	public void onViewCreated(View v, Bundle savedInstanceState) {
		super.onViewCreated(v, savedInstanceState);
		setupViews(v);
	}

	/**
	 * Always sets a non-null arguments bundle, using an empty one when null is passed.
	 */
	public static FixedChargeSuccessFragment newInstance(Bundle bundle) {
		FixedChargeSuccessFragment fragment = new FixedChargeSuccessFragment();
		if (bundle != null) {
			fragment.setArguments(bundle);
		} else {
			fragment.setArguments(new Bundle());
		}
		return fragment;
	}

	private void onUserInteraction() {
	}

	@Override
	public void onPause() {
		super.onPause();
		onUserInteraction();
	}

	/**
	 * attachToRoot is false because the fragment manager attaches the returned view to the
	 * container itself.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
		return inflater.inflate(R.layout.fixed_charge_success_fragment, container, false);
	}

	/**
	 * Returning true tells the base class this screen intercepts back presses.
	 */
	@Override
	public boolean shouldInterceptBack() {
		return true;
	}

	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.FIXED_SUCCESS;
	}

	/**
	 * The lead layout is made visible even when lead is null; in that case only phoneLayout is set
	 * and no text or listeners are bound. The title is written into fixed_charge_offer_title, the
	 * same view bindUpsale uses, so when both entries exist the upsale title, bound afterwards, is
	 * the one shown.
	 */
	private void bindLead(View view, Interface416Response.Lead lead) {
		RelativeLayout leadLay = view.findViewById(R.id.fixed_charge_lead_lay);
		leadLay.setVisibility(View.VISIBLE);

		phoneLayout = view.findViewById(R.id.fixed_charge_lead_phone_lay);

		// Each lead field is bound only when non-null, so a missing field leaves whatever the
		// layout already holds.
		if (lead != null){
			if(isNewFixedLoan) {
				EventTracker.getInstance().logEvent(getContext().getString(R.string.analytics_multi_loan_details_category_appear_lead_new),
						getContext().getString(R.string.analytics_multi_loan_details_action_appear_lead_new),
						getContext().getString(R.string.analytics_multi_loan_details_label_appear_lead_new));
			}else {
				EventTracker.getInstance().logEvent(getContext().getString(R.string.analytics_multi_loan_details_category_appear_lead),
						getContext().getString(R.string.analytics_multi_loan_details_action_appear_lead),
						getContext().getString(R.string.analytics_multi_loan_details_label_appear_lead));
			}
			if (lead.getTitle() != null){
				TextView titleTxt = view.findViewById(R.id.fixed_charge_offer_title);
				titleTxt.setText(lead.getTitle());
			}

			if (lead.getText() != null){
				TextView leadText = view.findViewById(R.id.fixed_charge_lead_text);
				leadText.setText(lead.getText());
			}

			if (lead.getButton() != null){
				TextView continueText = view.findViewById(R.id.fixed_charge_lead_continue);
				continueText.setText(lead.getButton().getText());
				// The click listener is attached only when the lead has a button, which makes this
				// the only route into validatePhoneInput.
				continueText.setOnClickListener(this);
			}

			if (lead.getLegalText() != null){
				TextView legalText = view.findViewById(R.id.fixed_charge_lead_legal);
				legalText.setText(lead.getLegalText());
			}

			if (lead.getName() != null){
				TextInputEditText nameText = view.findViewById(R.id.fixed_charge_lead_name_txt);
				nameText.setText(lead.getName());
			}

			// The hint and the prefilled phone value both target the same input field.
			if (lead.getPhoneHint() != null){
				TextInputEditText phoneHint = view.findViewById(R.id.fixed_charge_lead_phone_txt);
				phoneHint.setHint(lead.getPhoneHint());
			}

			if (lead.getPhone() != null){
				TextInputEditText phoneText = view.findViewById(R.id.fixed_charge_lead_phone_txt);
				phoneText.setText(lead.getPhone());
			}

			// Keeps the phone field for validatePhoneInput; the local variable of the same name
			// above only sets its initial text.
			this.phoneText = view.findViewById(R.id.fixed_charge_lead_phone_txt);
		}
	}

	/**
	 * Follows the bindLead pattern: the offer layout is always shown, and fields are bound only
	 * for a non-null upsale.
	 */
	private void bindUpsale(View view, Interface416Response.Upsale upsale) {
		RelativeLayout upsaleLay = view.findViewById(R.id.fixed_charge_offer_lay);
		upsaleLay.setVisibility(View.VISIBLE);

		if(upsale != null){
			if(isNewFixedLoan) {
				EventTracker.getInstance().logEvent(getContext().getString(R.string.analytics_multi_loan_category_appear_upcell_new),
						getContext().getString(R.string.analytics_multi_loan_action_appear_upcell_new),
						getContext().getString(R.string.analytics_multi_loan_label_appear_upcell_new));
			}else {
				EventTracker.getInstance().logEvent(getContext().getString(R.string.analytics_multi_loan_category_appear_upcell),
						getContext().getString(R.string.analytics_multi_loan_action_appear_upcell),
						getContext().getString(R.string.analytics_multi_loan_label_appear_upcell));
			}
			if (upsale.getTitle() != null){
				TextView titleTxt = view.findViewById(R.id.fixed_charge_offer_title);
				titleTxt.setText(upsale.getTitle());
			}

			if (upsale.getText() != null){
				TextView offerText = view.findViewById(R.id.fixed_charge_offer_text);
				offerText.setText(upsale.getText());
			}

			if (upsale.getButton() != null){
				TextView offerBtn = view.findViewById(R.id.fixed_charge_offer_btn);
				offerBtn.setText(upsale.getButton().getText());
				offerBtn.setOnClickListener(this);
			}

			if (upsale.getLegalText() != null){
				TextView legalText = view.findViewById(R.id.fixed_charge_offer_legal);
				legalText.setText(upsale.getLegalText());
			}
			if (upsale.getButton() != null){
				// The button id must be numeric; a non-numeric id makes Integer.parseInt throw
				// NumberFormatException out of setupViews.
				upsaleId = Integer.parseInt(upsale.getButton().getId());
			}
		}
		
	}
	/**
	 * Setup screen views
	 *
	 * @param v container view
	 */
	private void setupViews(View v) {

		setToolbarTitleRes(View.GONE);

		// containsKey is called on the result directly, so the session must already hold a
		// non-null bundle when this screen opens.
		Bundle bundle = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getBundleTwo();

		v.findViewById(R.id.fixed_charge_success_main_layout).setOnTouchListener(this);
		v.findViewById(R.id.fixed_charge_success_main_layout).setOnClickListener(this);

		//init views
		cardIcon = (ImageView) v.findViewById(R.id.fixed_charge_success_card_section_item_card_icon);

		// Lead and upsale are bound independently, so either, both or neither section can be
		// filled.
		if (bundle.containsKey("APPROVAL_LEAD")){
			lead = (Interface416Response.Lead) bundle.getSerializable("APPROVAL_LEAD");
			isNewFixedLoan = bundle.getBoolean("NEW_FIXED_LOAN", false);
			bindLead(v, lead);
		}

		if (bundle.containsKey("APPROVAL_UPSALE")){
			upsale = (Interface416Response.Upsale) bundle.getSerializable("APPROVAL_UPSALE");
			isNewFixedLoan = bundle.getBoolean("NEW_FIXED_LOAN", false);
			bindUpsale(v, upsale);
		}

		//prepare data from bundle
		this.cardSelected = (DO305.DLCards) bundle.getSerializable("card_selected");
		// The approval number is wrapped in an Object array so String.format below receives it as
		// its varargs; a missing key gives "".
		Object[] tempParams = new Object[]{bundle.getString("APPROVAL_NUM", "")};
		String legalText = bundle.getString("LEGAL_TEXT", "");
		// Formatted with US grouping before being inserted into the monthly charge template, e.g.
		// a sum of 12500 becomes "12,500". A missing key gives 0, shown as "0".
		int sum = bundle.getInt("KAVUA_SUM", 0);

		//Display legal text && Fixed Sum
		String formattedChargeSum = String.format(getString(R.string.fixed_charge_success_monthly_charge), NumberFormat.getNumberInstance(Locale.US).format(sum));
		((TextView) v.findViewById(R.id.fixed_charge_success_text_legal)).setText(legalText);
		((TextView) v.findViewById(R.id.fixed_charge_success_charge_text)).setText(formattedChargeSum);

		//Display card icon data
		
		AssetManager2.getInstance().addListener(this);
		
		// cardSelected is dereferenced without a null check, so "card_selected" must be in the
		// bundle. The asset listener registered just above is what later sets the card image.
		String cardNumber = String.format(getString(R.string.card_section_item_title_format), cardSelected.getNumber(), cardSelected.getName());
		String cardExp = String.format(getString(R.string.card_section_item_validity), cardSelected.getExpDate());

		((TextView) v.findViewById(R.id.fixed_charge_success_card_section_item_title)).setText(cardNumber);
		((TextView) v.findViewById(R.id.fixed_charge_success_card_section_item_exp_date)).setText(cardExp);

		//Approval number && Fixed nominal interest
		TextView approvalText = v.findViewById(R.id.fixed_charge_success_fixed_nom_text);
		// Holds the per-debit rows used for the benefit and interest display below; when null, the
		// fallback branch uses plain interest strings instead.
		Interface415Response.FDebit bits = (Interface415Response.FDebit) bundle.getSerializable("bits");
		String text = String.format(getString(R.string.fixed_charge_success_text2),tempParams);
		approvalText.setText(text);
		
		// The approval button leaves the screen through onClick, possibly after a credit-law
		// notice.
		v.findViewById(R.id.fixed_charge_success_approval_button).setOnClickListener(this);
		((TextView) v.findViewById(R.id.fixed_charge_success_legal_text)).setText(legalText);

		//Tooltip
		v.findViewById(R.id.fixed_charge_success_tooltip_annual_interest).setOnClickListener(this);
		// The annual tooltips share one text and the nominal tooltips share another; onClick pairs
		// them by case.
		v.findViewById(R.id.fixed_charge_success_tooltip_annual_benefit).setOnClickListener(this);
		v.findViewById(R.id.fixed_charge_success_tooltip_nominal_interest).setOnClickListener(this);
		v.findViewById(R.id.fixed_charge_success_tooltip_nominal_benefit).setOnClickListener(this);

		// Selects which debit entry's bits are shown. The null checks do not guard list sizes, so
		// index must be within getDebits() and that entry's bits list must hold at least one
		// element.
		int index = bundle.getInt("CHANGED_INDEX",0);
		// Display annual + nominal interest
		if (bits != null && bits.getDebits() != null && bits.getDebits().get(index) != null && bits.getDebits().get(index).getBits() != null) {
			// Entry 0 fills the benefit row only when its title, nominal and annual values are all
			// non-null; otherwise those views keep their layout defaults.
			if(bits.getDebits().get(index).getBits().get(0) != null &&
					bits.getDebits().get(index).getBits().get(0).getTitle() != null &&
					bits.getDebits().get(index).getBits().get(0).getNominal() != null &&
					bits.getDebits().get(index).getBits().get(0).getAnnual() != null){
				((TextView)v.findViewById(R.id.fixed_charge_success_annual_benefit_title)).setText(bits.getDebits().get(index).getBits().get(0).getTitle());
				((TextView)v.findViewById(R.id.fixed_charge_success_nominal_benefit)).setText(bits.getDebits().get(index).getBits().get(0).getNominal());
				((TextView)v.findViewById(R.id.fixed_charge_success_annual_benefit)).setText(bits.getDebits().get(index).getBits().get(0).getAnnual());
			}

			// Entry 1, when present and complete, fills the interest row; the size check keeps a
			// single-entry list from failing here.
			if(bits.getDebits().get(index).getBits().size() > 1 &&
					bits.getDebits().get(index).getBits().get(1) != null &&
					bits.getDebits().get(index).getBits().get(1).getTitle() != null &&
					bits.getDebits().get(index).getBits().get(1).getNominal() != null &&
					bits.getDebits().get(index).getBits().get(1).getAnnual() != null){
				((TextView)v.findViewById(R.id.fixed_charge_success_tooltip_annual_interest_title)).setText(bits.getDebits().get(index).getBits().get(1).getTitle());
				((TextView)v.findViewById(R.id.fixed_charge_success_nominal_interest)).setText(bits.getDebits().get(index).getBits().get(1).getNominal());
				((TextView)v.findViewById(R.id.fixed_charge_success_annual_interest)).setText(bits.getDebits().get(index).getBits().get(1).getAnnual());
			}
		} else {
			// Without bits, the benefit row is hidden and each interest line becomes label, space,
			// value. A missing rate key leaves just the label and a trailing space.
			v.findViewById(R.id.fixed_charge_success_annual_benefit_lay).setVisibility(View.GONE);
			String nomText = getString(R.string.fixed_charge_nominal_interest) + " " + bundle.getString("LOAN_N_INTREST", "");

			String annualInterest = getString(R.string.fixed_charge_annual_interest) + " " + bundle.getString("LOAN_A_INTREST", "");

			((TextView) v.findViewById(R.id.fixed_charge_success_nominal_interest)).setText(nomText);
			((TextView) v.findViewById(R.id.fixed_charge_success_annual_interest)).setText(annualInterest);
		}

		benefit = (Benefit) bundle.getSerializable("benefit");

		// Each zero-percent line is bound only when non-null. The section container is made
		// visible only by the first line; the second and third lines make visible only their own
		// text views.
		if (benefit != null && benefit.getZeroPercent() != null){


			if (benefit.getZeroPercent().getFirstLine() != null){
				v.findViewById(R.id.fixed_charge_success_0_percent).setVisibility(View.VISIBLE);
				TextView text3 = v.findViewById(R.id.fixed_charge_success_0_percent_text1);
				text3.setText(benefit.getZeroPercent().getFirstLine());
			}

			if (benefit.getZeroPercent().getSecondLine() != null){
				TextView text3 = v.findViewById(R.id.fixed_charge_success_0_percent_text2);
				text3.setVisibility(View.VISIBLE);
				text3.setText(benefit.getZeroPercent().getSecondLine());
			}

			if (benefit.getZeroPercent().getThirdLine() != null){
				TextView text3 = v.findViewById(R.id.fixed_charge_success_0_percent_text3);
				text3.setVisibility(View.VISIBLE);
				text3.setText(benefit.getZeroPercent().getThirdLine());
			}

		}

		// Read last so trackSuccessAppear, called next, sees the values from this bundle.
		isFromFixedCharge = bundle.getBoolean("IS_FROM_FIXED_CHARGE", false);
		isRegisteredToFixedCharge = bundle.getBoolean("IS_REGISTERED_TO_FIXED_CHARGE", false);
		trackSuccessAppear();
	}

	/**
	 * Opens a tooltip dialog on the fragment manager with the given title and text.
	 */
	private void showTooltip(View view, String title, String text) {
		ToolTipPopupDialog.showWithListener(getFragmentManager(), null, title, text);
	}

	/**
	 * Uses the same isNewFixedLoan split as the lead appear event in bindLead, so appear and click
	 * events come from the same set.
	 */
	private void trackLeadClick(){
		if(isNewFixedLoan) {
			EventTracker.getInstance().logEvent(getContext().getString(R.string.analytics_multi_loan_details_category_click_lead_new),
					getContext().getString(R.string.analytics_multi_loan_details_action_click_lead_new),
					getContext().getString(R.string.analytics_multi_loan_details_label_click_lead_new));
		}else {
			EventTracker.getInstance().logEvent(getContext().getString(R.string.analytics_multi_loan_details_category_click_lead),
					getContext().getString(R.string.analytics_multi_loan_details_action_click_lead),
					getContext().getString(R.string.analytics_multi_loan_details_label_click_lead));
		}
	}

	/**
	 * Mirrors trackLeadClick for the upsale button, picking the event set by isNewFixedLoan.
	 */
	private void trackUpsaleClick(){
		if(isNewFixedLoan) {
			EventTracker.getInstance().logEvent(getContext().getString(R.string.analytics_multi_loan_category_click_upcell_new),
					getContext().getString(R.string.analytics_multi_loan_action_click_upcell_new),
					getContext().getString(R.string.analytics_multi_loan_label_click_upcell_new));
		}else {
			EventTracker.getInstance().logEvent(getContext().getString(R.string.analytics_multi_loan_category_click_upcell),
					getContext().getString(R.string.analytics_multi_loan_action_click_upcell),
					getContext().getString(R.string.analytics_multi_loan_label_click_upcell));
		}
	}

	private String unusedText = "";
	
	/**
	 * Delegates entirely to AppUtils.isTenDigitNumber.
	 */
	private boolean isValidPhoneNumber(String phoneNumber){
		if(AppUtils.isTenDigitNumber(phoneNumber)){
			return true;
		}
		return false;
	}
	
	/**
	 * Only spaces are removed before checking, e.g. "012 345 6789" becomes "0123456789". On
	 * failure the field error is set, false is returned and the keyboard stays open; on success
	 * the error is cleared and the keyboard hidden.
	 */
	private boolean validatePhoneInput(View v) {
		phoneNumber = phoneText.getText().toString().replace(" ", "");
		if("".equals(phoneNumber) || !isValidPhoneNumber(phoneNumber)){
			phoneLayout.setError(getString(R.string.register_phone_number_validation_error));
			return false;
		}
		else phoneLayout.setError("");
		hideKeyboard(v);
		return true;
	}

	/**
	 * Passes the result code's flag to ErrorDialogHandler, which decides what dialog or navigation
	 * follows.
	 */
	@Override
	public void showError(BaseResponse.CR resultCode) {
		com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, resultCode.getFlag());
	}

	@Override
	public void showResponse354(Interface354Response response) {
		// Pairs with the LoadingIndicator.show(getActivity()) call made before each request in onClick. The 434 response
		// does the same.
		LoadingIndicator.dismiss();
		// Three outcomes: code 0 navigates back and schedules a contact popup, any other code
		// shows the server message in a FailPopup, and missing data or gen shows a generic
		// service-error toast.
		if (response.getData() != null && response.getData().getGen() != null) {
			if (response.getData().getGen().getCode() == 0) {
				NavigationHelper.getInstance().navigateBack(getParentFragment(), getMainActivity());

				// The popup is shown by the home fragment held in the session, and only if one
				// exists when the response arrives.
				if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getHomeFragment() != null) {
					// The 800 ms delay lets the back navigation run first. The runnable uses
					// App.getAppContext because this fragment has already been navigated away from
					// and may no longer have its own context.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getHomeFragment().showMessageDialog(App.getAppContext().getString(R.string.fixed_charge_contact_popup_title),
									App.getAppContext().getString(R.string.fixed_charge_contact_popup_text));
						}
					}, 800);
				}

			} else {
				// The server-supplied message from gen is shown as the popup text.
				FailPopup.showPopupWithAnalytics(getMainActivity(), null, response.getData().getGen().getMsg(), null, 0);
			}
		} else {
			com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));
		}
	}


	@Override
	public void showLoading() {

	}

	/**
	 * Opens the URL returned in gen in a browser; data and its gen are used without null checks.
	 */
	@Override
	public void showResponse434(Interface434Response.DO data) {
		LoadingIndicator.dismiss();
		AppUtils.openBrowserUrl(getContext(), data.getGen().getUrl());
	}
	
	/**
	 * Uses the clicked view's window token; if the input service is unavailable nothing happens.
	 */
	private void hideKeyboard(View view) {
		InputMethodManager  imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
	    if (imm!=null)
	        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}


	/**
	 * Dispatches by view id; both request branches show the loading indicator before calling the
	 * presenter, and the matching response callback dismisses it.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.fixed_charge_success_approval_button:
				// When the credit-law notice is required, back navigation happens only after the
				// notice's callback runs; the callback returns null in place of Unit.
				if(CreditLawNotice.isRequired()){
					CreditLawNotice.show(getChildFragmentManager(),new Function0<Unit>() {
						@Override
						public Unit invoke() {
							NavigationHelper.getInstance().navigateBack(getParentFragment(), getMainActivity());
							return null;
						}
					});
				}
				else{
					NavigationHelper.getInstance().navigateBack(getParentFragment(), getMainActivity());
				}
				break;
			case R.id.fixed_charge_success_tooltip_annual_interest:
			case R.id.fixed_charge_success_tooltip_annual_benefit:
				showTooltip(v, getString(R.string.fixed_charge_tooltip_a), getString(R.string.fixed_charge_edit_annual_interest));
				break;
			case R.id.fixed_charge_success_tooltip_nominal_interest:
			case R.id.fixed_charge_success_tooltip_nominal_benefit:
				showTooltip(v, getString(R.string.fixed_charge_tooltip_n), getString(R.string.fixed_charge_edit_interest_nominal));
				break;
			// Tapping the background layout hides the keyboard, which matters mainly while the
			// lead phone field is focused.
			case R.id.fixed_charge_success_main_layout:
				hideKeyboard(v);
				break;
			// App.onUserAction is called on every tap, but the 354 request is sent only after the
			// phone number passes validation.
			case R.id.fixed_charge_lead_continue:
				App.onUserAction();
				if (validatePhoneInput(v)){
					trackLeadClick();
					LoadingIndicator.show(getActivity());
					getPresenter().loadInterface354(phoneNumber, 1);
				}

			break;
			
			case R.id.fixed_charge_offer_btn:
				App.onUserAction();
				// Skips the request when bindUpsale parsed no button id; cardSelected's index is
				// sent with the upsale id.
				if(upsaleId != -1){
					trackUpsaleClick();
					LoadingIndicator.show(getActivity());
					getPresenter().loadInterface434(upsaleId, cardSelected.getIndex());
				}
				break;
			default:
				break;

		}

	}

	/**
	 * Returns false so the touch is not consumed and the click listener on the same layout still
	 * receives the tap.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		onUserInteraction();
		return false;
	}

	/**
	 * Looks up the card image by the selected card's catalog image key; a null map, no selected
	 * card or a missing entry leaves the icon unchanged.
	 */
	@Override
	public void setAssets(Map<Integer, com.raltevo.android.vhbuildertools.assets.CardImage> assets) {
		if(assets != null && cardSelected != null){
			if(assets.get(cardSelected.getCatalogImage()) != null){
				cardIcon.setImageBitmap(assets.get(cardSelected.getCatalogImage()).getBitmap());
			}
		}
	}
	
	/**
	 * Logs nothing unless isFromFixedCharge is set; isRegisteredToFixedCharge then picks the
	 * change-sum success event set or the plain success event set, each sent with its step
	 * parameters.
	 */
	private void trackSuccessAppear() {
        if (isFromFixedCharge) {
            if (isRegisteredToFixedCharge) {
                EventTracker.getInstance().logEventWithSteps(
                        getString(R.string.analytics_category_hiuv_kavua_change_sum_success_screen_appear),
                        getString(R.string.analytics_action_hiuv_kavua_change_sum_success_screen_appear),
                        getString(R.string.analytics_label_hiuv_kavua_change_sum_success_screen_appear),
                        getString(R.string.analytics_wd_hiuv_kavua_change_sum_success_screen_appear),
                        getString(R.string.analytics_ws_hiuv_kavua_change_sum_success_screen_appear),
                        getString(R.string.analytics_wt_hiuv_kavua_change_sum_success_screen_appear),
						getString(R.string.analytics_si_hiuv_kavua_change_sum_success_screen_appear));
            } else {
                EventTracker.getInstance().logEventWithSteps(
                        getString(R.string.analytics_category_hiuv_kavua_success_appear),
                        getString(R.string.analytics_action_hiuv_kavua_success_appear),
                        getString(R.string.analytics_label_hiuv_kavua_success_appear),
                        getString(R.string.analytics_wd_hiuv_kavua_success_appear),
                        getString(R.string.analytics_ws_hiuv_kavua_success_appear),
                        getString(R.string.analytics_wt_hiuv_kavua_success_appear),
						getString(R.string.analytics_si_hiuv_kavua_success_appear));
            }
        }
    }

	@Override
	public FixedChargeSuccessPresenter getPresenter() {
		// Assumes getBasePresenter() returns a FixedChargeSuccessPresenter. Any other type fails the cast.
		return (FixedChargeSuccessPresenter) getBasePresenter();
	}
}
