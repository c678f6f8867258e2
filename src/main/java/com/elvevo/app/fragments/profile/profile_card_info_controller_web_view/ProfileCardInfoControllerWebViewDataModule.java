/*
 * Sends an Interface405Request built from the isTrusted flag through the Interface405Presenter
 * that createRequestModule builds with this module. Each response that handleResponse receives is
 * routed to the attached listener view. Routing depends on l(): when it returns true, the response
 * goes at once to the error handler, to showError or to onInterface405Success. When it returns
 * false, the response is parked in pendingResponse until replayPendingResponses runs.
 */
package com.elvevo.app.fragments.profile.profile_card_info_controller_web_view;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.App;
import com.elvevo.app.models.requests.Interface405Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface405Response;

/**
 * Buffers one 405 response while the fragment is inactive (l() false) and replays it from replayPendingResponses().
 */
public class ProfileCardInfoControllerWebViewDataModule extends b {

    /**
     * Holds at most one response; a second one arriving while l() is false overwrites the first,
     * so only the latest is replayed.
     */
    private Interface405Response pendingResponse;

    public ProfileCardInfoControllerWebViewDataModule(String Tag) {super(Tag);}

    @Override public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PROFILE_CARD_WEB_VIEW;
    }

    /**
     * Replays through handleResponse, so a stored response gets the same error, redirect and
     * success routing as a live one.
     */
    @Override protected void replayPendingResponses(boolean ActiveFragment) {
        if (pendingResponse != null) {
            handleResponse(pendingResponse);
            pendingResponse = null;
        }
    }

    protected com.raltevo.android.vhbuildertools.profilecardinfo.Interface405Presenter getRequester() {
        return (com.raltevo.android.vhbuildertools.profilecardinfo.Interface405Presenter) getRequestModule();
    }

    /**
     * The attached view must implement ProfileCardInfoControllerWebViewDataListener; any other
     * view makes this cast throw ClassCastException.
     */
    protected ProfileCardInfoControllerWebViewDataListener getListener() {
        return (ProfileCardInfoControllerWebViewDataListener) getAttachedView();
    }

    @Override protected com.raltevo.android.vhbuildertools.profilecardinfo.Interface405Presenter createRequestModule() {return new com.raltevo.android.vhbuildertools.profilecardinfo.Interface405Presenter(this);}

    ///////////////////////////////////////////////////////////////////////////
    // Response Functions
    ///////////////////////////////////////////////////////////////////////////
    public void handleResponse(Interface405Response response) {
        App.logDebugWithTag("TAG", "Data module onInterface405Success");
        if (l()) {
            // Cleared on live delivery so an older buffered response cannot be replayed after a
            // newer one was already handled.
            pendingResponse = null;
            // Errors and redirects never reach onInterface405Success. A system error goes to
            // the shared error handler with false.
            if (response.isSystemError() || response.isRedirect()) {
                // isSystemError is tested first, so a response that is both a system error and a
                // redirect goes to the error handler, not to showError.
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getListener().showError(response.getResult());
                }
            } else {
                getListener().onInterface405Success(response);
            }
        } else {
            pendingResponse = response;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Request Functions
    ///////////////////////////////////////////////////////////////////////////
    public void fetchData(boolean isTrusted) {
        // showLoading is called only while the fragment is active, but the request is sent either way.
        if (l()) {
            getListener().showLoading();
        }
        // The fragment calls this with true from onActionSucceeded, and the flag goes into the
        // request unchanged.
        getRequester().sendInterface405Request(new Interface405Request(isTrusted));
    }

    ///////////////////////////////////////////////////////////////////////////
    // Listener Interface
    ///////////////////////////////////////////////////////////////////////////
    public interface ProfileCardInfoControllerWebViewDataListener extends b.b_2 {

        void onInterface405Success(Interface405Response response);

        void showError(BaseResponse.CR result);
    }
}
