/*
 * Runs the login screen that reads a user name, a password and a numeric password id, and offers
 * forgotten-details and new-user paths. The entrance button validates the three fields, stores the
 * password as the session payload and sends a login request through the presenter. The presenter
 * calls back into onDO305Response, onDOResponse, onGenResponse or onCardResponse, which hand
 * results to NavigationManager, ErrorDialogHandler or other screens. In the password-change path,
 * onPasswordChanged keeps the new password in newPassword, and onDOResponse stores it as the
 * payload once the server returns status 0. Views are bound in onViewCreated and cleared in
 * onDestroyView, and the host listener lives between onAttach and onDetach.
 */
package com.elvevo.app.fragments.login.login_username_password_id;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltevo.android.vhbuildertools.registration.SiteRegistration;
import com.raltevo.android.vhbuildertools.enums.FlowStep;
import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.analytics2.DialogManager;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.biometric.SecureSessionManager;
import com.raltevo.android.vhbuildertools.host.FragmentHost;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.raltevo.android.vhbuildertools.popups.NewPasswordPopup;
import com.raltevo.android.vhbuildertools.popups.PasswordChangeSuccessPopup;
import com.raltevo.android.vhbuildertools.popups.TakanonChangesAgreeDialog;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.util.AppUtils;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DLAgr;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface335Response;
import com.elvevo.app.models.response.Interface338Response;
import com.elvevo.app.utils.DataSecure;
import com.elvevo.app.views.input_fields.InputField;

import java.util.List;

/**
 * Display User Name and Password test field for login purposes
 * 
 */
