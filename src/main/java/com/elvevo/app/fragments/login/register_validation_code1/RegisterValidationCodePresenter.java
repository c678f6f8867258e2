/*
 * Presents the validation code screen: sendCode and resendCode build Interface328Request and
 * Interface334Request and hand them to RegisterValidationCodeApi, which is created with this
 * presenter. Each handle method either delivers its response to the attached ValidationCodeView
 * right away, when l() is true, or keeps it in one of three fields; replayPendingResponses later
 * delivers and clears whatever is stored. Delivery sends system errors to ErrorDialogHandler,
 * redirects to the view's showError, and all other responses to the view's result callbacks.
 */
package com.elvevo.app.fragments.login.register_validation_code1;

import com.raltevo.android.vhbuildertools.api.RegisterValidationCodeApi;
import com.raltevo.android.vhbuildertools.enums.ActionType;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface328Request;
import com.elvevo.app.models.requests.Interface334Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface328Response;
import com.elvevo.app.models.response.Interface334Response;
import com.elvevo.app.models.response.Interface404Response;

/**
 * Register User presenter.
 *
 * @see BaseView
 */
public class RegisterValidationCodePresenter extends com.raltevo.android.vhbuildertools.Sf.b {

    /**
     * Types of responses from server.
     */
    private Interface328Response codeResponse;
    /**
     * Each field holds at most one undelivered response of its type, and a newer one overwrites an
     * older one while l() is false.
     */
    private Interface334Response resendResponse;
    private Interface404Response continueResponse;
    /**
     * Implemented by the fragment; onCodeValidated and onResendResponse receive only the Gen part
     * of the data, while onContinueResponse receives the whole response.
     */
    public interface ValidationCodeView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
        void onCodeValidated(Interface328Response.Gen response);
        void showError(BaseResponse.CR result);
        void onResendResponse(Interface334Response.Gen response);
        void onContinueResponse(Interface404Response response);
    }

    @Override
    protected RegisterValidationCodeApi createRequestModule() {
        // The API is given this presenter when it is created.
        return new RegisterValidationCodeApi(this);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.REGISTER_VALIDATION_CODE1;
    }

    @Override
    protected void replayPendingResponses(boolean resuming) {
        // Stored responses are replayed only when resuming is false, in the fixed order code,
        // resend, continue, and each field is cleared after its handler runs.
        if (!resuming) {
            if (codeResponse != null) {
                handleCodeResponse(codeResponse);
                codeResponse = null;
            }
            if (resendResponse != null) {
                handleResendResponse(resendResponse);
                resendResponse = null;
            }
            if (continueResponse != null) {
                handleContinueResponse(continueResponse);
                continueResponse = null;
            }
        }
    }

    public RegisterValidationCodePresenter(String attachedScreenTag) {
        super(attachedScreenTag);
    }

    protected RegisterValidationCodeApi getApi() {
        return (RegisterValidationCodeApi) getRequestModule();
    }

    protected ValidationCodeView getView() {
        return (ValidationCodeView) getAttachedView();
    }

    /**
     * Get register response from server.
     *
     * @param response Response from server.
     */
    public void handleCodeResponse(Interface328Response response) {
        // When l() is true the stored copy is dropped and the response delivered; otherwise it is
        // kept for replayPendingResponses. A system error wins over a redirect if both flags are
        // set.
        if (l()) {
            codeResponse = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                else getView().showError(response.getResult());
            } else getView().onCodeValidated(response.getData().getGen());
        } else codeResponse = response;
    }

    /**
     * Get resend response from server.
     *
     * @param response Response from server.
     */
    public void handleResendResponse(Interface334Response response) {
        // Same deliver-or-store rule as handleCodeResponse, applied to the resend response.
        if (l()) {
            resendResponse = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError())
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                else getView().showError(response.getResult());
            } else getView().onResendResponse(response.getData().getGen());
        } else resendResponse = response;
    }

    /**
     * Get continue response from server.
     *
     * @param response Response from server.
     */
    public void handleContinueResponse(Interface404Response response) {
        // Same rule again, except that the view receives the full response rather than its Gen
        // part.
        if (l()) {
            continueResponse = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError())
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                else getView().showError(response.getResult());
            } else getView().onContinueResponse(response);
        } else continueResponse = response;
    }

    /**
     * Send request to server to validate Code.
     * @param code Code to send server.
     */
    public void sendCode(String code) {
        // The request is sent whether or not l() is true; only the showLoading call depends on it.
        if(l()) getView().showLoading();
        getApi().validateCode(new Interface328Request(code));
    }

    /**
     * Send request to resend Code.
     * @param actionType Action type - Register
     */
    public void resendCode(ActionType actionType) {
        // Same order as sendCode: showLoading when l() is true, then the request carrying the
        // given action type.
        if(l()) getView().showLoading();
        getApi().requestNewCode(new Interface334Request(actionType));
    }
}
