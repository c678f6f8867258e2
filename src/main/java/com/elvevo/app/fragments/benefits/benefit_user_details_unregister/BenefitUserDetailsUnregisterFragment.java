/*
 * Collects an unregistered user's name, ID, email, phone and card details for a benefit order,
 * checks them, and sends them through BenefitUserDetailsUnregisterPresenter. The benefit and the
 * chosen order come in through the arguments and are shown by bindViews. Pressing the payment
 * button runs validateInputs, then submitForm, which shows a loader and passes the fields plus a
 * JSON purchase list to sendUnregisterRequest. The presenter calls back onUnregisterResult or
 * onUnregisterError, or keeps the response and replays it later; both callbacks dismiss the
 * loader, then show an error popup or open the approval screen. Typed values are saved in onPause
 * and restored in onActiveChanged.
 */
package com.elvevo.app.fragments.benefits.benefit_user_details_unregister;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.enums.DocumentType;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.benefits9.ErrorPopupDialog;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.google.gson.Gson;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.benefits.benefit_user_details.Purchase;
import com.elvevo.app.fragments.benefits.benefits_main.BenefitsFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO117;
import com.elvevo.app.models.response.DO372;
import com.elvevo.app.models.response.GeneralPopupObj;
import com.elvevo.app.models.response.Interface114Response;
import com.elvevo.app.models.response.Interface120Response;
import com.elvevo.app.views.benefit.BenefitOrderCounter;
import com.elvevo.app.views.credit_card_field_2.NewCreditCardField;
import com.elvevo.app.views.input_fields.InputFieldNoFloatLable;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Serves as the presenter's view, as the click listener for the payment button, and as the
 * listener handed to ErrorPopupDialog when the server returns error code 26.
 */
public class BenefitUserDetailsUnregisterFragment extends com.raltevo.android.vhbuildertools.Qf.c implements BenefitUserDetailsUnregisterPresenter.BenefitUserDetailsUnregisterView, View.OnClickListener, ErrorPopupDialog.ErrorPopupListener {
	/**
	 * Read from the BENEFIT_CELL argument. Supplies the title, the benefit code, the DO117
	 * details, and is forwarded unchanged to the approval screen.
	 */
	private Interface114Response.DO benefitCell;
	/**
	 * Read from the ORDER_LIST argument. Feeds the counter view, the purchase JSON and the
	 * approval screen bundle.
	 */
	private List<com.raltevo.android.vhbuildertools.benefits9.BenefitDetails> orderList;
	private DO117 cellDetails;

	private InputFieldNoFloatLable firstNameField, lastNameField, idField, emailField, phoneField;
	private NewCreditCardField creditCardField;
	private SwitchCompat textMailToggle, termsToggle;

	/**
	 * These start empty, so the first ac() call fills every field with "". After that they hold
	 * what onPause() captured.
	 */
	private String savedCardNumber = "", savedId = "", savedEmail = "", savedPhone = "", savedLastName = "", savedCardDate = "", savedFirstName = "";

	@Override
	public BenefitUserDetailsUnregisterPresenter getPresenter() {
		// Casts whatever the base class holds; the cast only holds if the base presenter is a
		// BenefitUserDetailsUnregisterPresenter.
		return (BenefitUserDetailsUnregisterPresenter) getBasePresenter();
	}

