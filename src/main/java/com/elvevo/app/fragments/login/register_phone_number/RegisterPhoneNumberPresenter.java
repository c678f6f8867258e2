/*
 * Sends the phone-number registration request through a request module and hands the resulting
 * Interface338Response back to the attached view, holding at most one response while l() is false.
 * handleResponse checks l(). When it is true, the response goes to a system-error dialog, to
 * onServerError for redirects, or to onValidationResult with its data. When it is false, the
 * response is kept in pendingResponse. replayPendingResponses, called with paused false, feeds
 * that stored response back through handleResponse and clears it.
 */
package com.elvevo.app.fragments.login.register_phone_number;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.enums.AccountEvent;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface338Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface338Response;

public class RegisterPhoneNumberPresenter extends b {

    /**
     * Only the latest undelivered response is kept; a second response arriving before replay
     * overwrites the first.
     */
    private Interface338Response pendingResponse;

    public RegisterPhoneNumberPresenter(String name) {
        super(name);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.REGISTER_PHONE_NUMBER;
    }

    @Override
    protected com.raltevo.android.vhbuildertools.ya.RegisterPhoneNumberRequests createRequestModule() {
        return new com.raltevo.android.vhbuildertools.ya.RegisterPhoneNumberRequests(this);
    }

    @Override
    protected void replayPendingResponses(final boolean paused) {
        if (!paused) {
            if (pendingResponse != null) {
                this.handleResponse(pendingResponse);
                pendingResponse = null;
            }
        }
    }

    public void handleResponse(final Interface338Response obj) {
        if (l()) {
            pendingResponse = null;
            // A response that is both a system error and a redirect goes only to the error dialog,
            // because isSystemError is tested first.
            if (obj.isSystemError() || obj.isRedirect()) {
                if (obj.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(obj.getResult(), false);
                } else {
                    getView().onServerError(obj.getResult());
                }
            } else {
                getView().onValidationResult(obj.getData().getGen());
            }
        } else {
            pendingResponse = obj;
        }
    }

    /**
     * Register phone number request
     */
    public void requestRegistration(AccountEvent userFlow,
                                    final String mobileNumber, final boolean editable) {
        // showLoading is only called when l() is true, but the request is sent either way.
        if (this.l()) {
            this.getView().showLoading();
        }
        getInteractor().j(
                new Interface338Request(editable));
    }

    protected RegisterPhoneNumberView getView() {
        return (RegisterPhoneNumberView) getAttachedView();
    }

    protected com.raltevo.android.vhbuildertools.ya.RegisterPhoneNumberRequests getInteractor() {
        return (com.raltevo.android.vhbuildertools.ya.RegisterPhoneNumberRequests) getRequestModule();
    }

    /**
     * View callbacks of this presenter
     */
    public interface RegisterPhoneNumberView extends b.b_2 {

        void onServerError(BaseResponse.CR arg);

        void onValidationResult(Interface338Response.Gen arg);
    }

}
