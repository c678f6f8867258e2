/*
 * Presenter that asks the server to return a card to activity and passes the outcome to its view.
 * requestReturnCard packs three values into an Interface428Request and sends it through the
 * ReturnCardInteractor built in createRequestModule, and the reply comes back into handleResponse.
 * When l() is false, handleResponse stores the reply in pendingResponse instead of touching the
 * view, and replayPendingResponses later feeds it back through handleResponse.
 */
package com.elvevo.app.fragments.profile.profile_returns_card_to_activity;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.returncard.ReturnCardInteractor;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface428Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface428Response;

public class ReturnCardToActivityPresenter extends com.raltevo.android.vhbuildertools.Sf.b {


    public interface ReturnCardToActivityView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
        void showReturnCardSuccess(BaseResponse.CR result);
        void showReturnCardError(Interface428Response.DO data);

    }

    /**
     * Holds at most one reply that arrived while l() was false; a newer reply overwrites an older
     * one.
     */
    private Interface428Response pendingResponse;

    public ReturnCardToActivityPresenter(String tag) {
        super(tag);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.RETURN_CARD_TO_ACTIVITY;
    }

    @Override
    protected void replayPendingResponses(boolean isVisible) {
        if (!isVisible)
            if (pendingResponse != null){
                handleResponse(pendingResponse);
                pendingResponse = null;
            }
    }

    protected ReturnCardInteractor getInteractor() {
        return (ReturnCardInteractor) getRequestModule();
    }

    protected ReturnCardToActivityView getView() {
        return (ReturnCardToActivityView) getAttachedView();
    }

    @Override
    protected ReturnCardInteractor createRequestModule() {
        return new ReturnCardInteractor(this);
    }

    /**
     * A plain reply goes to showReturnCardError with its data, a system error goes to the shared
     * error dialog with the result, and a redirect that is not a system error goes to
     * showReturnCardSuccess with the result.
     */
    public void handleResponse(Interface428Response response) {
        if (l()) {
            pendingResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().showReturnCardError(response.getData());
            } else if (response.isSystemError()){
                ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
            } else {
                getView().showReturnCardSuccess(response.getResult());
            }
        } else{
            pendingResponse = response;
        }
    }

    /**
     * The loading indicator is shown only when l() is true, but the request is sent either way.
     */
    public void requestReturnCard(int swallowedStatus, String deliveryAddress, String returnReason ) {
        if(l())
            getView().showLoading();
        getInteractor().sendRequest(new Interface428Request(swallowedStatus, deliveryAddress, returnReason));
    }
}