	@Override
	public BenefitUserDetailsUnregisterPresenter.BenefitUserDetailsUnregisterView getPresenterView() {
		return this;
	}

	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.BENEFIT_USER_DETAILS_UNREGISTER;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		return inflater.inflate(R.layout.benefit_user_details_unregister, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		setTitleRes(R.string.coupon_buy_title);
		setToolbarTitleRes(4);
		// Fields are bound here, before the super call, so they already exist when that call
		// returns.
		bindViews(view);
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Puts back the values onPause() saved when the screen was left, so re-entering the screen keeps
	 * what the user typed.
	 */
	@Override
	public void onActiveChanged(boolean active) {
		super.onActiveChanged(active);
		creditCardField.setCardNumber(savedCardNumber);
		creditCardField.setDate(savedCardDate);
		firstNameField.setText(savedFirstName);
		lastNameField.setText(savedLastName);
		idField.setText(savedId);
		emailField.setText(savedEmail);
		phoneField.setText(savedPhone);
	}

	/**
	 * benefitCell and its DO117 are dereferenced without a null check, so the arguments must carry
	 * BENEFIT_CELL. An empty Bundle from newInstance leaves both keys null here.
	 */
	private void bindViews(View view) {
		Bundle arguments = getArguments();
		if (arguments != null) {
			benefitCell = (Interface114Response.DO) arguments.getSerializable("BENEFIT_CELL");
			orderList = (List<com.raltevo.android.vhbuildertools.benefits9.BenefitDetails>) arguments.getSerializable("ORDER_LIST");
		}
		cellDetails = benefitCell.getDO117();

		((TextView) view.findViewById(R.id.benefit_user_details_unregister_cell_title)).setText(benefitCell.getBen().getTt());
		((BenefitOrderCounter) view.findViewById(R.id.benefit_user_details_unregister_counter)).setOrders(orderList, true);

		((TextView) view.findViewById(R.id.benefits_order_make_payment)).setOnClickListener(this);

		// Fields are looked up from last to first in the Done chain, so each setOnDoneAction gets
		// a field that is already bound. The chain runs first name, last name, ID, email, phone,
		// card.
		creditCardField = (NewCreditCardField) view.findViewById(R.id.benefit_user_details_unregister_credit_card_field);
		creditCardField.hideElementTwoFlipper();
		phoneField = (InputFieldNoFloatLable) view.findViewById(R.id.benefit_user_details_unregister_phone);
		phoneField.setOnDoneAction(creditCardField);
		emailField = (InputFieldNoFloatLable) view.findViewById(R.id.benefit_user_details_unregister_email);
		emailField.setOnDoneAction(phoneField);
		idField = (InputFieldNoFloatLable) view.findViewById(R.id.benefit_user_details_unregister_taz);
		idField.setDropDownBtnListener(getFragmentManager());
		idField.setOnDoneAction(emailField);
		lastNameField = (InputFieldNoFloatLable) view.findViewById(R.id.benefit_user_details_unregister_lastname);
		lastNameField.setOnDoneAction(idField);
		firstNameField = (InputFieldNoFloatLable) view.findViewById(R.id.benefit_user_details_unregister_firstname);
		firstNameField.setOnDoneAction(lastNameField);

		textMailToggle = (SwitchCompat) view.findViewById(R.id.benefit_user_details_unregister_text_mail_toggle);
		// Starts from the server's mail indicator; only its checked state at submit time is sent,
		// as the ownerAgreed argument.
		textMailToggle.setChecked(cellDetails.isMailIndicator());
		textMailToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			}
		});

		termsToggle = (SwitchCompat) view.findViewById(R.id.benefit_user_details_unregister_terms_toggle);
		// Starts unchecked every time the view is built, and validateInputs blocks submission
		// until it is checked.
		termsToggle.setChecked(false);
		termsToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			}
		});

		((TextView) view.findViewById(R.id.benefit_user_details_unregister_mail_text)).setText(AppUtils.applyRtlLineMarks(cellDetails.getMailIndicatorText()));


		TextView termsTextView = (TextView) view.findViewById(R.id.benefit_user_details_unregister_terms_text);

		String boldText = getString(R.string.benefits_order_terms);
		String gray_text = getString(R.string.benefits_order_approval_text);
		// The gray approval text and the bold terms text are joined by one space. For example, a
		// 10-character gray part and a 5-character terms part give 16 characters, with the terms
		// at indices 11 to 16.
		final String text = String.format("%s %s", gray_text, boldText);
		SpannableString s = new SpannableString(text);
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View textView) {
				Bundle args = new Bundle();
				DO372 response = cellDetails.getDetail();
				// With no detail or no agreements, the tap does nothing. Otherwise only the first
				// agreement is passed to the terms screen.
				if (response == null || response.getAgreements() == null || response.getAgreements().size() == 0) {
					return;
				}
				args.putSerializable("BundleProfileTakanon", (Serializable) response.getAgreements().get(0));

				openFragment(DrillDownFragment.ScreenType.PROFILE_TAKANON, args);
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				// Draws the link in a fixed blue and drops the default underline.
				ds.setColor(Color.parseColor("#036cf0"));
				ds.setUnderlineText(false);
			}
		};

		// Only the terms part of the text is clickable
		int urlLength = boldText.length();
		s.setSpan(clickableSpan, text.indexOf(boldText), text.indexOf(boldText) + urlLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// LinkMovementMethod routes taps on the text to the ClickableSpan; without it the span
		// never receives clicks.
		termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
		termsTextView.setText(s);
	}

	@Override
	public void onClick(View v) {
		// The form is sent only when every check in validateInputs passes.
		if (v.getId() == R.id.benefits_order_make_payment) {
			if (validateInputs())
				submitForm();
		}
	}

	@Override
	public void onNextClicked() {
		// Tells the benefits list to reload, then runs closeFragment().
		BenefitsFragment.pendingBenefitsRefresh = true;
		closeFragment();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The card date is stored in its 5-character form, which onActiveChanged feeds back
		// through setDate.
		savedCardNumber = creditCardField.getCardNumber();
		savedCardDate = creditCardField.getDate5Char();
		savedFirstName = firstNameField.getText();
		savedLastName = lastNameField.getText();
		savedId = idField.getText();
		savedEmail = emailField.getText();
		savedPhone = phoneField.getText();
	}


	/**
	 * Runs every check without stopping at the first failure, so all bad fields show their errors
	 * together. Each failure logs its own validation event, labelled with the error text. Returns
	 * true only if no check cleared fieldsValidated.
	 */
	private boolean validateInputs() {

		boolean fieldsValidated = true;


		if (!termsToggle.isChecked()) {
			com.raltevo.android.vhbuildertools.popups.ToolTipPopupDialog.show(getFragmentManager(), getString(R.string.benefits_order_terms_approval_message), getString(R.string.benefits_order_terms_approval_title));
			EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben),
					getString(R.string.analytics_action_ben_oreder_validation), getString(R.string.benefits_order_terms_approval_message));
			fieldsValidated = false;
		}


		if (!AppUtils.isValidEmail(emailField.getText())) {
			emailField.setError(getString(R.string.coupon_buy_unregister_email_er));
			emailField.showError();
			EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_oreder_validation), getString(R.string.coupon_buy_unregister_email_er));
			fieldsValidated = false;
		}

		//Validate ID
		if (idField.getText().equals("")) {
			idField.setError(getString(R.string.benefit_buy_unregister_name_er));
			idField.showError();
			EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_oreder_validation), getString(R.string.benefit_buy_unregister_name_er));
			fieldsValidated = false;
		}


		// Any ID type other than DocumentType.IdNumber is checked with the passport rule and message.
		if (idField.getType() == DocumentType.IdNumber) {
			if (!AppUtils.isValidLength(idField.getText())) {
				idField.setError(getString(R.string.recover_user_details_id_error));
				idField.showError();
				EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_oreder_validation), getString(R.string.recover_user_details_id_error));
				fieldsValidated = false;
			}
		} else {
			if (!AppUtils.isAlphanumeric(idField.getText())) {
				idField.setError(getString(R.string.register_user_details_passport_error_));
				idField.showError();
				EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_oreder_validation), getString(R.string.register_user_details_passport_error_));
				fieldsValidated = false;
			}
		}


		//Validate credit card number
		if (!AppUtils.isValidCardNumber(creditCardField.getCardNumber(), NewCreditCardField.isStandardMode())) {
			creditCardField.setCreditNoError(getString(R.string.recover_user_details_credit_card_no_error));
			EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_oreder_validation), getString(R.string.recover_user_details_credit_card_no_error));
			fieldsValidated = false;
		}
		//Validate credit card date
		if (!AppUtils.isValidExpiryDate(creditCardField.getDate())) {
			creditCardField.setDateError(getString(R.string.recover_user_details_credit_card_date_error));
			EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_oreder_validation), getString(R.string.recover_user_details_credit_card_date_error));
			fieldsValidated = false;
		}

		//Validate first name
		if (firstNameField.getText().trim().equals("")) {
			firstNameField.setError(getString(R.string.benefit_buy_unregister_name_er));
			firstNameField.setErrorVisible(true);
			EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_oreder_validation), getString(R.string.benefit_buy_unregister_name_er));
			fieldsValidated = false;
		}

		//Validate last name
		if (lastNameField.getText().trim().equals("")) {
			lastNameField.setError(getString(R.string.benefit_buy_unregister_name_er));
			lastNameField.setErrorVisible(true);
			EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_oreder_validation), getString(R.string.benefit_buy_unregister_name_er));
			fieldsValidated = false;
		}


		// Shows a general tooltip when any of these five fields is blank. It leaves
		// fieldsValidated as it is, so the result still comes from the per-field checks.
		if (creditCardField.getCardNumber().trim().equals("") || phoneField.getText().trim().equals("") || creditCardField.getDate().trim().equals("") ||
				idField.getText().trim().equals("") || emailField.getText().trim().equals("")) {
			com.raltevo.android.vhbuildertools.popups.ToolTipPopupDialog.show(getFragmentManager(), getString(R.string.benefit_buy_unregister_all_string), "");
		}


		//Validate phone
		if (!AppUtils.isTenDigitNumber(phoneField.getText())) {
			phoneField.setError(getString(R.string.register_phone_number_validation_error));
			phoneField.setErrorVisible(true);
			EventTracker.getInstance().logEvent(getString(R.string.analytics_category_notif_ben), getString(R.string.analytics_action_ben_oreder_validation), getString(R.string.register_phone_number_validation_error));
			fieldsValidated = false;
		}

		return fieldsValidated;
	}


	/**
	 * The loader shown here is dismissed by onUnregisterResult or onUnregisterError. Arguments
	 * follow the presenter's parameter order: ID text, ID type value as a string, first and last
	 * name, card number, full date from getDate, email, mail toggle state, phone, purchase JSON
	 * and benefit code.
	 */
	private void submitForm() {

		LoadingIndicator.show(getActivity());
		getPresenter().sendUnregisterRequest(idField.getText(), String.valueOf(idField.getType().getValue()),
				firstNameField.getText(), lastNameField.getText(), creditCardField.getCardNumber(),
				creditCardField.getDate(), emailField.getText(),
				textMailToggle.isChecked(), phoneField.getText(), buildPurchaseJson(), benefitCell.getBen().getBenefitCode());
	}

	/**
	 * Keeps only entries that have a variant and a display order above zero, using the display
	 * order as the quantity. For example, entries with counts 2, 0 and 1 give two Purchase objects
	 * with quantities 2 and 1. An empty list gives an empty JSON array.
	 */
	private String buildPurchaseJson() {
		java.util.List<Purchase> list = new java.util.ArrayList<>();
		for (com.raltevo.android.vhbuildertools.benefits9.BenefitDetails bd : orderList) {
			if (bd.getBenefitVar() != null && bd.getDisplayOrder() > 0) {
				DO117.DLBenVar item = bd.getBenefitVar();
				Purchase poPurchase = new Purchase();
				poPurchase.setVarId(item.getId());
				poPurchase.setQuantity(bd.getDisplayOrder());
				poPurchase.setVarCode(item.getCode());
				list.add(poPurchase);
			}
		}
		return new Gson().toJson(list);
	}

	/**
	 * Passed to the bank popup for its buttons. Dialog type 2 logs the new-card label and type 3
	 * the terms-change label; any other type logs nothing. The URL is opened in the browser in
	 * every case.
	 */
	Function2<String, Integer, Unit> dialogResultHandler = new Function2<String, Integer, Unit>() {
		@Override
		public Unit invoke(String url, Integer dialogType) {
			String label = null;
			switch (dialogType) {
				case 2:
					label = getString(R.string.analytics_label_bank_leumi_new_card);
					break;
				case 3:
					label = getString(R.string.analytics_label_bank_leumi_terms_change);
					break;
				default:
					break;

			}
			if (label != null) {
				EventTracker.getInstance().logEvent(getString(R.string.analytics_category_bank_leumi_benefit),
						getString(R.string.analytics_action_bank_leumi_press), label);
			}
			AppUtils.openBrowserUrl(getContext(), url);
			return null;
		}
	};



	/**
	 * Reached for responses that are neither a system error nor a redirect. Status -1 shows an
	 * error, status 0 opens the approval screen, and any other status only dismisses the loader.
	 */
	@Override
	public void onUnregisterResult(Interface120Response response) {
		LoadingIndicator.dismiss();

		if (response.getData().getGen().getStatusCode() == -1) {

			// Checked in priority order: the not-eligible popup, error 26, error 27 with bank
			// popup data, then the server message, or the generic service error when there is no
			// message.
			if (response.getData().getNotInEligibleCategoryPopup() != null)
				showPopup(response.getData().getNotInEligibleCategoryPopup());
			else if (response.getData().getGen().getErrorCode() == 26) {
				Bundle b = new Bundle();
				b.putString("ERROR_MESSAGE", response.getData().getGen().getMsg());
				showFragmentDialog(ErrorPopupDialog.newInstance(this, b));

			} else if (response.getData().getGen().getErrorCode() == 27 && response.getData().getBankLeumiPepperPayPopoup() != null) {

				// Runs only for error 27 when bank popup data is present. Error 27 without it
				// falls through to the message branches below.
				EventTracker.getInstance().trackScreen(getString(R.string.analytics_bank_leumi_benefit_block_screen));
				com.raltevo.android.vhbuildertools.A6.PartnerBankPopupData alertDialogData = new com.raltevo.android.vhbuildertools.A6.PartnerBankPopupData(response.getData().getBankLeumiPepperPayPopoup(), dialogResultHandler);
				new com.raltevo.android.vhbuildertools.A6.PartnerBankPopupDialog(getContext(), alertDialogData).show();

			}
			else if (response.getData().getGen().getMsg() == null)
				com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(getString(R.string.serviceError), false);
			else
				com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().showErrorDialog(response.getData().getGen().getMsg(), false);

		} else if (response.getData().getGen().getStatusCode() == 0) {

			// The approval screen receives the response, the order, and the entered email, card,
			// date and ID. The date is in the same 5-character form onPause() stores.
			Bundle b = new Bundle();

			b.putSerializable("DO_120", response);
			// The disclaimer key is added only when the response has one, so the approval screen
			// may find it absent.
			if (response.getData().getDisclaimer() != null)
				b.putSerializable("LEUMI_BANK_CARD_DISCLAIMER", response.getData().getDisclaimer());
			b.putSerializable("BENEFIT_CELL", benefitCell);
			b.putSerializable("ORDER_LIST", (Serializable) orderList);
			b.putString("EMAIL_FROM_BENEFIT", emailField.getText());
			b.putString("CREDIT_CARD_FROM_BENEFIT", creditCardField.getCardNumber());
			b.putString("CREDIT_CARD_FROM_BENEFIT_DATE", creditCardField.getDate5Char());
			b.putString("ID_FROM_BENEFIT", idField.getText());
			b.putSerializable("ID_TYPE_FROM_BENEFIT", idField.getType());

			openFragment(DrillDownFragment.ScreenType.BENEFITS_ORDER_APPROVAL, b);
		}
	}

	/**
	 * Called by the presenter for system-error and redirect responses. Shows the server's message
	 * text as a toast, or the generic service error when the CR or its text is null.
	 */
	@Override
	public void onUnregisterError(BaseResponse.CR cr) {
		LoadingIndicator.dismiss();


		if (cr != null && cr.getMessageText() != null)
			com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(cr.getMessageText());
		else
			com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(getString(R.string.serviceError));

	}


	/**
	 * Called by the presenter before it sends a request; left empty here because submitForm
	 * already shows LoadingIndicator.
	 */
	@Override
	public void showLoading() {

	}


	/**
	 * The popup's button callback receives a label, but handlePopupAction decides only from the
	 * GeneralPopupObj button.
	 */
	private void showPopup(final GeneralPopupObj gpo) {
		com.raltevo.android.vhbuildertools.z6.ServerPopupDialog.Companion.show(getMainActivity(), new com.raltevo.android.vhbuildertools.z6.ServerPopupData(gpo, label -> handlePopupAction(gpo, label)));
	}

	private Unit handlePopupAction(GeneralPopupObj gpo, String label) {
		// Action type 16 opens the button link in the browser, and 22 hands the link and its extra
		// data to the SSO deep-link handler. Other types do nothing.
		if (gpo.getBtn().getActionType() == 16) {
			AppUtils.openBrowserUrl(getContext(), gpo.getBtn().getLink());
		} else if (gpo.getBtn().getActionType() == 22) {
			AppUtils.handleSsoDeepLink(getMainActivity(), gpo.getBtn().getLink(), gpo.getBtn().getExtraData());
		}
		return null;
	}


	private void showFragmentDialog(androidx.fragment.app.DialogFragment dialog) {
		Activity a = getActivity();
		// Skips showing the dialog when the fragment has no activity or the activity is finishing.
		// Uses the child fragment manager, so the dialog belongs to this fragment.
		if (a != null && !a.isFinishing())
			dialog.show(getChildFragmentManager(), null);
	}

	static public BenefitUserDetailsUnregisterFragment newInstance(Bundle params) {
		BenefitUserDetailsUnregisterFragment fragment = new BenefitUserDetailsUnregisterFragment();
		// A null argument becomes an empty Bundle, so getArguments is never null. bindViews still
		// needs BENEFIT_CELL inside it.
		if (params == null)
			params = new Bundle();
		fragment.setArguments(params);
		return fragment;
	}

}
