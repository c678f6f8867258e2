/*
 * Lets the user type a new mobile number, checks it against allowed prefixes and the current
 * number, and then sends the 422 request with the SMS flags and registration stage taken from the
 * arguments. On success it shows a SuccessWithApprovalDialog and writes the new number into the
 * session's account info. The dialog's button (onButtonAction) either sends the 338 request or
 * opens the add-biometrics screen, and a successful 338 response opens the validation-code screen.
 * readArguments() must run before setupViews(), because the prefill and title use the fields it
 * sets.
 */
package com.elvevo.app.fragments.login.update_phone_number_approved;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltevo.android.vhbuildertools.enums.AccountEvent;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.SuccessWithApprovalDialog;
import com.raltevo.android.vhbuildertools.listeners.SuccessActionListener;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.DrillDownFragment.ScreenType;
import com.elvevo.app.fragments.login.update_phone_number_validate.UpdatePhoneNumberValidateFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface338Response;
import com.elvevo.app.models.response.Interface422Response;
import com.elvevo.app.models.response.MobileInfo;
import com.elvevo.app.views.custom_fonts.CustomTextView;
import com.elvevo.app.views.input_fields.InputField;

public class UpdatePhoneNumberApprovedFragment extends com.raltevo.android.vhbuildertools.Qf.c implements UpdatePhoneNumberApprovedPresenter.UpdatePhoneNumberApprovedView, View.OnClickListener, SuccessActionListener {

	/**
	 * These are the argument keys that readArguments() reads; callers must put their values under
	 * these exact keys.
	 */
	public static String ARG_CURRENT_MOBILE_INFO = "update_phone_current_mobile_info";
	public static String ARG_PPREF = "update_phone_ppref";
	public static String ARG_FLOW = "update_phone_flow";
	public static String ARG_SHOW_VALIDATION_SCREEN = "IS_SHOW_VALIDATION_SCREEN";
	private com.raltevo.android.vhbuildertools.host.FragmentHost listener;
	private InputField mobileInputField;
	private String[] prefixes;
	/**
	 * These keys carry the 338 Gen values to the screen opened in onInterface338Success. The
	 * opened screen receives the values under these exact strings.
	 */
	private String keyCustomerPhoneNumber = "COSTUMER_PHONE_NUMBER";
	private String keyTechnicalSupportPhoneNumber = "TECHNICAL_SUPPORT_PHONE_NUMBER";
	private String keyCustomerServicePhoneNumber = "COSTUMER_SERVICE_PHONE_NUMBER";
	private String keyIsDemographic = "IS_DEMOGRAPHIC";
	/**
	 * The defaults hold when the arguments carry no MobileInfo: both flags are false and the
	 * current number is "", so the prefill is skipped.
	 */
	private boolean isPrimary = false;
	private boolean isActive = false;
	private String currentPhoneNumber = "";
	/**
	 * -1 means no flow was given. Neither onButtonAction branch matches it, so the dialog button
	 * then does nothing.
	 */
	private int flowType = -1;
	private int registrationStage = -1;
	private boolean showValidationScreen = false;
	private boolean fromValidationScreen = false;
	private boolean backFromValidationScreen = false;
	/**
	 * Once set, this makes shouldInterceptBack() return false on every later call, so the
	 * popBackStackTo(2) redirect happens at most once.
	 */
	boolean isBackHandled = false;

	/**
	 * Arguments must be set, as newInstance() does; otherwise extras is null and the first read
	 * throws.
	 */
	private void readArguments() {
		Bundle extras = getArguments();
		MobileInfo mobileInfo = (MobileInfo) extras.getSerializable(ARG_CURRENT_MOBILE_INFO);
		// An absent or empty value leaves prefixes null. A value such as "a,b" gives two entries
		// that validatePhoneNumber() checks the input against.
		String ppref = extras.getString(ARG_PPREF, "");
		if (!"".equals(ppref)) {
			prefixes = ppref.split(",");
		}

		if (mobileInfo != null) {
			isActive = mobileInfo.isMarkSms();
			isPrimary = mobileInfo.isInfoSMS();
			currentPhoneNumber = mobileInfo.getPhoneNum();
		}

		flowType = extras.getInt(ARG_FLOW, -1);
		// When the key is absent, the stage defaults to USER_REGISTRATION_COMPLITE_DATA, which is
		// the only stage onButtonAction acts on.
		registrationStage = getArguments().getInt(com.raltevo.android.vhbuildertools.config.AppConfig.KEY_REGISTRATION_STATUS, com.raltevo.android.vhbuildertools.constants.DataSource.USER_REGISTRATION_COMPLITE_DATA.getValue());
		showValidationScreen = extras.getBoolean(ARG_SHOW_VALIDATION_SCREEN, false);
		fromValidationScreen = getArguments().getBoolean(UpdatePhoneNumberValidateFragment.ARG_FROM_VALIDATION_SCREEN, false);
		backFromValidationScreen = getArguments().getBoolean(UpdatePhoneNumberValidateFragment.ARG_BACK_FROM_VALIDATION_SCREEN, false);
	}

