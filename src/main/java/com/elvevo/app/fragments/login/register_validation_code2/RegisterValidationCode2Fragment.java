/*
 * Lets a registering user type the code sent to their phone and submit it for verification, or ask
 * for the code to be sent again. The arguments carry the customer, customer-service and
 * technical-support phone numbers. onViewCreated reads them before setupViews writes the customer
 * number into its label. onClick validates the input, shows the loading indicator and calls the
 * presenter. onVerifyResponse and onSendCodeResponse dismiss that indicator, and onErrorResponse
 * routes redirects. Resending is offered through a ValidationCodeDialog wired to linkCodeListener,
 * and onRecoverOptionSelected acts on recovery choices by their request code.
 */
package com.elvevo.app.fragments.login.register_validation_code2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.raltevo.android.vhbuildertools.Oe.TriStateAnswer;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.ValidationCodeDialog;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface334Response;
import com.elvevo.app.models.response.Interface345Response;
import com.elvevo.app.views.custom_fonts.CustomTextView;
import com.elvevo.app.views.input_fields.InputField;

public class RegisterValidationCode2Fragment extends com.raltevo.android.vhbuildertools.Qf.c implements
		RegisterValidationCode2Presenter.RegisterValidationCode2View, View.OnTouchListener, View.OnClickListener,
		com.raltevo.android.vhbuildertools.recovery.RecoverDialogListener {
	private final int validationRequestCode = 251;
	/**
	 * onRecoverOptionSelected matches this code to resend the validation code and log an analytics
	 * event.
	 */
	private final int incorrectCodeRequestCode = 252;

	/**
	 * Bundle keys under which callers must store the phone numbers; the strings must match exactly
	 * what the caller puts in the arguments.
	 */
	private String customerPhoneNumberKey = "COSTUMER_PHONE_NUMBER";
	private String customerServicePhoneNumberKey = "COSTUMER_SERVICE_PHONE_NUMBER";
	private String technicalSupportPhoneNumberKey = "TECHNICAL_SUPPORT_PHONE_NUMBER";
	private String usernameEmailKey = "USERNAME_EMAIL";
	/**
	 * These start empty and are overwritten in readArguments; Bundle.getString returns null for an
	 * absent key, so any of them may become null.
	 */
	private String customerPhoneNumber = "";
	private String customerServicePhoneNumber = "";
	private String technicalSupportPhoneNumber = "";

	private View continueButton;
	private InputField inputField;

	/**
	 * Needs a non-null Bundle, which newInstance ensures by substituting an empty one for null.
	 */
	private void readArguments(Bundle args) {
		customerPhoneNumber = args.getString(customerPhoneNumberKey);
		customerServicePhoneNumber = args.getString(customerServicePhoneNumberKey);
		technicalSupportPhoneNumber = args.getString(technicalSupportPhoneNumberKey);
	}
	/**
	 * Always attaches a non-null arguments Bundle, so readArguments can call getString on it
	 * directly.
	 */
	public static RegisterValidationCode2Fragment newInstance(Bundle args) {
		RegisterValidationCode2Fragment fragment = new RegisterValidationCode2Fragment();
		if (args == null) {
			args = new Bundle();
		}
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Casts the base presenter, which must therefore be a RegisterValidationCode2Presenter; that
	 * presenter reports the same REGISTER_VALIDATION_CODE2 screen as getPresenterScreen.
	 */
	@Override
	public RegisterValidationCode2Presenter getPresenter() {
		return (RegisterValidationCode2Presenter) getBasePresenter();
	}

	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.REGISTER_VALIDATION_CODE2;
	}

	@Override
	public RegisterValidationCode2Presenter.RegisterValidationCode2View getPresenterView() {
		return this;
	}

	private void setupViews(View view) {
		setToolbarTitleRes(1);
		setTitleRes(R.string.Login);
		com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_register_validation_code2));

		continueButton = view.findViewById(R.id.register_validation_code2_continue_button);
		continueButton.setOnClickListener(this);
		inputField = (InputField) view.findViewById(R.id.register_validation_code2_inputfield);
		inputField.setOnDoneAction(continueButton);

		// Both links share onClick with the continue button, which tells the three apart by view
		// id.
		view.findViewById(R.id.register_validation_code2_link_code).setOnClickListener(this);
		view.findViewById(R.id.register_validation_code2_ling_new_phone_number).setOnClickListener(this);

		CustomTextView phoneNumberText = (CustomTextView) view.findViewById(R.id.register_validation_code2_number);
		// Prefixing U+200E, the left-to-right mark, keeps the phone number's digits in
		// left-to-right order inside right-to-left text.
		phoneNumberText.setText("\u200E" + customerPhoneNumber);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.register_validation_code2, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Arguments must be read before setupViews, because setupViews uses customerPhoneNumber
		// for the number label.
		readArguments(getArguments());
		setupViews(view);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The views are dropped here because the fragment can outlive its view; after this,
		// onClick and validateInput would fail, as both dereference inputField.
		inputField = null;
		continueButton = null;
	}

	/**
	 * Two checks run in order and the second runs only if the first passed, so at most one error
	 * is shown. For example, "  " trims to empty and gets the empty-code message, while "ab12"
	 * passes the first check but fails AppUtils.isNumericWithinLength with length 4 and gets the
	 * format message.
	 */
	private boolean validateInput(View v) {
		boolean isValid = true;

		if (inputField.getText().trim().equals("")) {
			isValid = false;
			inputField.setError(getString(R.string.egister_validation_code2_error));
			inputField.showError(true);
		}
		if (isValid && !AppUtils.isNumericWithinLength(inputField.getText().trim(), 4)) {
			isValid = false;
			inputField.setError(getString(R.string.register_validation_code2_validation_error));
			inputField.showError(true);
		}
		return isValid;
	}

	/**
	 * Does nothing; the fragment shows LoadingIndicator itself before each request in onClick,
	 * linkCodeListener and onRecoverOptionSelected.
	 */
	@Override
	public void showLoading() {
	}

	@Override
	public void onErrorResponse(BaseResponse.CR cr) {
		com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, cr.getFlag());
	}

	@Override
	public void onVerifyResponse(Interface345Response.Gen response) {
		LoadingIndicator.dismiss();
		if (response.getStatus() != 0) {
			if (response.getStatus() == -1) {
				com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getMsg());
			}
		}
	}

	@Override
	public void onSendCodeResponse(Interface334Response.Gen response) {
		LoadingIndicator.dismiss();
		if (response.getStatus() == -1) {
			// show error
			if (response.getMsg() != null && !"".equals(response.getMsg())) {
				com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null,
                        response.getTitle(),
						response.getMsg(),
						0);
			} else {
					com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getTitle());
			}
		}
	}

	@Override
	public void onClick(View v) {
		App.delayUiReadyShort();
		switch (v.getId()) {
		case R.id.register_validation_code2_continue_button:
			if (validateInput(v)) {
				LoadingIndicator.show(getActivity());
				// Sends the trimmed code with the session's screen mode as the account event and
				// TriStateAnswer.Non as the screen action.
				getPresenter().requestVerifyCode(inputField.getText().trim(), com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getScreenMode(), TriStateAnswer.Non);
			}
			break;
		case R.id.register_validation_code2_link_code:
			// The dialog gets the customer and service numbers and reports the user's choice
			// through linkCodeListener.
			Bundle args = ValidationCodeDialog.createArgs(
					customerPhoneNumber,
					customerServicePhoneNumber);
			ValidationCodeDialog.show(getFragmentManager(), args, linkCodeListener);
			break;
		case R.id.register_validation_code2_ling_new_phone_number:
			getActivity().onBackPressed();
			break;
		}
	}
	/**
	 * The listener is created with the fragment, but its methods call getActivity() and
	 * getPresenter(), so they only work while the fragment is attached. Resending uses
	 * RegisterType.Register, as request code 252 does in onRecoverOptionSelected.
	 */
	private com.raltevo.android.vhbuildertools.listeners.ValidationCodeDialogListener linkCodeListener = new com.raltevo.android.vhbuildertools.listeners.ValidationCodeDialogListener() {

		@Override
		public void onSendCodeAgain() {
			LoadingIndicator.show(getActivity());
			getPresenter().requestSendCode(com.raltevo.android.vhbuildertools.enums.RegisterType.Register);
		}

		@Override
		public void onSendCodeToAnotherPhone() {
			getActivity().onBackPressed();
		}

		@Override
		public void onDismissed() {

		}
	};

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
		return false;
	}

	@Override
	public void onRecoverOptionSelected(int requestCode) {
		switch (requestCode) {
		case 111:
			com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(getString(R.string.valodation_code_technical_title),
					getString(R.string.valodation_code_msg),
					technicalSupportPhoneNumber,
					0);
			break;
		case 112:
			com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(getString(R.string.valodation_code_customer_support_title),
					getString(R.string.valodation_code_msg),
					customerServicePhoneNumber,
					0);
			break;
		case incorrectCodeRequestCode:
			LoadingIndicator.show(getActivity());
			getPresenter().requestSendCode(com.raltevo.android.vhbuildertools.enums.RegisterType.Register);
			com.raltevo.android.vhbuildertools.analytics2.EventTracker.getInstance().logEvent(getString(R.string.analytics_category_registration),
					getString(R.string.analytics_action_code),
					getString(R.string.analytics_label_validation_code_incorrect_send));
			break;
		}

	}
}
