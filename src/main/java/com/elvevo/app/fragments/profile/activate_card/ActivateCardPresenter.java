/*
 * Sends the card activation request through ActivateCardController and passes the result to the
 * attached ActivateCardView. handleResponse delivers a response only when l() is true. Otherwise
 * it keeps the latest response in pendingResponse, and replayPendingResponses hands it over later.
 */
package com.elvevo.app.fragments.profile.activate_card;

import com.raltevo.android.vhbuildertools.controllers.ActivateCardController;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.elvevo.app.models.requests.Interface420Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface420Response;

public class ActivateCardPresenter extends com.raltevo.android.vhbuildertools.Sf.b {
    /**
     * Holds at most one undelivered response; a newer one replaces it.
     */
    private Interface420Response pendingResponse;

    public interface ActivateCardView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
        void onActivationResponse(Interface420Response.DO data);
        void onError(BaseResponse.CR result);
    }

    public ActivateCardPresenter(String id) {
        super(id);
    }

    protected ActivateCardView getView() {
        return (ActivateCardView) getAttachedView();
    }

    @Override
    protected void replayPendingResponses(boolean active) {
        // Replays only when called with false while a response is waiting, then clears the stored
        // response.
        if(!active && pendingResponse != null) {
            handleResponse(pendingResponse);
            pendingResponse = null;
        }
    }

    @Override
    protected ActivateCardController createRequestModule() {
        return new ActivateCardController(this);
    }

    protected ActivateCardController getController() {
        return (ActivateCardController) getRequestModule();
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.ACTIVATE_CARD;
    }

    public void submitActivation(int cardIndex, String cvv, String expDate) {
        if (l())
            getView().showLoading();
        // The session's Google Pay flag goes out with this request and is then cleared, so it
        // applies to only one activation.
        boolean isGooglePay = AppSession.getInstance().googlePayActivation;
        getController().execute(new Interface420Request(cardIndex, cvv, expDate,isGooglePay));
        if(isGooglePay){
            AppSession.getInstance().googlePayActivation = false;
        }
    }

    public void handleResponse(Interface420Response resp) {
        if (l()) {
            pendingResponse = null;
            // Normal data goes to onActivationResponse. System errors show a generic error dialog,
            // and redirects go to the view's onError.
            if (!resp.isSystemError() && !resp.isRedirect())
                getView().onActivationResponse(resp.getData());
            else {
                if (resp.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(resp.getResult(), false);
                } else
                    getView().onError(resp.getResult());
            }
        } else {
            pendingResponse = resp;
        }
    }
}