	public static UpdatePhoneNumberApprovedFragment newInstance(Bundle extras) {
		UpdatePhoneNumberApprovedFragment fragment = new UpdatePhoneNumberApprovedFragment();
		fragment.setArguments(extras == null ? new Bundle() : extras);
		return fragment;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.update_phone_number_approved, container, false);
	}

	@Override public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getPresenterScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.UPDATE_PHONE_NUMBER_APPROVED;
	}

	@Override public UpdatePhoneNumberApprovedPresenter getPresenter() {
		return (UpdatePhoneNumberApprovedPresenter) getBasePresenter();
	}

	@Override public UpdatePhoneNumberApprovedPresenter.UpdatePhoneNumberApprovedView getPresenterView() {
		return this;
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		readArguments();
		setupViews(view);
	}

	private void setupViews(View view) {
		// The toolbar call is repeated below, and the value set there is the one that remains: 4
		// when registrationStage is 1, View.GONE for any other stage.
		setToolbarTitleRes(View.GONE);
		setTitleText(getString(R.string.update_phone_number_approved_screen));
		EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_update_phone_approval));
		if (registrationStage != 1) {
			setToolbarTitleRes(View.GONE);
		}else {
			setToolbarTitleRes(4);
		}

		CustomTextView mBtnContinue = (CustomTextView) view.findViewById(R.id.update_phone_number_approved_continue_button);
		mBtnContinue.setOnClickListener(this);
		mobileInputField = (InputField) view.findViewById(R.id.update_phone_number_approved_inputfield);
		mobileInputField.setOnDoneAction(mBtnContinue);
		prefillPhoneNumber();
	}

	@Override public void onInterface422Success(Interface422Response response) {
		LoadingIndicator.dismiss();

		Interface422Response.Gen gen = response.getData().getGen();

		if(gen.getStatus() == ResponseStatus.SUCCESS.getValue()){
			EventTracker.getInstance().trackScreen(getString(R.string.analytics_screen_analytics_update_phone_approval_success));
			// isRegComplite is true only at the USER_DATA stage. The dialog then gets an empty
			// button text and a true flag; every other stage gets the continue label.
			boolean isRegComplite = registrationStage == com.raltevo.android.vhbuildertools.constants.DataSource.USER_DATA.getValue();
				SuccessWithApprovalDialog.show(getFragmentManager(), null, null, null,
						getString(R.string.update_phone_number_approved_success_msg),
					isRegComplite ? "" : getString(R.string.continue_btn), isRegComplite, -1, -1, this);

			// If the session has no account info, the dialog is still shown, but neither the
			// account info nor the session phone number is updated.
			DO305 accountInfo = com.raltevo.android.vhbuildertools.session.AppSession.getInstance().getAccountInfo();
			if(accountInfo != null){
				accountInfo.getUserInfo().setPhoneNumber(response.getData().getPhoneNumber());
				accountInfo.getUserInfo().setPhoneDetails(response.getData().getPhoneDetails());
				// The phone number, its details and the updated flag are set on the same DO305
				// object, which is then applied back to the session. After that the phone number
				// is also stored on its own.
				accountInfo.getUserInfo().setPhoneUpdated(true);
				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().applyAccountInfo(accountInfo);
				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setPhoneNumber(response.getData().getPhoneNumber());
			}
		} else {
			// listener is null after onDetach(); in that case the failure message is dropped.
			if(listener != null) {
				listener.showAnalyticsPopup(null, gen.getMsg(), null, 0);
			}
		}
	}

	@Override public void onRedirect(BaseResponse.CR result) {
		com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());
	}

	@Override public void onInterface338Success(Interface338Response.Gen gen) {
		LoadingIndicator.dismiss();

		// Statuses other than SUCCESS and FAIL only dismiss the loading indicator; no message is
		// shown and nothing is opened.
		if(gen.getStatus() == ResponseStatus.SUCCESS.getValue()) {
			Bundle extras = new Bundle();
			extras.putString(keyCustomerServicePhoneNumber, gen.getCustomerServicePhoneNumber());
            extras.putString(keyCustomerPhoneNumber, gen.getCustomerPhoneNumber());
			extras.putString(keyTechnicalSupportPhoneNumber, gen.getTechnicalSupportPhoneNumber());
			extras.putBoolean(keyIsDemographic, gen.isDemographic());
			openFragment(ScreenType.COMPLETE_REGISTER_VALIDATION_CODE, extras);
		} else if(gen.getStatus() == ResponseStatus.FAIL.getValue()){
			com.raltevo.android.vhbuildertools.analytics2.DialogManager.getInstance().showToast(gen.getMsg());
		}
	}

	@Override public void onAttach(Context context) {
		super.onAttach(context);
		// A host that does not implement FragmentHost fails at attach time with a message naming
		// the context, not later when listener is used.
		try {
			this.listener = (com.raltevo.android.vhbuildertools.host.FragmentHost) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement Listener");
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.update_phone_number_approved_continue_button) {
			if(validatePhoneNumber()) {
				LoadingIndicator.show(getActivity());
				// The trimmed text is sent, with isActive and isPrimary as read from MobileInfo
				// and the stage from the arguments. The request goes out only after validation
				// passes.
				getPresenter().requestInterface422(mobileInputField.getText().trim(), isActive, isPrimary, registrationStage);
			}
		}
	}

	private boolean validatePhoneNumber() {
		// Emptiness and the prefix are checked on the raw text, while the comparison below uses
		// trimmed text. A number left as prefilled equals currentPhoneNumber, so it fails with the
		// phone_num_not error.
		if(TextUtils.isEmpty(mobileInputField.getText()) || !AppUtils.startsWithAnyPrefix(mobileInputField.getText(), prefixes)) {
			mobileInputField.setError(getString(R.string.send_money_phone_error_text));
			mobileInputField.setErrorVisible(true);
			return false;
		}
		if(mobileInputField.getText().trim().contentEquals(currentPhoneNumber)){
			mobileInputField.setError(getString(R.string.phone_num_not));
			mobileInputField.setErrorVisible(true);
			return false;
		} else {
			return true;
		}
	}

	@Override public void onDetach() {
		super.onDetach();
		this.listener = null;
	}

	private void prefillPhoneNumber() {
		// Only a non-empty current number is written into the field; otherwise the field keeps its
		// own content.
		if(!TextUtils.isEmpty(currentPhoneNumber)) {
			mobileInputField.getEditText().setText(currentPhoneNumber);
		}
	}

	@Override
	public boolean shouldInterceptBack() {
		if (isBackHandled) {
			return false;
		}
		// Either flag causes the back-stack pop. Because isBackHandled is set first, a second back
		// press falls through to the return false above.
		if (showValidationScreen || fromValidationScreen) {
			isBackHandled = true;
			popBackStackTo(2);
			return true; // Back handled by this fragment
		} else {
			return super.shouldInterceptBack(); // Back handled by parent
		}
	}

	@Override
	public void onButtonAction(int buttonId) {
		// Clearing this first means a later onDismissed() does not reset showValidationScreen.
		fromValidationScreen = false;
		if(registrationStage == com.raltevo.android.vhbuildertools.constants.DataSource.USER_REGISTRATION_COMPLITE_DATA.getValue()) {
			// Flows other than LOGIN and VALIDATION_CODE fall through with no action.
			if(flowType == com.raltevo.android.vhbuildertools.enums.VerificationType.LOGIN.getValue()){
				com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setScreenMode(AccountEvent.AccountCompleteRegister);

				// In the login flow, when AppUtils.isSessionActive() is true, the 338 request is skipped and the
				// add-biometrics screen opens directly.
				if(!AppUtils.isSessionActive()) {
					LoadingIndicator.show(getActivity());
					getPresenter().requestInterface338(false);
				} else {
					openFragment(ScreenType.TOCHE_ID_ADD, null);
				}
			} else if(flowType == com.raltevo.android.vhbuildertools.enums.VerificationType.VALIDATION_CODE.getValue()){
				LoadingIndicator.show(getActivity());
				// In the validation-code flow, the session's terms-accepted value is sent as the
				// 338 flag. The login branch always sends false.
				getPresenter().requestInterface338(com.raltevo.android.vhbuildertools.session.AppSession.getInstance().isTermsAccepted());
			}
		}
	}

	@Override
	public void onDismissed() {
		if (fromValidationScreen) {
			showValidationScreen = false;
		}

		// This check returns early, so a screen reached back from validation leaves through
		// onBackPressed() and never reaches the stage check below.
		if (backFromValidationScreen) {
			backFromValidationScreen = false;
			getMainActivity().onBackPressed();
			return;
		}
		// Only the USER_DATA stage leaves the screen through popBackStackTo(2) here.
		if(registrationStage == com.raltevo.android.vhbuildertools.constants.DataSource.USER_DATA.getValue()) {
			fromValidationScreen = false;
			popBackStackTo(2);
		}
	}
}
