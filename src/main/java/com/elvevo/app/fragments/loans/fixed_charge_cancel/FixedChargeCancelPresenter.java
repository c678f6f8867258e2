package com.elvevo.app.fragments.loans.fixed_charge_cancel;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface417Response;

/**
 * Presenter for cancelling a fixed charge; keeps a response until the view can receive it.
 */
public class FixedChargeCancelPresenter extends b {

    public interface FixedChargeCancelView extends b.b_2 {
        void showServiceResponse(Interface417Response response);
        void showError(BaseResponse.CR error);
    }
    /**
     * Holds at most one response, and a newer one replaces any earlier unsent one.
     */
    private Interface417Response pendingResponse;


    public FixedChargeCancelPresenter(String contextId) {
        super(contextId);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.FIXED_CANCEL;
    }

    @Override
    protected void replayPendingResponses(boolean viewAttached) {
        if (!viewAttached) {
            if (pendingResponse != null) {
                Interface417Response response = pendingResponse;
                handleResponse(response);
                pendingResponse = null;
            }
        }
    }

    protected FixedChargeCancelView getCallbackView() {
        // Throws ClassCastException if the attached view does not implement FixedChargeCancelView.
        return (FixedChargeCancelView) getAttachedView();
    }

    @Override
    protected com.raltevo.android.vhbuildertools.V9.FixedChargeCancelHandler createRequestModule() {
        return new com.raltevo.android.vhbuildertools.V9.FixedChargeCancelHandler(this);
    }

    /**
     * When l() is true the response is delivered and the pending slot is cleared; otherwise the
     * response is stored. A system error goes to ErrorDialogHandler.getInstance().l and never reaches the view, while a
     * redirect alone goes to showError.
     */
    public void handleResponse(Interface417Response response) {
        if (l()) {
            pendingResponse = null;
            if(!response.isSystemError() && !response.isRedirect()) {
                getCallbackView().showServiceResponse(response);
            } else {
                if(response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(),false);
                    return;
                }
                getCallbackView().showError(response.getResult());
            }
        } else {
            pendingResponse = response;
        }
    }
}
