/*
 * Login screen that takes a username and password, checks them locally, and hands login,
 * password-change and phone-number requests to LoginUserNamePasswordPresenter, which answers
 * through the LoginView callbacks here. A tap on the login button runs validateInputs and then
 * submitLogin. The presenter replies through onUserDetailsResponse, onLoginResponse,
 * onRegistrationResponse, onUpdatePhoneResponse or onValidatePhoneResponse, and each of these
 * opens a follow-up screen or popup. Benefit values that arrive in the arguments from newInstance
 * are copied into a new Bundle whenever the user moves on to recovery or registration. View fields
 * are set in bindViews and set to null in onDestroyView.
 */
package com.elvevo.app.fragments.login.login_username_password;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.analytics2.ErrorTracker;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.enums.AccountEvent;
import com.raltevo.android.vhbuildertools.constants.DataSource;
import com.raltevo.android.vhbuildertools.enums.FlowStep;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.enums.VerificationType;
import com.raltevo.android.vhbuildertools.environment.Environment2;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.listeners.ScreenActionListener;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.raltevo.android.vhbuildertools.popups.FailPopup;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveBtnPopup;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveUrlDialog;
import com.raltevo.android.vhbuildertools.popups.NewPasswordPopup;
import com.raltevo.android.vhbuildertools.popups.PasswordChangeSuccessPopup;
import com.raltevo.android.vhbuildertools.popups.TakanonChangesAgreeDialog;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.registration.SiteRegistration;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.biometric.SecureSessionManager;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.userdata.LoginUserStore;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.fragments.login.update_phone_number_approved.UpdatePhoneNumberApprovedFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DLAgr;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface335Response;
import com.elvevo.app.models.response.Interface338Response;
import com.elvevo.app.models.response.Interface421Response;
import com.elvevo.app.models.response.Interface423Response;
import com.elvevo.app.views.input_fields.InputField;

import java.util.List;

/**
 * Implements the presenter's LoginView together with click, touch and popup listener interfaces,
 * so the dialogs it opens with this fragment as listener call back into the methods below.
 */
