/*
 * Presenter that sends a swallowed-card request and reports the server's answer to its view.
 * requestSwallowedCard builds an Interface427Request and sends it through the
 * SwallowedCardInteractor from createRequestModule, and the reply comes back to handleResponse.
 * While l() is false a reply is stored in pendingResponse, and replayPendingResponses later feeds
 * it back through handleResponse.
 */
package com.elvevo.app.fragments.profile.profile_swallowed_atm_card;

import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.swallowedcard.SwallowedCardInteractor;
import com.elvevo.app.models.requests.Interface427Request;
import com.elvevo.app.models.response.Interface427Response;

public class SwallowedAtmCardPresenter  extends com.raltevo.android.vhbuildertools.Sf.b {


    public interface SwallowedAtmCardView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
        void showSwallowedCardSuccess(Interface427Response.DO data);
        void showSwallowedCardError(Interface427Response.DO data);

    }

    private Interface427Response pendingResponse;

    public SwallowedAtmCardPresenter(String tag) {
        super(tag);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.SWALLOWED_ATM_CARD;
    }

    @Override
    protected void replayPendingResponses(boolean isVisible) {
        if (!isVisible)
            if (pendingResponse != null){
                handleResponse(pendingResponse);
                pendingResponse = null;
            }
    }

    protected SwallowedCardInteractor getInteractor() {
        return (SwallowedCardInteractor) getRequestModule();
    }

    protected SwallowedAtmCardView getView() {
        return (SwallowedAtmCardView) getAttachedView();
    }

    @Override
    protected SwallowedCardInteractor createRequestModule() {
        return new SwallowedCardInteractor(this);
    }

    /**
     * A plain reply is split on its status code: a code equal to ResponseStatus.SUCCESS goes to
     * showSwallowedCardSuccess and any other code goes to showSwallowedCardError. System errors go
     * to the shared dialog, and a redirect also goes to showSwallowedCardError.
     */
    public void handleResponse(Interface427Response response) {
        if (l()) {
            pendingResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                if (response.getData().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                    getView().showSwallowedCardSuccess(response.getData());
                } else {
                    getView().showSwallowedCardError(response.getData());
                }
            } else if (response.isSystemError()) {
                ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
            } else {
                getView().showSwallowedCardError(response.getData());
            }
        } else{
            pendingResponse = response;
        }
    }

    /**
     * Loading is shown only when l() is true, but the request is always sent.
     */
    public void requestSwallowedCard(int cardActivityStatus, boolean isBlockCard, String blockReason) {
        if(l())
            getView().showLoading();

        Interface427Request request;
        // A null reason selects the two-argument constructor, so requestSwallowedCard(s, true,
        // null) sends no reason, while passing "" still uses the three-argument form.
        if (blockReason == null)
            request = new Interface427Request(cardActivityStatus, isBlockCard);
        else
            request = new Interface427Request(cardActivityStatus, isBlockCard, blockReason);

        getInteractor().sendRequest(request);
    }
}
