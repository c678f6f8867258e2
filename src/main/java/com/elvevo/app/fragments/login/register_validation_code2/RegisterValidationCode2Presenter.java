/*
 * Connects the validation-code fragment to its request module. requestVerifyCode and
 * requestSendCode build request objects and pass them to that module, and handleVerifyResponse and
 * handleSendCodeResponse take the results. When l() is true, each handler routes its result to the
 * view; otherwise it keeps it in a pending field. replayPendingResponses later delivers at most
 * one kept result. System errors go to ErrorDialogHandler, redirects go to the view's
 * onErrorResponse, and all other results go to the matching success callback.
 */
package com.elvevo.app.fragments.login.register_validation_code2;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.enums.AccountEvent;
import com.raltevo.android.vhbuildertools.Oe.TriStateAnswer;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface334Request;
import com.elvevo.app.models.requests.Interface345Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface334Response;
import com.elvevo.app.models.response.Interface345Response;

public class RegisterValidationCode2Presenter extends b {
	/**
	 * Callbacks the fragment implements; the presenter reaches them through getView().
	 */
	public interface RegisterValidationCode2View extends b.b_2 {

		void onVerifyResponse(Interface345Response.Gen response);

		void onErrorResponse(BaseResponse.CR cr);

		void onSendCodeResponse(Interface334Response.Gen response);
	}

	/**
	 * Holds a verify result that arrived while l() was false, until replayPendingResponses replays
	 * it or a later handled verify result clears it.
	 */
	private Interface345Response pendingVerifyResponse;

	private Interface334Response pendingSendResponse;

	public RegisterValidationCode2Presenter(String tag) {
		super(tag);
	}

	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.REGISTER_VALIDATION_CODE2;
	}

	/**
	 * Casts the module built by createRequestModule; both methods must name the same
	 * RegisterValidationCode2Requests type.
	 */
	protected com.raltevo.android.vhbuildertools.Fa.RegisterValidationCode2Requests getRequester() {
		return (com.raltevo.android.vhbuildertools.Fa.RegisterValidationCode2Requests) getRequestModule();
	}

	protected RegisterValidationCode2View getView() {
		return (RegisterValidationCode2View) getAttachedView();
	}

	@Override
	protected com.raltevo.android.vhbuildertools.Fa.RegisterValidationCode2Requests createRequestModule() {
		return new com.raltevo.android.vhbuildertools.Fa.RegisterValidationCode2Requests(this);
	}

	@Override
	protected void replayPendingResponses(boolean forceProcess) {
		if (!forceProcess) {
			if (pendingVerifyResponse != null) {
				handleVerifyResponse(pendingVerifyResponse);
				pendingVerifyResponse = null;
			} else if (pendingSendResponse != null) {
				handleSendCodeResponse(pendingSendResponse);
				pendingSendResponse = null;
			}
		}
	}

	/**
	 * isSystemError is checked first, so a response that is both a system error and a redirect
	 * goes to ErrorDialogHandler with false as its second argument. A plain redirect goes to
	 * onErrorResponse with response.getResult().
	 */
	public void handleVerifyResponse(Interface345Response response) {
		if (l()) {
			pendingVerifyResponse = null;

			if (!response.isSystemError() && !response.isRedirect()) {
				getView().onVerifyResponse(response.getData().getGen());
			} else {
				if (response.isSystemError()) {
					ErrorDialogHandler.getInstance()
							.showResponseError(response.getResult(),false);
				} else {
					getView().onErrorResponse(response.getResult());
				}
			}
		} else {
			pendingVerifyResponse = response;
		}
	}
	/**
	 * Routes the send-code result the same way handleVerifyResponse routes the verify result.
	 */
	public void handleSendCodeResponse(Interface334Response response) {
		if (l()) {
			pendingSendResponse = null;

			if (!response.isSystemError() && !response.isRedirect()) {
				getView().onSendCodeResponse(response.getData().getGen());
			} else {
				if (response.isSystemError()) {
					ErrorDialogHandler.getInstance().showResponseError(response.getResult(),false);
				} else {
					getView().onErrorResponse(response.getResult());
				}
			}
		} else {
			pendingSendResponse = response;
		}
	}

	public void requestVerifyCode(String validationCode, AccountEvent accountEvent, TriStateAnswer screenAction) {
		if (l()) {
			getView().showLoading();
		}
		// showLoading above depends on l(), but the request is sent in every case; the
		// TriStateAnswer travels as its getValue(), not as the enum.
		getRequester().k(new Interface345Request(validationCode, accountEvent, screenAction.getValue()));
	}

	public void requestSendCode(com.raltevo.android.vhbuildertools.enums.RegisterType event) {
		if (l()) {
			getView().showLoading();
		}
		getRequester().j(new Interface334Request(event));
	}
}