public class LoginUsernamePasswordIdFragment extends com.raltevo.android.vhbuildertools.Qf.c implements
		LoginUsernamePasswordIdPresenter.LoginView,
		View.OnClickListener, NewPasswordPopup.NewPasswordPopupListener,
		TakanonChangesAgreeDialog.TakanonChangesAgreeListener, FailWithApproveDialog.FailApproveOkListener {

	/**
	 * Argument keys: when the MULTI_LOGIN_ERROR flag is true and a host is attached, setupViews
	 * shows a popup with the message stored under MULTI_LOGIN_ERROR_MSG.
	 */
	public static String MULTI_LOGIN_ERROR_KEY = "MULTI_LOGIN_ERROR";
	public static String MULTI_LOGIN_ERROR_MSG_KEY = "MULTI_LOGIN_ERROR_MSG";

	/**
	 * Host activity cast in onAttach and set to null in onDetach, so setupViews checks it for null
	 * before showing the popup.
	 */
	private FragmentHost listener;

    /**
     * Keys under which onGenResponse passes the three phone numbers to the validation-code screen.
     */
    public String technicalSupportPhoneNumberKey = "TECHNICAL_SUPPORT_PHONE_NUMBER";
    private String customerPhoneNumberKey = "COSTUMER_PHONE_NUMBER";
    private String customerServicePhoneNumberKey = "COSTUMER_SERVICE_PHONE_NUMBER";
	private String isDemographicKey = "IS_DEMOGRAPHIC";

	private InputField usernameField;
	private InputField passwordField;
	private InputField passwordIdField;
	/**
	 * Set by onPasswordChanged and read by onDOResponse on status 0, where it replaces the session
	 * payload.
	 */
	private String newPassword;

	private TextView entranceButton;
	private TextView forgotButton;
	private TextView newUserButton;

	public LoginUsernamePasswordIdFragment() {
	}

	public static LoginUsernamePasswordIdFragment newInstance() {
		LoginUsernamePasswordIdFragment fragment = new LoginUsernamePasswordIdFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * A null argument bundle is replaced by an empty one, so getArguments returns a Bundle for
	 * either factory.
	 */
	public static LoginUsernamePasswordIdFragment newInstance(Bundle args) {
		LoginUsernamePasswordIdFragment fragment = new LoginUsernamePasswordIdFragment();
		if (args == null) {
			args = new Bundle();
		}

		fragment.setArguments(args);
		return fragment;
	}

	private void setupViews(View rootView) {
		setToolbarTitleRes(8);
		setTitleText("");

		EventTracker.getInstance().trackScreen(getString(R.string.analytics_login_username_password_id));

		if (getArguments() != null) {
			// getBoolean returns false when the key is absent, so the popup appears only when a
			// caller set the flag.
			if (getArguments().getBoolean(MULTI_LOGIN_ERROR_KEY) && listener != null) {
				listener.showAnalyticsPopup(null, getArguments().getString(MULTI_LOGIN_ERROR_MSG_KEY), null, 0);
			}
		}

		usernameField = (InputField) rootView.findViewById(R.id.login_user_name_password_id_username);
		passwordField = (InputField) rootView.findViewById(R.id.login_user_name_password_id_password);
		passwordIdField = (InputField) rootView.findViewById(R.id.login_user_name_password_id_password_id);

		entranceButton = (TextView) rootView.findViewById(R.id.login_user_name_password_id_entrance_button);
		forgotButton = (TextView) rootView.findViewById(R.id.login_user_name_password_id_forgot);
		newUserButton = (TextView) rootView.findViewById(R.id.login_user_name_password_id_new_user);

		entranceButton.setOnClickListener(this);
		forgotButton.setOnClickListener(this);
		newUserButton.setOnClickListener(this);

		// Ties the keyboard done action of the last field to the entrance button.
		passwordIdField.setOnDoneAction(entranceButton);
	}

	/**
	 * Checks in two passes. First every empty field gets its error, so all blanks show at once.
	 * Only when all three are filled does it check the user name format (getUserNameError returns
	 * 0 for no error) and, in the registration flow, compare it with the stored name.
	 */
	private boolean validateInputs(View v) {
		boolean result = true;
		if (usernameField.getText().trim().equals("")) {
			usernameField.setError(getString(R.string.login_user_name_password_id_error));
			usernameField.setErrorVisible(true);
			result = false;
		}

		if (passwordField.getText().trim().equals("")) {
			passwordField.setError(getString(R.string.login_user_name_password_id_error));
			passwordField.setErrorVisible(true);
			result = false;
		}

		if (passwordIdField.getText().trim().equals("")) {
			passwordIdField.setError(getString(R.string.login_user_name_password_id_error));
			passwordIdField.setErrorVisible(true);
			result = false;
		}

		if (result) {
			int errorID = AppUtils.getUserNameError(usernameField.getText().toString(), false);
			if (errorID != 0) {
				usernameField.setError(getString(errorID));
				usernameField.setErrorVisible(true);
				result = false;
			}

			if (ErrorDialogHandler.getInstance().isRegisterFlowStarted()) {
				// During registration the entered user name must match the stored one
				String userName = DataSecure.getInstance().getStringPref(AppConfig.USER_NAME_KEY);
				// An empty stored name skips the check. The stored name is lower-cased but the
				// entered text is not, so a stored "UserA" matches an entry of "usera" but not
				// "UserA".
				if (!"".equals(userName) &&
						!usernameField.getText().toString().equals(userName.toLowerCase())) {

					result = false;
					usernameField.setError(
							getString(R.string.login_user_name_password_id_validation_error2));

					usernameField.setErrorVisible(true);
				}
			}

		}
		return result;
	}

	@Override
	public ScreenFactory.Screen getPresenterScreen() {
		return ScreenFactory.Screen.LOGIN_USERNAME_PASSWORD_ID;
	}

	/**
	 * Also run before leaving through the forgot or new-user buttons, and when a login result
	 * carries error code 11.
	 */
	public void clearInputs() {
		usernameField.fillText("");
		passwordField.fillText("");
		passwordIdField.fillText("");
	}

	/**
	 * Left empty, so the presenter's showLoading call does nothing here; this fragment shows
	 * LoadingIndicator itself before each request.
	 */
	@Override
	public void showLoading() {

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		setupViews(view);
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * Called by NewPasswordPopup. It shows loading, keeps the new password for onDOResponse, and
	 * sends the secondary request with the old and new passwords.
	 */
	@Override
	public void onPasswordChanged(String oldPassword, String newPassword) {
		LoadingIndicator.show(getActivity());
		this.newPassword = newPassword;
		getPresenter().sendSecondaryLoginRequest(oldPassword, newPassword);
	}

	@Override
	public void onForgotPasswordRequested() {

	}

	@Override
	public void onCardResponse(BaseResponse.CR resultCode) {
		// Redirect results from the presenter: only the result flag is passed on to
		// ErrorDialogHandler for navigation.
		ErrorDialogHandler.getInstance().handleLoginNavigation(this, resultCode.getFlag());
	}

	@Override
	public void onAgreeConfirmed(List<DLAgr> aboutMorePendingList, boolean isCloseAccount) {
		NavigationManager.getExistingInstance().openTakanonAgreement(this, aboutMorePendingList);
	}

	@Override
	public void onActiveChanged(boolean flag) {
		super.onActiveChanged(flag);
	}


	@Override
	public void onGenResponse(Interface338Response.Gen response) {
		LoadingIndicator.dismiss();

		// Status -1 shows the server message as a toast. Any other status opens the
		// validation-code screen with the three phone numbers.
		if (response.getStatus() == -1) {
			DialogManager.getInstance().showToast(response.getMsg());
		} else {
			Bundle args = new Bundle();
			args.putString(customerServicePhoneNumberKey, response.getCustomerServicePhoneNumber());
			args.putString(customerPhoneNumberKey, response.getCustomerPhoneNumber());
			args.putString(technicalSupportPhoneNumberKey, response.getTechnicalSupportPhoneNumber());

			openFragment(DrillDownFragment.ScreenType.COMPLETE_REGISTER_VALIDATION_CODE, args);
		}
	}

	@Override
	public void onDO305Response(DO305 data) {
		// Status -1 with error code 11 clears the fields first. NavigationManager receives the
		// data in every case.
		if (data.getUserInfo() != null && data.getUserInfo().getStatus() == -1 && data.getUserInfo().getErrorCode() == 11) {
			clearInputs();
		}

		NavigationManager.getExistingInstance().handleLoginResult(this, data);
	}

	@Override
	public void onDOResponse(Interface335Response.DO response) {
		LoadingIndicator.dismiss();

		// On status 0 the screen moves to the home page and shows the success popup. It then keeps
		// the new password and, if present, the returned session key and value. Statuses other
		// than 0 and -1 only dismiss the loading indicator.
		if (response.getGen().getStatus() == 0) {
			// The host must be a MainActivity, or this cast throws ClassCastException.
			MainActivity activity = (MainActivity) getActivity();
			activity.navigateToScreen(MainActivity.Screen.HOME_PAGE);

			PasswordChangeSuccessPopup.showPopup(getFragmentManager());

			// Replaces the payload that onClick set to the old password with the new one.
			SecureSessionManager.getInstance().setPayload(newPassword);
			if (response.getSessionData() != null) {
				SecureSessionManager.getInstance().store(response.getSessionData().getKey(), response.getSessionData().getValue(), true);
			}
		} else if (response.getGen().getStatus() == -1) {
			// Reopens the new-password popup so another password can be entered, then passes the
			// result to NavigationManager.
			NewPasswordPopup.showPopup(getFragmentManager(), getTag());
			NavigationManager.getExistingInstance().handleInterface335Response(this, response.getGen());
		}
	}

	@Override
	public void onAgreeCancelled() {
		getMainActivity().getActivityController().hideAll();
	}

	@Override
	public void onAttach(Context context) {
		try {
			// The host must implement FragmentHost; otherwise the exception is rethrown with a
			// message that names the context.
			listener = (FragmentHost) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString() + " must implement Listener");
		}
		super.onAttach(context);
	}

	@Override
	public void onClick(View v) {
		App.delayUiReadyShort();

		switch (v.getId()) {
		case R.id.login_user_name_password_id_entrance_button: {

			boolean isInputsValid = validateInputs(v);

			if (isInputsValid) {
				try {
					// The payload is set before the request is sent, so it holds the entered
					// password while the login is in flight.
					SecureSessionManager.getInstance().setPayload(passwordField.getText().toString());

					LoadingIndicator.show(getActivity());

					// A numeric id is parsed, so "123" gives 123. Anything else, such as "12a",
					// sends -1. If isNumeric accepts text that parseInt rejects, for example a
					// value beyond int range, the catch below dismisses loading and no request is
					// sent.
					boolean isNumeric = passwordIdField.getText() != null && !"".equals(passwordIdField.getText())
							&& AppUtils.isNumeric(passwordIdField.getText().trim());

					int id = isNumeric ? Integer.parseInt(passwordIdField.getText().trim()) : -1;
					// Sends the trimmed user name, the trimmed password and the parsed id, with
					// all four flags false.
					getPresenter().sendLoginRequest(usernameField.getText().trim(), passwordField.getText().trim(), id, false,
							false, false, false);

					EventTracker.getInstance().logEvent(getString(R.string.analytics_category_app_indentification),
							getString(R.string.analytics_action_enter), getString(R.string.analytics_label_app_entrance));
				} catch (NumberFormatException e) {
					e.printStackTrace();
					LoadingIndicator.dismiss();
				}

			}

			break;
		}


		case R.id.login_user_name_password_id_forgot: {
			clearInputs();
			// The flow step is recorded before the recovery screen opens.
			AppSession.getInstance().setFlowStep(FlowStep.HomePageOpenApp);
			openFragment(DrillDownFragment.ScreenType.RECOVER_USER_DETAILS, null);

			EventTracker.getInstance().logEvent(getString(R.string.analytics_category_app_indentification),
					getString(R.string.analytics_action_press), getString(R.string.analytics_label_forgot_details));

			break;
		}

		case R.id.login_user_name_password_id_new_user: {
			clearInputs();
			SiteRegistration.getInstance().startRegistration(LoginUsernamePasswordIdFragment.this, null);

			EventTracker.getInstance().logEvent(getString(R.string.analytics_category_app_indentification),
					getString(R.string.analytics_action_press), getString(R.string.analytics_label_new_user));

			break;
		}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Records this screen in MainActivity's static field before inflating the layout.
		MainActivity.currentScreen2 = MainActivity.Screen.LOGIN_USERNAME_PASSWORD_ID;
		return inflater.inflate(R.layout.login_user_name_password_id, container, false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops the view references once the view is destroyed; setupViews binds them again when a
		// new view is created.
		usernameField = null;
		passwordField = null;
		passwordIdField = null;

		entranceButton = null;
		forgotButton = null;
		newUserButton = null;
	}

	@Override
	public LoginUsernamePasswordIdPresenter getPresenter() {
		return (LoginUsernamePasswordIdPresenter) getBasePresenter();
	}

	@Override
	public void onOkResult(int id, int resultCode) {
		// Only result code 14 opens the recovery screen; other codes are ignored.
		if (resultCode == 14) {
			openFragment(DrillDownFragment.ScreenType.RECOVER_USER_DETAILS, null);
		}
	}

	@Override
	public void onDetach() {
		listener = null;
		super.onDetach();
	}

	@Override
	public LoginUsernamePasswordIdPresenter.LoginView getPresenterView() {
		return this;
	}
}
