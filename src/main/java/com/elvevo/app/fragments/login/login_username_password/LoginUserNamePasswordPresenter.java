/*
 * Presenter for the username and password screen. The request methods build Interface305, 335, 421
 * and 423 requests and submit them through a LoginPresenter request module. Each handle*Response
 * method routes a reply to the attached LoginView. When l() returns false, a handler stores the
 * response in its matching field instead, and replayPendingResponses later passes stored responses
 * back through the same handlers and clears the fields. System errors go to ErrorDialogHandler,
 * redirects to onCardResponse, and all other replies to the view's specific callback.
 */
package com.elvevo.app.fragments.login.login_username_password;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.login2.LoginPresenter;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface305Request;
import com.elvevo.app.models.requests.Interface335Request;
import com.elvevo.app.models.requests.Interface421Request;
import com.elvevo.app.models.requests.Interface423Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO305;
import com.elvevo.app.models.response.Interface305Response;
import com.elvevo.app.models.response.Interface335Response;
import com.elvevo.app.models.response.Interface338Response;
import com.elvevo.app.models.response.Interface421Response;
import com.elvevo.app.models.response.Interface423Response;

public class LoginUserNamePasswordPresenter extends com.raltevo.android.vhbuildertools.Sf.b {

	/**
	 * One field per response type, holding a reply that arrived while l() was false; a newer reply
	 * of the same type overwrites an older stored one.
	 */
	private Interface305Response userDetailsResponse;
	private Interface335Response loginResponse;
	private Interface338Response registrationResponse;
	private Interface421Response updatePhoneResponse;
	private Interface423Response validatePhoneResponse;


	/**
	 * Callbacks implemented by the login fragment; handlers call them only after l() has returned
	 * true.
	 */
	public interface LoginView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
		void onCardResponse(BaseResponse.CR result);

		void onRegistrationResponse(Interface338Response.Gen gen);

		void onUserDetailsResponse(DO305 data);

		void onLoginResponse(Interface335Response.DO data);

		void onUpdatePhoneResponse(Interface421Response response);

		void onValidatePhoneResponse(Interface423Response response);

	}

	public LoginUserNamePasswordPresenter(String tag) {
		super(tag);
	}

	@Override
	public ScreenFactory.Screen getScreen() {
		return ScreenFactory.Screen.LOGIN_USERNAME_PASSWORD;
	}

	/**
	 * Does its work only when isReady is false. Stored responses are replayed in a fixed order:
	 * user details, login, registration, update phone, validate phone. Each field is set to null
	 * after its handler call.
	 */
	@Override
	protected void replayPendingResponses(boolean isReady) {
		if (!isReady) {
			if (userDetailsResponse != null) {
				handleUserDetailsResponse(userDetailsResponse);
				userDetailsResponse = null;
			}

			if (loginResponse != null) {
				handleLoginResponse(loginResponse);
				loginResponse = null;
			}

			if (registrationResponse != null) {
				handleRegistrationResponse(registrationResponse);
				registrationResponse = null;
			}

			if (updatePhoneResponse != null) {
				handleUpdatePhoneResponse(updatePhoneResponse);
				updatePhoneResponse = null;
			}
			if (validatePhoneResponse != null) {
				handleValidatePhoneResponse(validatePhoneResponse);
				validatePhoneResponse = null;
			}
		}
	}


	/**
	 * The cast holds because createRequestModule builds a LoginPresenter.
	 */
	protected LoginPresenter getRequester() {
		return (LoginPresenter) getRequestModule();
	}

	protected LoginView getView() {
		return (LoginView) getAttachedView();
	}

	@Override
	protected LoginPresenter createRequestModule() {
		return new LoginPresenter(this);
	}

	/**
	 * The system-error check comes first, so a response that is both a system error and a redirect
	 * shows the error dialog and never reaches onCardResponse. Data is passed on unchecked, and
	 * the fragment's callback accepts null.
	 */
	public void handleUserDetailsResponse(Interface305Response response) {
		if (l()) {
			userDetailsResponse = null;
			if (response.isSystemError() || response.isRedirect()) {
				if (response.isSystemError())
					ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
				else getView().onCardResponse(response.getResult());
			} else {
				getView().onUserDetailsResponse(response.getData());
			}
		} else {
			userDetailsResponse = response;
		}

	}


	public void handleLoginResponse(Interface335Response response) {
		if (l()) {
			loginResponse = null;
			if (response.isSystemError() || response.isRedirect()) {
				if (response.isSystemError())
					ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
				else getView().onCardResponse(response.getResult());
			} else {
				getView().onLoginResponse(response.getData());
			}
		} else {
			loginResponse = response;
		}

	}



	/**
	 * Here the success test comes first, but the outcome matches the other handlers: a system
	 * error goes to the dialog, a redirect to onCardResponse, and anything else sends gen to the
	 * view.
	 */
	public void handleRegistrationResponse(Interface338Response response) {
		if (l()) {
			if (!response.isSystemError() && !response.isRedirect()) {
				getView().onRegistrationResponse(response.getData().getGen());
			} else {
				if (response.isSystemError())
					ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
				else getView().onCardResponse(response.getResult());
			}
		} else {
			registrationResponse = response;
		}

	}


	/**********************************************************************
	 * requests
	 **********************************************************************/

	/**
	 * Request the login service (inter 335)
	 */
	public void requestLogin(String username, String password) {
		// showLoading is called only when l() is true, but the request is submitted in every case,
		// and its reply arrives in handleLoginResponse.
		if (l()) {
			getView().showLoading();
		}
		getRequester().submitInterface335(new Interface335Request(username, password));
	}


	/**
	 * Sends the flow value as an Interface421Request; the reply is routed by
	 * handleUpdatePhoneResponse.
	 */
	public void requestUpdatePhoneNumber(int flow) {
		if (l()) {
			getView().showLoading();
		}

		getRequester().submitInterface421(new Interface421Request(flow));
	}


	/**
	 * Sends the flow value as an Interface423Request; the reply is routed by
	 * handleValidatePhoneResponse.
	 */
	public void requestValidatePhoneNumber(int flow) {
		if (l()) {
			getView().showLoading();
		}

		getRequester().submitInterface423(new Interface423Request(flow));
	}

	/**
	 * Passes the whole response, not only its data, so the fragment can read both gen and the
	 * mobile info.
	 */
	public void handleUpdatePhoneResponse(Interface421Response response) {
		if (l()) {
			if (!response.isSystemError() && !response.isRedirect()) {
				getView().onUpdatePhoneResponse(response);
			} else {
				if (response.isSystemError())
					ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
				else
					getView().onCardResponse(response.getResult());
			}
		} else {
			updatePhoneResponse = response;
		}

	}

	public void handleValidatePhoneResponse(Interface423Response response) {
		if (l()) {
			if (!response.isSystemError() && !response.isRedirect()) {
				getView().onValidatePhoneResponse(response);
			} else {
				if (response.isSystemError())
					ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
				else
					getView().onCardResponse(response.getResult());
			}
		} else {
			validatePhoneResponse = response;
		}

	}


	/**
	 * Request the login service (inter 305)
	 */
	public void requestUserDetails(String email, String password, int source, boolean isIdFromBenefit, boolean isDcFromBenefit, boolean cardTypePrivate, boolean shouldUpdateSecurityQuestion) {
		if (l()) {
			getView().showLoading();
		}
		// The request gets the credentials, source and three of the boolean flags; the reply is
		// routed by handleUserDetailsResponse.
		getRequester().submitInterface305(new Interface305Request(email, password, source, isIdFromBenefit, cardTypePrivate, shouldUpdateSecurityQuestion));
	}
}
