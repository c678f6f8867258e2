/*
 * Connects the recovery fragment to a request module. requestRecovery builds an
 * Interface331Request from the fragment's values and sends it through getRequestHelper, and
 * handleResponse routes each Interface331Response to the error handler or to the view. When l() is
 * false, handleResponse keeps the response in pendingResponse, and replayPendingResponses handles
 * it once the presenter is no longer in the background.
 */
package com.elvevo.app.fragments.login.recover_user_details;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.enums.DocumentType;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface331Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface331Response;

public class RecoverUserDetailsPresenter extends b {

    /**
     * Holds a single response; a newer response arriving while l() is false overwrites an older
     * one.
     */
    private Interface331Response pendingResponse;

    public RecoverUserDetailsPresenter(String tag) {
        super(tag);
    }

    @Override
    protected void replayPendingResponses(boolean isInBackground) {
        // Nothing is replayed while in the background, and the stored response is dropped after it
        // is replayed.
        if (!isInBackground && pendingResponse != null) {
            handleResponse(pendingResponse);
            pendingResponse = null;
        }
    }

    @Override
    protected com.raltevo.android.vhbuildertools.recover.RecoverUserDetailsPresenter createRequestModule() {
        // The request module is built with this presenter and cast back to its concrete type in
        // getRequestHelper.
        return new com.raltevo.android.vhbuildertools.recover.RecoverUserDetailsPresenter(this);
    }

    public void requestRecovery(String creditNumber, String cvv, String date, DocumentType idType,
                                int id, boolean canChangeAccount) {
        // showLoading is called only when l() is true, but the request is sent either way.
        if (l()) {
            getView().showLoading();
        }
        getRequestHelper().sendInterface331(new Interface331Request(creditNumber, cvv, date, idType,
                id, canChangeAccount));
    }

    /**
     * Clearing pendingResponse first stops a stored copy from being replayed after it has been
     * handled directly.
     */
    public void handleResponse(Interface331Response result) {
        if (l()) {
            pendingResponse = null;
            // General errors go to ErrorDialogHandler.getInstance() and never reach the view. Other errors go to the view's
            // onErrorResponse.
            if (result.isSystemError() || result.isRedirect()) {
                if (result.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(result.getResult(), false);
                } else {
                    getView().onErrorResponse(result.getResult());
                }
            } else {
                // Success passes only the Gen part of the response data to the view.
                getView().onRecoverSuccess(result.getData().getGen());
            }
        } else {
            pendingResponse = result;
        }

    }

    protected com.raltevo.android.vhbuildertools.recover.RecoverUserDetailsPresenter getRequestHelper() {
        return (com.raltevo.android.vhbuildertools.recover.RecoverUserDetailsPresenter) getRequestModule();
    }

    protected RecoverUserDetailsView getView() {
        return (RecoverUserDetailsView) getAttachedView();
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.RECOVER_USER_DETAILS;
    }


    /**
     * Interface of the view and its behavior.
     */
    public interface RecoverUserDetailsView extends b.b_2 {
        void onRecoverSuccess(Interface331Response.Gen response);

        void onErrorResponse(BaseResponse.CR error);

    }

}
