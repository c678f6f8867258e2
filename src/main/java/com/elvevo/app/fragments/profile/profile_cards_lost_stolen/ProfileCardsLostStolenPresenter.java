/*
 * Sends the block and cancel requests for the lost or stolen screen and routes each block reply to
 * its view. The fragment calls blockCard or sendCancelRequest, which send through the request
 * module cast to LostStolenPresenter. handleResponse sorts each block reply into the shared error
 * dialog, onBlockError or onBlockSuccess. While l() is false, a reply is stored instead, and
 * replayPendingResponses delivers it later.
 */
package com.elvevo.app.fragments.profile.profile_cards_lost_stolen;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.lostandstolen.LostStolenPresenter;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.elvevo.app.models.requests.Interface406Request;
import com.elvevo.app.models.requests.Interface426Request;
import com.elvevo.app.models.response.Interface426Response;

public class ProfileCardsLostStolenPresenter extends com.raltevo.android.vhbuildertools.Sf.b {

    /**
     * At most one reply waits here: a newer reply overwrites an older one, and the field is
     * cleared once the reply is handed on.
     */
    private Interface426Response lastResponse;
    private boolean pendingShowSuccess;

    public ProfileCardsLostStolenPresenter(final String tag) {
        super(tag);
    }

    @Override
    protected LostStolenPresenter createRequestModule() {
        return new LostStolenPresenter(this);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PROFILE_CARDS_LOST_STOLEN;
    }

    @Override
    protected void replayPendingResponses(final boolean wasPaused) {
        // A stored reply is replayed only when wasPaused is false, and both fields are reset after
        // the call.
        if (!wasPaused && lastResponse != null) {
            handleResponse(lastResponse, pendingShowSuccess);
            lastResponse = null;
            pendingShowSuccess = false;
        }
    }

    protected LostStolenPresenter getApiController() {
        return (LostStolenPresenter) getRequestModule();
    }

    protected ProfileCardsLostStolenPresenter.ProfileCardsLostStolenView getView() {
        return (ProfileCardsLostStolenPresenter.ProfileCardsLostStolenView) getAttachedView();
    }

    public void sendCancelRequest() {
        // showLoading() runs only while a view is attached; the request is sent either way.
        if (l()) {
            getView().showLoading();
        }

        getApiController().sendInterface406Request(new Interface406Request());
    }

    public void blockCard(String message, boolean isIsrael, Interface426Request.ActionType actionType, Interface426Request.HoursType selectedHours, boolean isPermanent, int timeSelection, boolean blockETF) {
        if (l()) {
            getView().showLoading();
        }

        // timeSelection -1 selects the constructor without it; any other value, such as the 1 or 2
        // the fragment passes, goes into the request.
        Interface426Request blockRequest = timeSelection == -1 ? new Interface426Request(message, isIsrael, actionType, selectedHours, isPermanent, blockETF) :
                new Interface426Request(message, isIsrael, actionType, selectedHours, isPermanent, timeSelection, blockETF);

        getApiController().sendInterface426Request(blockRequest, blockETF);
    }

    public void handleResponse(Interface426Response blockRespond, boolean firstPopUp) {
        if (l()) {
            lastResponse = null;

            // System errors come first and go to the shared error dialog without touching the
            // view; missing data or a redirect goes to onBlockError, which handles the no-data
            // case through the result flag.
            if (blockRespond.isSystemError() || blockRespond.getData() == null || blockRespond.isRedirect()) {
                if (blockRespond.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(blockRespond.getResult(), false);
                } else {
                    getView().onBlockError(blockRespond);
                }
            } else {
                // Only a status equal to ResponseStatus.SUCCESS counts as success; any other status goes to
                // onBlockError.
                if (blockRespond.getData().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                    getView().onBlockSuccess(blockRespond.getData(), firstPopUp);
                } else {
                    getView().onBlockError(blockRespond);
                }
            }
        } else {
            // Deliver once the view is available again
            lastResponse = blockRespond;
            pendingShowSuccess = firstPopUp;
        }
    }

    public interface ProfileCardsLostStolenView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
        void onBlockSuccess(final Interface426Response.DO data, boolean firstPopUp);
        void onBlockError(final Interface426Response data);
    }
}