public class LoginUserNamePasswordFragment extends com.raltevo.android.vhbuildertools.Qf.c
        implements GenericResponseCache.GenericResponseListener
        , LoginUserNamePasswordPresenter.LoginView
        , View.OnTouchListener
        , View.OnClickListener
        , NewPasswordPopup.NewPasswordPopupListener
        , TakanonChangesAgreeDialog.TakanonChangesAgreeListener
        , FailWithApproveDialog.FailApproveOkListener
        , ScreenActionListener,
        FailWithApproveBtnPopup.FailWithApproveBtnListener {
	private InputField usernameField;
	private InputField passwordField;
	private TextView loginButton;
	private TextView forgotDetailsLink;
	private TextView newUserLink;
	/**
	 * Bundle keys used by onRegistrationResponse to pass the phone numbers and the demographic
	 * flag to the COMPLETE_REGISTER_VALIDATION_CODE screen; the receiving screen has to read
	 * exactly these spellings.
	 */
	private String customerPhoneNumberKey = "COSTUMER_PHONE_NUMBER";
	private String technicalSupportPhoneNumberKey = "TECHNICAL_SUPPORT_PHONE_NUMBER";
	private String customerServicePhoneNumberKey = "COSTUMER_SERVICE_PHONE_NUMBER";
	private String isDemographicKey = "IS_DEMOGRAPHIC";
	/**
	 * New password received in onPasswordChanged, kept until a successful onLoginResponse so it
	 * can be set as the SecureSessionManager payload.
	 */
	private String submittedPassword;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		setToolbarTitleRes(4);
		setTitleText(getString(R.string.login_username_password_screen_name2));
		EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_username_password));
		// Views are bound before the superclass call, so the fields are already set when it runs.
		bindViews(view);
		super.onViewCreated(view, savedInstanceState);
	}

	private void bindViews(View view) {
		usernameField = view.findViewById(R.id.login_username_password_username_field);
		passwordField = view.findViewById(R.id.login_username_password_field);
		// Chains the done actions: username's done goes to the password field, and at the end of
		// this method the password field's done goes to the login button.
		usernameField.setOnDoneAction(passwordField);
		// Only in the STG environment with debugging enabled do the inner edit texts get the fixed
		// ids userNameEditText and passwordEditText; every other build keeps their default ids.
		if (AppConfig.environment == Environment2.STG && AppConfig.debugEnabled) {
			usernameField.getEditText().setId(R.id.userNameEditText);
			passwordField.getEditText().setId(R.id.passwordEditText);
		}
		// Hints are set 50 ms later on this thread's Handler rather than now; setFieldHints
		// null-checks the fields because onDestroyView may have cleared them by then.
		new Handler().postDelayed(this::setFieldHints, 50);

		loginButton = view.findViewById(R.id.login_username_password_button);
		loginButton.setOnClickListener(this);

		forgotDetailsLink = view.findViewById(R.id.login_username_password_link_forgot_details);
		forgotDetailsLink.setOnClickListener(this);

		newUserLink = view.findViewById(R.id.login_username_password_link_link_new_user);
		newUserLink.setOnClickListener(this);

		passwordField.setOnDoneAction(loginButton);
	}

	@Override
	public void onSecondaryClicked() {
		openRecoverDetails();
	}

	/**
	 * Biometric sessions send the update-phone request (421) and all others the validate-phone
	 * request (423), both with the completed-registration data source; the replies arrive in
	 * onUpdatePhoneResponse or onValidatePhoneResponse, which dismiss the loader shown here.
	 */
	@Override
	public void onPrimaryClicked() {
		LoadingIndicator.show(requireActivity());
		if (AppSession.getInstance().isBiometric()) {
			getPresenter().requestUpdatePhoneNumber(DataSource.USER_REGISTRATION_COMPLITE_DATA.getValue());
		} else {
			getPresenter().requestValidatePhoneNumber(DataSource.USER_REGISTRATION_COMPLITE_DATA.getValue());
		}

	}

	/**
	 * Hides every overlay before navigating to RECOVER_USER_DETAILS through MainActivity, then
	 * reports onSessionTimeout(false) to NavigationManager.
	 */
	@Override
	public void onForgotPasswordRequested() {
		getMainActivity().getActivityController().hideAll();
		getMainActivity().navigateTo(MainActivity.Screen.RECOVER_USER_DETAILS, null);
		NavigationManager.getExistingInstance().onSessionTimeout(false);
	}

	/**
	 * Receives redirect results forwarded by the presenter; ErrorDialogHandler picks the
	 * navigation from the result's flag.
	 */
	@Override
	public void onCardResponse(BaseResponse.CR result) {
		ErrorDialogHandler.getInstance().handleLoginNavigation(this, result.getFlag());
	}

	@Override
	public void onAgreeConfirmed(List<DLAgr> list, boolean goToRegister) {
		NavigationManager.getExistingInstance().openTakanonAgreement(this, list);
	}

	@Override
	public void onAgreeCancelled() {
		getMainActivity().getActivityController().hideAll();
	}

	@Override
	public void onActiveChanged(boolean isActive) {
		super.onActiveChanged(isActive);
	}

	/**
	 * Hides the soft keyboard for the touched view's window and returns false, so the touch is not
	 * consumed and still reaches the view.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

		if (imm != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
		return false;
	}

	/**
	 * An empty or whitespace-only field gets the same error message, and both fields are checked
	 * so both can be flagged at once. The username format is checked only when both are filled:
	 * any non-zero result from AppUtils.getUserNameError makes the input invalid and opens a
	 * FailWithApproveBtnPopup whose buttons call back into this fragment. Example: username "  "
	 * returns false with a field error and no popup.
	 */
	private boolean validateInputs() {
		boolean valid = true;
		if (usernameField.getText().trim().equals("")) {
			usernameField.setError(getString(R.string.IputFieldError));
			usernameField.setErrorVisible(true);
			valid = false;
		}
		if (passwordField.getText().trim().equals("")) {
			passwordField.setError(getString(R.string.IputFieldError));
			passwordField.setErrorVisible(true);
			valid = false;
		}

		// check the username format
		if (valid) {
			if (AppUtils.getUserNameError(usernameField.getText(), false) != 0) {
				valid = false;
				FailWithApproveBtnPopup failWithApproveBtnPopup = FailWithApproveBtnPopup.newInstance(
                        getString(R.string.incorect_data_try_again),
                        getString(R.string.approve),
                        getString(R.string.restore_details)
                        );
				failWithApproveBtnPopup.setListener(this);
				failWithApproveBtnPopup.show(getFragmentManager(),null);
			}
		}

		return valid;
	}

	/**
	 * Each field's own context supplies the hint text, so no fragment context is needed when this
	 * runs delayed.
	 */
	private void setFieldHints() {
		if (usernameField != null && usernameField.getContext() != null) {
			usernameField.setHint(usernameField.getContext().getString(R.string.login_username_password_username_field));
		}
		if (passwordField != null) {
			passwordField.setHint(passwordField.getContext().getString(R.string.login_username_password_field));
		}
	}

	/**
	 * The password exactly as typed becomes the SecureSessionManager payload, while trimmed copies
	 * of both fields go to requestUserDetails with source 0 and all flags false. The username is
	 * saved to LoginUserStore as soon as the request is sent, before any reply. The answer comes
	 * back through onUserDetailsResponse.
	 */
	private void submitLogin() {
		if (passwordField != null && usernameField != null) {
			SecureSessionManager.getInstance().setPayload(passwordField.getText());
			LoadingIndicator.show(requireActivity());
			String username = usernameField.getText().trim();
			String password = passwordField.getText().trim();
			getPresenter().requestUserDetails(username, password, 0, false, false, false, false);
			LoginUserStore.getInstance().saveUserName(username);
			EventTracker.getInstance().logEvent(
					getString(R.string.analytics_category_app_indentification),
					getString(R.string.analytics_action_enter),
					getString(R.string.analytics_label_app_entrance)
			);

		}
	}

	/**
	 * A null extras becomes an empty Bundle, so getArguments() is non-null for the benefit lookups
	 * in onClick, openRecoverDetails and onOkResult.
	 */
	public static LoginUserNamePasswordFragment newInstance(Bundle extras) {
		LoginUserNamePasswordFragment f = new LoginUserNamePasswordFragment();
		if (extras == null)
			extras = new Bundle();
		f.setArguments(extras);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.login_username_password, container, false);
	}

	@Override
	public void showLoading() {
	}

	/**
	 * Dropping the view references lets the view hierarchy be freed while the fragment object
	 * lives on; code that reads these fields afterwards must null-check them, as clearInputs and
	 * setFieldHints do.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		usernameField = null;
		passwordField = null;
		loginButton = null;
		forgotDetailsLink = null;
		newUserLink = null;
	}

	@Override
	public void onClick(View v) {
		App.delayUiReadyShort();
		switch (v.getId()) {
			case R.id.login_username_password_button:
				if (validateInputs()) {
					submitLogin();
				}
				break;
			case R.id.login_username_password_link_forgot_details:
				openRecoverDetails();
				break;
			case R.id.login_username_password_link_link_new_user:
				EventTracker.getInstance().logEvent(
						getString(R.string.mvp_category_fast_reg_clicked),
						getString(R.string.mvp_action_fast_reg_clicked),
						getString(R.string.mvp_label_fast_reg_clicked)
				);

				//Prepare bundle to share the benefit params
				clearInputs();
				// args stays null unless ID_FROM_BENEFIT is non-empty. Missing string keys are
				// copied as empty strings, and ID_TYPE_FROM_BENEFIT is copied only when present.
				Bundle args = null;
				if (!getArguments().getString("ID_FROM_BENEFIT", "").equals("")) {
					args = new Bundle();
					args.putString("EMAIL_FROM_BENEFIT", getArguments().getString("EMAIL_FROM_BENEFIT", ""));
					args.putString("CREDIT_CARD_FROM_BENEFIT", getArguments().getString("CREDIT_CARD_FROM_BENEFIT", ""));
					args.putString("CREDIT_CARD_FROM_BENEFIT_DATE", getArguments().getString("CREDIT_CARD_FROM_BENEFIT_DATE", ""));
					args.putString("ID_FROM_BENEFIT", getArguments().getString("ID_FROM_BENEFIT", ""));
					if (getArguments().getSerializable("ID_TYPE_FROM_BENEFIT") != null)
						args.putSerializable("ID_TYPE_FROM_BENEFIT", getArguments().getSerializable("ID_TYPE_FROM_BENEFIT"));
				}
				// Starts registration from this fragment, with args possibly null when no benefit
				// id was supplied.
				SiteRegistration.getInstance().startRegistration(this, args);
				EventTracker.getInstance().logEvent(
						getString(R.string.analytics_category_app_indentification),
						getString(R.string.analytics_action_press),
						getString(R.string.analytics_label_new_user)
				);

				break;

		}
	}

	/**
	 * Clears both inputs and sets the flow step to HomePageOpenApp before opening the recovery
	 * screen, passing the same benefit values as the new-user branch in onClick.
	 */
	private void openRecoverDetails() {
		clearInputs();
		AppSession.getInstance().setFlowStep(FlowStep.HomePageOpenApp);
		Bundle args = null;
		if (!getArguments().getString("ID_FROM_BENEFIT", "").equals("")) {
			args = new Bundle();
			args.putString("EMAIL_FROM_BENEFIT", getArguments().getString("EMAIL_FROM_BENEFIT", ""));
			args.putString("CREDIT_CARD_FROM_BENEFIT", getArguments().getString("CREDIT_CARD_FROM_BENEFIT", ""));
			args.putString("CREDIT_CARD_FROM_BENEFIT_DATE", getArguments().getString("CREDIT_CARD_FROM_BENEFIT_DATE", ""));
			args.putString("ID_FROM_BENEFIT", getArguments().getString("ID_FROM_BENEFIT", ""));
			if (getArguments().getSerializable("ID_TYPE_FROM_BENEFIT") != null)
				args.putSerializable("ID_TYPE_FROM_BENEFIT", getArguments().getSerializable("ID_TYPE_FROM_BENEFIT"));
		}
		openFragment(DrillDownFragment.ScreenType.RECOVER_USER_DETAILS, args);
		EventTracker.getInstance().logEvent(
				getString(R.string.analytics_category_app_indentification),
				getString(R.string.analytics_action_press),
				getString(R.string.analytics_label_forgot_details)
		);

	}

	public void clearInputs() {
		if (usernameField != null) usernameField.fillText("");
		if (passwordField != null) passwordField.fillText("");
	}

	public void clearPassword() {
		passwordField.fillText("");
	}

	/**
	 * Called by NewPasswordPopup with the chosen credentials. The new password is stored in
	 * submittedPassword before the 335 login request is sent, and onLoginResponse handles the
	 * reply.
	 */
	@Override
	public void onPasswordChanged(String userName, String password) {
		LoadingIndicator.show(requireActivity());
		String username = userName;
		String newPassword = password;
		submittedPassword = newPassword;
		getPresenter().requestLogin(username, newPassword);
	}

	/**
	 * A status of -1 only records gen's message with ErrorTracker and shows nothing. Any other
	 * status clears the inputs and opens the validation-code screen with the three phone numbers
	 * and the demographic flag.
	 */
	@Override
	public void onRegistrationResponse(Interface338Response.Gen gen) {
		LoadingIndicator.dismiss();
		if (gen.getStatus() == -1) {
			ErrorTracker.getInstance().trackError(gen.getMsg());
		} else {
			clearInputs();
			Bundle bundle = new Bundle();
			bundle.putString(customerServicePhoneNumberKey, gen.getCustomerServicePhone());
			bundle.putString(customerPhoneNumberKey, gen.getCustomerPhone());
			bundle.putString(technicalSupportPhoneNumberKey, gen.getTechnicalSupportPhone());
			bundle.putBoolean(isDemographicKey, gen.isDemographic());
			openFragment(DrillDownFragment.ScreenType.COMPLETE_REGISTER_VALIDATION_CODE, bundle);
		}
	}

	/**
	 * genericPopup 0 means success. If NavigationManager is not showing a flow popup, the app goes
	 * to HOME_PAGE with CHANGE_PASSWORD_SUCCESS_POPUP set. Otherwise the password is cleared, the
	 * flag is reset and the success popup is shown here. In both cases submittedPassword becomes
	 * the payload, and credentials are stored when the response carries them. With genericPopup
	 * -1, flag 12 also opens NewPasswordPopup, and 150 ms later NavigationManager handles gen. Any
	 * other value only dismisses the loader.
	 */
	@Override
	public void onLoginResponse(Interface335Response.DO response) {
		LoadingIndicator.dismiss();
		if (response.getResult().getGenericPopup() == 0) {
			if (!NavigationManager.getExistingInstance().showingFlowPopup) {
				//Navigate with successful popup
				Bundle bundle = new Bundle();
				bundle.putBoolean("CHANGE_PASSWORD_SUCCESS_POPUP", true);
				((MainActivity) requireActivity()).navigateToScreenWithBundle(MainActivity.Screen.HOME_PAGE, bundle);
			} else {
				//Showing the successful popup
				clearPassword();
				NavigationManager.getExistingInstance().showingFlowPopup = false;
				PasswordChangeSuccessPopup.showPopup(getActivity());
			}

			//Store the login credentials
			SecureSessionManager.getInstance().setPayload(submittedPassword);
			if (response.getCredentials() != null) {
				SecureSessionManager.getInstance().store(response.getCredentials().getUsername(), response.getCredentials().getPassword(), true);
			}
		} else if (response.getResult().getGenericPopup() == -1) {
			if (response.getResult().getFlag() == 12)
				NewPasswordPopup.showPopup(getFragmentManager(), getTag());
			// The fragment is captured in a local because inside the anonymous Runnable "this"
			// refers to the Runnable.
			LoginUserNamePasswordFragment fragment = this;

			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					NavigationManager.getExistingInstance().handleInterface335Response(fragment, response.getGen());
				}
			}, 150);
		}
	}

	/**
	 * Inputs are cleared in three cases: status -1 with error code 11, error code 16 whatever the
	 * status, or status 0. For example, status 0 with error code 5 clears them. NavigationManager
	 * receives the data in every case, including null.
	 */
	@Override
	public void onUserDetailsResponse(DO305 data) {
		if (
				data != null
						&& (data != null && data.getUserInfo() != null)
						&&
						(
								(data.getUserInfo().getStatus() == -1 && data.getUserInfo().getErrorCode() == 11)
										|| data.getUserInfo().getErrorCode() == 16
										|| data.getUserInfo().getStatus() == 0)

		) {
			clearInputs();
		}
		NavigationManager.getExistingInstance().handleLoginResult(this, data);
	}

	/**
	 * On SUCCESS, opens the approved-phone screen with the current mobile info, gen's phone
	 * number, the LOGIN verification flow and the completed-registration status. Any other status
	 * shows a FailPopup with gen's message and no title.
	 */
	@Override
	public void onUpdatePhoneResponse(Interface421Response response) {
		LoadingIndicator.dismiss();
		Interface421Response.Gen gen = response.getData().getGen();
		if (gen.getStatus() == ResponseStatus.SUCCESS.getValue()) {
			Bundle bundle = new Bundle();
			bundle.putSerializable(UpdatePhoneNumberApprovedFragment.ARG_CURRENT_MOBILE_INFO, response.getData().getMobileInfo());
			bundle.putString(UpdatePhoneNumberApprovedFragment.ARG_PPREF, gen.getPhoneNumber());

			bundle.putInt(UpdatePhoneNumberApprovedFragment.ARG_FLOW, VerificationType.LOGIN.getValue());
			bundle.putInt(AppConfig.KEY_REGISTRATION_STATUS, DataSource.USER_REGISTRATION_COMPLITE_DATA.getValue());

			openFragment(DrillDownFragment.ScreenType.UPDATE_PHONE_NUMBER_APPROVED, bundle);
		} else {
			FailPopup.showPopupWithAnalytics(requireActivity(),
					null,
					gen.getMsg(),
                    null, 0);
		}
	}

	/**
	 * On SUCCESS, opens the phone validation screen with only the completed-registration status.
	 * Otherwise a FailPopup shows gen's title and message.
	 */
	@Override
	public void onValidatePhoneResponse(Interface423Response response) {
		LoadingIndicator.dismiss();
		Interface423Response.Gen gen = response.getData().getGen();
		if (gen.getStatus() == ResponseStatus.SUCCESS.getValue()) {
			Bundle bundle = new Bundle();
			bundle.putInt(AppConfig.KEY_REGISTRATION_STATUS, DataSource.USER_REGISTRATION_COMPLITE_DATA.getValue());

			openFragment(DrillDownFragment.ScreenType.UPDATE_PHONE_NUMBER_VALIDATE, bundle);
		} else {
			FailPopup.showPopupWithAnalytics(requireActivity(),
					null,
					gen.getTitle(),
					gen.getMsg(),
                    0);
		}
	}

	/**
	 * Dialog type 14 opens recovery with the benefit values, but unlike openRecoverDetails it
	 * neither clears the inputs nor sets the flow step. Type 25 dismisses the loader, 34 sets the
	 * screen mode to AccountCompleteRegister, and any other type does nothing.
	 */
	@Override
	public void onOkResult(int resultCode, int dialogType) {
		switch (dialogType) {
			case 14:

				Bundle args = null;
				if (!getArguments().getString("ID_FROM_BENEFIT", "").equals("")) {
					args = new Bundle();
					args.putString("EMAIL_FROM_BENEFIT", getArguments().getString("EMAIL_FROM_BENEFIT", ""));
					args.putString("CREDIT_CARD_FROM_BENEFIT", getArguments().getString("CREDIT_CARD_FROM_BENEFIT", ""));
					args.putString("CREDIT_CARD_FROM_BENEFIT_DATE", getArguments().getString("CREDIT_CARD_FROM_BENEFIT_DATE", ""));
					args.putString("ID_FROM_BENEFIT", getArguments().getString("ID_FROM_BENEFIT", ""));
					if (getArguments().getSerializable("ID_TYPE_FROM_BENEFIT") != null)
						args.putSerializable("ID_TYPE_FROM_BENEFIT", getArguments().getSerializable("ID_TYPE_FROM_BENEFIT"));
				}
				openFragment(DrillDownFragment.ScreenType.RECOVER_USER_DETAILS, args);
				break;

			case 25: {
				LoadingIndicator.dismiss();
				break;
			}

			case 34: {
				AppSession.getInstance().setScreenMode(AccountEvent.AccountCompleteRegister);
				break;
			}
		}
	}

	@Override
	public void onAgreeResult() {
	}

	/**
	 * Casts the base presenter, so the presenter created for this screen has to be a
	 * LoginUserNamePasswordPresenter or a ClassCastException follows.
	 */
	@Override
	public LoginUserNamePasswordPresenter getPresenter() {
		return (LoginUserNamePasswordPresenter) getBasePresenter();
	}

	@Override
	public ScreenFactory.Screen getPresenterScreen() {
		return ScreenFactory.Screen.LOGIN_USERNAME_PASSWORD;
	}


	@Override
	public LoginUserNamePasswordPresenter.LoginView getPresenterView() {
		return this;
	}

	/**
	 * Opens the URL dialog with this fragment as its listener, then clears both inputs.
	 */
	public void showBenefitDialog(String url) {
		FailWithApproveUrlDialog.showUrlDialogWithListener(
				getFragmentManager(),
				getTag(),
				null, url,
				getString(R.string.single_benefit_enter3),
				null,
				this
		);
		clearInputs();
	}

}
