/*
 * Sends the two recovery requests for the validation-code screen and sends their responses back to
 * the fragment. Outgoing requests go to the request module built in createRequestModule. Each
 * response handler passes the result to the view when l() is true, and otherwise keeps it in a
 * pending field. replayPendingResponses later hands over at most one pending response per call.
 * Normal results go to the view's callbacks, system errors to ErrorDialogHandler, and redirects to
 * showError.
 */
package com.elvevo.app.fragments.login.recover_validation_code;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Oe.RecoverySendType;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface332Request;
import com.elvevo.app.models.requests.Interface334Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface332Response;
import com.elvevo.app.models.response.Interface334Response;

public class RecoverValidationCodePresenter extends b {
	
	/**
	 * Responses that arrived while l() was false. Only the latest one of each kind is kept.
	 */
	private Interface332Response validateResponse;
	private Interface334Response resendResponse;
	
	
	@Override
	public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
		return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.RECOVER_VALIDATION_CODE;
	}
	
	@Override
	protected void replayPendingResponses(boolean isLongDrawer) {
		// The resend response is checked first. If both are pending, the validate response waits
		// for a later call, and nothing is replayed when isLongDrawer is true.
		if (!isLongDrawer) {
			if (resendResponse != null) {
				handleResendResponse(resendResponse);
				resendResponse = null;
			} else if (validateResponse != null) {
				handleValidateResponse(validateResponse);
				validateResponse = null;
			}
		}
	}
	
	public RecoverValidationCodePresenter(String fragmentInstance) {
		super(fragmentInstance);
	}
	
	/**
	 * Casts the module that createRequestModule returns.
	 */
	protected com.raltevo.android.vhbuildertools.recovery.RecoverValidationCodePresenter getRequestApi() {
		return (com.raltevo.android.vhbuildertools.recovery.RecoverValidationCodePresenter) getRequestModule();
	}
	
	@Override
	protected com.raltevo.android.vhbuildertools.recovery.RecoverValidationCodePresenter createRequestModule() {
		return new com.raltevo.android.vhbuildertools.recovery.RecoverValidationCodePresenter(this);
	}
	
	protected RecoverValidationCodeView getView() {
		return (RecoverValidationCodeView) getAttachedView();
	}
	
	public void handleValidateResponse(Interface332Response validateCurrentResponse) {
		// When l() is true, any pending response is dropped. Normal results pass data.gen to the
		// view, system errors show a non-fatal dialog, and redirects go to showError. Otherwise
		// the response is kept for replay and replaces any earlier one.
		if (l()) {
			validateResponse = null;
			if (!validateCurrentResponse.isSystemError() && !validateCurrentResponse.isRedirect()) {
				getView().onValidateCodeResponse(validateCurrentResponse.getData().getGen());
			} else {
				if (validateCurrentResponse.isSystemError()) {
					ErrorDialogHandler.getInstance().showResponseError(validateCurrentResponse.getResult(), false);
				} else {
					getView().showError(validateCurrentResponse.getResult());
				}
			}
		} else {
			validateResponse = validateCurrentResponse;
		}
	}
	
	public void handleResendResponse(Interface334Response resendCodeResponse) {
		// Same branching as handleValidateResponse, except the view gets getGen() taken straight
		// from the response.
		if (l()) {
			resendResponse = null;
			if (!resendCodeResponse.isSystemError() && !resendCodeResponse.isRedirect()) {
				getView().onResendCodeResponse(resendCodeResponse.getGen());
			} else {
				if (resendCodeResponse.isSystemError()) {
					ErrorDialogHandler.getInstance().showResponseError(resendCodeResponse.getResult(), false);
				} else {
					getView().showError(resendCodeResponse.getResult());
				}
			}
		} else {
			resendResponse = resendCodeResponse;
		}
	}
	
	public void sendValidationCode(RecoverySendType codeSendType, String code, String stagePass, String stageUi) {
		// The request is sent even when l() is false; only the showLoading call on the view is skipped.
		if (l()) {
			getView().showLoading();
		}
		
		// stagePass and stageUi are passed to the request unchanged; the fragment sends both as
		// "".
		getRequestApi().sendRecoverCodeRequest(new Interface332Request(code, codeSendType, stagePass, stageUi));
		
	}
	
	public void sendResendCode(com.raltevo.android.vhbuildertools.enums.RegisterType codeFlow) {
		if (l()) {
			getView().showLoading();
		}
		// The flow type goes into the request; the fragment passes RegisterType.Recover.
		getRequestApi().sendVerifyCodeRequest(new Interface334Request(codeFlow));
	}
	
	
	/**
	 * The callbacks that the fragment implements and that the handlers call.
	 */
	public interface RecoverValidationCodeView extends b.b_2 {
		
		void showError(BaseResponse.CR resultCode);
		
		void onValidateCodeResponse(Interface332Response.Gen response);
		
		void onResendCodeResponse(Interface334Response.Gen response);
	}
}
