/*
 * Passes each Interface372Response to the attached view, cast to ResponseListener, or holds it
 * back while l() returns false. A held response stays in pendingResponse until
 * replayPendingResponses runs with active false. That call sends it through deliverResponse again
 * and clears the field. Only one response is held, so a newer held response replaces an older one.
 */
package com.elvevo.app.fragments.benefits.benefit_order_approval;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface372Response;

public class ApprovalPresenter extends com.raltevo.android.vhbuildertools.Sf.b {

    public ApprovalPresenter(String tag) {
        super(tag);
    }

    @Override
    protected void replayPendingResponses(boolean active) {
        // delivers a response that deliverResponse held back
        if(!active && this.pendingResponse != null)
        {
            deliverResponse(pendingResponse);
            pendingResponse = null;
        }
    }

    public interface ResponseListener extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
        void handleError(BaseResponse.CR resultCode);

        void handleResponse(Interface372Response response);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.BENEFIT_ORDER_APPROVAL;
    }

    /**
     * The cast assumes the attached view implements ResponseListener; any other view type makes it
     * throw ClassCastException.
     */
    protected ApprovalPresenter.ResponseListener getResponseListener() {

        return (ApprovalPresenter.ResponseListener) getAttachedView();
    }

    @Override
    protected com.raltevo.android.vhbuildertools.B6.OrderApprovalRequests createRequestModule() {

        return new com.raltevo.android.vhbuildertools.B6.OrderApprovalRequests(this);
    }

    public void deliverResponse(Interface372Response response)
    {
        if(!l())
        {
            pendingResponse = response;
            return;
        }

        // Cleared before dispatch so that a response delivered now is not followed by a stale held
        // one on the next replay.
        pendingResponse = null;

        // General errors go to the shared ErrorDialogHandler.getInstance() handler and never reach the listener. Other errors
        // go to handleError, and success goes to handleResponse.
        if (response.isSystemError() || response.isRedirect())
        {
            // Only redirect responses reach handleError; a response that is both a system error
            // and a redirect takes this dialog branch.
            if (response.isSystemError()) {
                ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
            } else {
                getResponseListener().handleError(response.getResult());
            }
        }
        else
        {
            getResponseListener().handleResponse(response);
        }
    }

    private Interface372Response pendingResponse;
}
