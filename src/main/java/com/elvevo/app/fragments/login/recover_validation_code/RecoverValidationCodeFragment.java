/*
 * Runs the screen where a user enters a recovery code, typed in or filled by SmsRetrieverHelper,
 * and moves on to setting a new password. onViewCreated reads the Bundle arguments, builds the
 * views and starts SMS listening. An incoming code is typed into the field and triggers the
 * continue button. Continue checks the input locally and then calls the presenter, which reports
 * back through onValidateCodeResponse or onResendCodeResponse. The code-missing button opens a
 * dialog with this fragment as its listener, and its choices return to onRecoverOptionSelected. A
 * leaving-registration flag on AppSession is cleared in onAttach, set in onExitConfirmed and read
 * in shouldInterceptBack.
 */
package com.elvevo.app.fragments.login.recover_validation_code;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.enums.AccountType;
import com.raltevo.android.vhbuildertools.Oe.RecoverySendType;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.RecoverIdentificationDetailsDialog;
import com.raltevo.android.vhbuildertools.popups.ExitRegistrationPopup;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.login.recover_new_password.RecoverNewPasswordFragment;
import com.elvevo.app.fragments.login.touch_id_add.TouchIdAddFragment;
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface332Response;
import com.elvevo.app.models.response.Interface334Response;
import com.elvevo.app.views.input_fields.InputField;

import java.io.Serializable;

public class RecoverValidationCodeFragment extends com.raltevo.android.vhbuildertools.Qf.c implements RecoverValidationCodePresenter.RecoverValidationCodeView,
		View.OnClickListener, com.raltevo.android.vhbuildertools.recovery.RecoverDialogListener, FailWithApproveDialog.FailApproveOkListener, ExitRegistrationPopup.ExitRegistrationPopupListener {
	
	/**
	 * Fixed Bundle keys: restoreArguments reads them, and option 114 writes them again so the
	 * answers screen gets the same values.
	 */
	private String phoneKey = "PHONE";
	private String customerPhoneKey = "CUSTOMER_PHONE";
	private String userNameKey = "USER_NAME";
	private String userTransferKey = "USER_TRANSFER";
	private String quest1Key = "QUEST1";
	private String quest2Key = "QUEST2";
	private String quest1DateKey = "QUEST1_DATE";
	private String quest2DateKey = "QUEST2_DATE";
	
	private InputField validationCodeField;
	private TextView titleView;
	private TextView subtitleView;
	private TextView continueButton;
	private TextView chooseCodeMissingButton;
	/**
	 * The question answers and date flags are not used on this screen; they are kept only so
	 * option 114 can pass them on to RECOVER_ANSWERS.
	 */
	private String quest1Answer = "";
	private boolean quest1Date = false;
	private String quest2Answer = "";
	private boolean quest2Date = false;
	private String phoneNumber = "";
	private String customerPhoneNumber = "";
	private String touchIdSource = "";
	/**
	 * Set to this in setupViews and handed to RecoverIdentificationDetailsDialog as its listener,
	 * so the dialog's choices arrive in onRecoverOptionSelected.
	 */
	private com.raltevo.android.vhbuildertools.recovery.RecoverDialogListener navigationListener;
	
	public static RecoverValidationCodeFragment newInstance(Bundle data) {
		RecoverValidationCodeFragment fragment = new RecoverValidationCodeFragment();
		// A null Bundle is replaced by an empty one, so restoreArguments always gets a Bundle to
		// read from.
		if (data == null) {
			data = new Bundle();
		}
		fragment.setArguments(data);
		return fragment;
	}
	
	
	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.RECOVER_VALIDATION_CODE;
	}
	
	@Override
	public RecoverValidationCodePresenter.RecoverValidationCodeView getPresenterView() {
		return this;
	}
	
	@Override
	public RecoverValidationCodePresenter getPresenter() {
		return (RecoverValidationCodePresenter) getBasePresenter();
	}
	
	/**
	 * Left empty because the fragment shows LoadingIndicator itself before each presenter call.
	 */
	@Override
	public void showLoading() {
	
	}
	
	@Override
	public void onExitConfirmed() {
		// Sets the flag that shouldInterceptBack reads before the fragment closes.
		com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(true);
		closeFragment();
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Arguments must be restored before setupViews, because the title is built from
		// phoneNumber.
		restoreArguments(getArguments());
		setupViews(view);
	}
	
	@Override
	public boolean shouldInterceptBack() {
		// Returning true uses up the back press and shows the exit popup instead. After
		// onExitConfirmed sets the flag, back is let through.
		if (!com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isLeavingRegistration()) {
			ExitRegistrationPopup.showRecoverPopup(getFragmentManager(), getTag(), null);
			return true;
		}
		return false;
	}
	
	@Override
	public void showError(BaseResponse.CR resultCode) {
		com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, resultCode.getFlag());
	}
	
	@Override
	public void onValidateCodeResponse(Interface332Response.Gen response) {
		LoadingIndicator.dismiss();
		if (response.getCode() == 0) { // success
			// The indicator is shown again right after the dismiss, so it stays up while the next
			// screen opens.
			LoadingIndicator.show(getActivity());
			Bundle bundle = new Bundle();
			// A null user name is replaced by "" on the response object itself, so the next screen
			// gets an empty string, not null.
			if (response.getUserName() == null) {
				response.setUserName("");
			}
			bundle.putString(userNameKey, response.getUserName());
			bundle.putSerializable(userTransferKey, (Serializable) response.getQuestions());
			bundle.putBoolean(RecoverNewPasswordFragment.SHOW_VALIDATION_CODE_SCREEN_KEY, false);
			bundle.putString(TouchIdAddFragment.ENCOURAGE_TOUCH_ID_FLOW_KEY, touchIdSource);
			
			openFragment(DrillDownFragment.ScreenType.RECOVER_NEW_PASSWORD, bundle);
			// The SMS listener is removed once the code is accepted, so a late auto-filled code
			// cannot press continue again.
			SmsRetrieverHelper.getInstance().setListener(null);
		} else {
			if (response.getCode() == -1) {
				if (response.getErrorCode() == 12) {
					EventTracker.getInstance().logEvent(getString(R.string.analytics_recover_category), getString(R.string.analytics_action_code_), getString(R.string.analytics_label_validation_code_incorrect));
					// The error code 12 given here is the responseCode that onOkResult checks
					// before it reopens the identification dialog.
					FailWithApproveDialog.showSimple(getFragmentManager(), getTag(), null, response.getTitle(), response.getMsg(), response.getErrorCode());
				} else {
					if (response.getMsg() != null && !"".equals(response.getMsg())) {
						com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, response.getTitle(), response.getMsg(), 770);
					} else {
						com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getTitle());
					}
				}
			}
		}
	}
	
	@Override
	public void onResendCodeResponse(Interface334Response.Gen response) {
		// Only code -1 gives the user feedback; any other code just removes the indicator.
		LoadingIndicator.dismiss();
		if (response.getCode() == -1) {
			if (response.getMsg() != null && !"".equals(response.getMsg())) {
				com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showMessage(null, response.getTitle(), response.getMsg(), 0);
			} else {
				com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(response.getTitle());
			}
		}
	}
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Reset on every attach, so each new visit intercepts back again until the user confirms
		// the exit.
		com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setLeavingRegistration(false);
		EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_recover_validation_code));
	}
	
	@Override
	public void onClick(View v) {
		App.delayUiReadyShort();
		switch (v.getId()) {
			case R.id.recover_validation_code_choose_code_missing:
				EventTracker.getInstance().logEvent(getString(R.string.analytics_recover_category), getString(R.string.analytics_action_code_), getString(R.string.analytics_label_recover_validation_code_choose_code_missing));
				RecoverIdentificationDetailsDialog.show(getFragmentManager(), navigationListener, phoneNumber);
				break;
			case R.id.recover_validation_code_continue_button:
				// The request goes out only after the local check passes. The send type is Sms by
				// default and Pre_Paid for prepaid accounts. The code is trimmed, and stagePass
				// and stageUi are sent as empty strings.
				if (validateCode(v)) {
					LoadingIndicator.show(getActivity());
					RecoverySendType codeSendType = RecoverySendType.Sms;
					if (com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountType() == AccountType.PrePaidUser) {
						codeSendType = RecoverySendType.Pre_Paid;
					}
					getPresenter().sendValidationCode(codeSendType, validationCodeField.getText().trim(), "", "");
				}
				break;
		}
	}
	
	@Override
	public void onRecoverOptionSelected(int requestCode) {
		Bundle bundle;
		switch (requestCode) {
			case 113:
				LoadingIndicator.show(getActivity());
				getPresenter().sendResendCode(com.raltevo.android.vhbuildertools.enums.RegisterType.Recover);
				EventTracker.getInstance().logEvent(getString(R.string.analytics_category_registration), getString(R.string.analytics_action_code), getString(R.string.analytics_label_validation_code_incorrect_send));
				break;
			case 112:
				AppUtils.dialNumberFromApp(customerPhoneNumber);
				break;
			case 114:
				bundle = new Bundle();
				bundle.putString(phoneKey, phoneNumber);
				bundle.putString(quest1Key, quest1Answer);
				bundle.putBoolean(quest1DateKey, quest1Date);
				bundle.putString(quest2Key, quest2Answer);
				bundle.putBoolean(quest2DateKey, quest2Date);
				bundle.putString(TouchIdAddFragment.ENCOURAGE_TOUCH_ID_FLOW_KEY, touchIdSource);
				
				openFragment(DrillDownFragment.ScreenType.RECOVER_ANSWERS, bundle);
				break;
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.recover_validation_code, container, false);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Removing the SMS listener and nulling the views keeps a late SMS callback or posted
		// click away from destroyed views; both callbacks check for null first.
		SmsRetrieverHelper.getInstance().setListener(null);
		validationCodeField = null;
		titleView = null;
		continueButton = null;
		chooseCodeMissingButton = null;
	}
	
	@Override
	public void onOkResult(int requestCode, int responseCode) {
		// Only responseCode 12, the wrong-code case shown in onValidateCodeResponse, reopens the
		// recovery options.
		if (responseCode == 12) {
			RecoverIdentificationDetailsDialog.show(getFragmentManager(), navigationListener,
					phoneNumber);
		}
	}
	
	
	/**
	 * The checks run in order: an empty trimmed text gets the missing-code error and an analytics
	 * event, and skips the format check. Example: "   " trims to "" and fails at the first check.
	 * A non-empty text is then checked with isNumericWithinLength against 4.
	 */
	private boolean validateCode(View v) {
		boolean valid = true;
		if (validationCodeField.getText().trim().equals("")) {
			validationCodeField.setError(getString(R.string.recover_validation_code_error));
			validationCodeField.setErrorVisible(true);
			EventTracker.getInstance().logEvent(getString(R.string.analytics_login_quick_entrance_id), getString(R.string.analytics_login_quick_entrance_validation_not_arrived), getString(R.string.analytics_login_quick_entrance_validation_not_enter_lable));
			valid = false;
		}
		if (valid) {
			if (!AppUtils.isNumericWithinLength(validationCodeField.getText().toString(), 4)) {
				validationCodeField.setError(getString(R.string.recover_validation_code_code_error));
				validationCodeField.setErrorVisible(true);
				valid = false;
			}
		}
		return valid;
	}
	
	/**
	 * Bundle.getString gives null and getBoolean gives false for keys that are not present; only
	 * touchIdSource falls back to "".
	 */
	private void restoreArguments(Bundle args) {
		
		quest1Answer = args.getString(quest1Key);
		quest1Date = args.getBoolean(quest1DateKey);
		quest2Answer = args.getString(quest2Key);
		quest2Date = args.getBoolean(quest2DateKey);
		phoneNumber = args.getString(phoneKey);
		customerPhoneNumber = args.getString(customerPhoneKey);
		touchIdSource = args.getString(TouchIdAddFragment.ENCOURAGE_TOUCH_ID_FLOW_KEY, "");
	}
	
	private void setupViews(View view) {
		navigationListener = this;
		setToolbarTitleRes(8);
		setTitleRes(R.string.recover_validation_code);
		
		titleView = view.findViewById(R.id.recover_validation_code_title);
		subtitleView = view.findViewById(R.id.recover_validation_code_title2);
		// The second title line is always hidden on this screen.
		subtitleView.setVisibility(View.GONE);
		String titleText = getString(R.string.recover_validation_code_title);
		
		// the left-to-right mark keeps the phone number readable inside right-to-left text
		titleText = String.format(getString(R.string.recover_validation_code_title_format), titleText, "\u200E" + phoneNumber);
		titleView.setText(titleText);
		continueButton = view.findViewById(R.id.recover_validation_code_continue_button);
		continueButton.setOnClickListener(this);
		
		validationCodeField = view.findViewById(R.id.recover_validation_code_input_field);
		
		// The keyboard's done action is linked to the continue button, so it runs the same check
		// and send.
		validationCodeField.setOnDoneAction(continueButton);
		// The click is posted so it runs after the view is laid out. The inner null check covers
		// onDestroyView clearing the field before the post runs.
		if(validationCodeField != null) {
			validationCodeField.getEditText().post(new Runnable() {
				@Override
				public void run() {
					if(validationCodeField != null) validationCodeField.getEditText().performClick();
				}
			});
		}
		chooseCodeMissingButton = view.findViewById(R.id.recover_validation_code_choose_code_missing);
		chooseCodeMissingButton.setOnClickListener(this);
		
		// Listening starts before the listener is set. The code is typed into the field and
		// continue is clicked, so the same check runs as for a typed code.
		SmsRetrieverHelper.getInstance().startListening(getContext());
		// onDestroyView removes this listener with the views.
		// An auto-filled code is submitted through the continue button's normal path.
		SmsRetrieverHelper.getInstance().setListener(new SmsRetrieverHelper.SmsCodeListener() {
			@Override
			public void onCodeReceived(String code) {
				// Both views may already be null if the SMS arrives after onDestroyView.
				if (validationCodeField != null) {
					validationCodeField.getEditText().setText(code);
				}
				if (continueButton != null) {
					continueButton.performClick();
				}
			}
		});
	}
}
