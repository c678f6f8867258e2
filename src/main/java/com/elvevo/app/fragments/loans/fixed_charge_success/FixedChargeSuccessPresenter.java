/*
 * Passes the results of two server requests, 354 and 434, from a request module to an attached
 * view, and holds a result back while l() is false so it can be replayed later. loadInterface354
 * and loadInterface434 build the requests and hand them to the module made by createRequestModule.
 * handle354Response and handle434Response route each result: system errors go to
 * ErrorDialogHandler, redirects go to the view's showError, and anything else goes to the view's
 * success method.
 */
package com.elvevo.app.fragments.loans.fixed_charge_success;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface354Request;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface354Response;
import com.elvevo.app.models.response.Interface434Response;

public class FixedChargeSuccessPresenter extends b {
    /**
     * Holds at most one undelivered 354 result. A newer one that arrives while l() is false
     * replaces it, and the field is cleared once the result is delivered or replayed.
     */
    private Interface354Response pendingResponse354;
    private Interface434Response pendingResponse434;


    public FixedChargeSuccessPresenter(String screenId) {
        super(screenId);
    }

    @Override
    protected void replayPendingResponses(boolean uninitialized) {
        if (!uninitialized) {
            if (pendingResponse354 != null) {
                handle354Response(pendingResponse354);
                pendingResponse354 = null;
            }

            if (pendingResponse434 != null) {
                handle434Response(pendingResponse434);
                pendingResponse434 = null;
            }
        }
    }

    @Override
    protected com.raltevo.android.vhbuildertools.fixedcharge.FixedChargeSuccessPresenter createRequestModule() {
        return new com.raltevo.android.vhbuildertools.fixedcharge.FixedChargeSuccessPresenter(this);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.FIXED_SUCCESS;
    }

    protected com.raltevo.android.vhbuildertools.fixedcharge.FixedChargeSuccessPresenter presenter() {
        return (com.raltevo.android.vhbuildertools.fixedcharge.FixedChargeSuccessPresenter) getRequestModule();
    }

    protected FixedChargeSuccessView view() {
        return (FixedChargeSuccessView) getAttachedView();
    }


    /**
     * Example: with l() true, a redirect that is not a system error reaches view().showError with
     * its getResult(). A response that is neither a system error nor a redirect reaches
     * showResponse354 whole.
     */
    public void handle354Response(Interface354Response response) {
        if (l()) {
            pendingResponse354 = null;
            // System errors go to ErrorDialogHandler.getInstance().l with false and redirects go to the view as errors. Any
            // other response counts as success.
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    view().showError(response.getResult());
                }
            } else {
                view().showResponse354(response);
            }
        } else {
            // When l() is false the view is not touched, and the result waits in the field for
            // replayPendingResponses(false).
            pendingResponse354 = response;
        }
    }

    public void handle434Response(Interface434Response response) {
        if (l()) {
            pendingResponse434 = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    view().showError(response.getResult());
                }
            } else {
                // Unlike the 354 handler, this one passes only the response's getData() payload to
                // the view.
                view().showResponse434(response.getData());
            }
        } else {
            pendingResponse434 = response;
        }
    }

    /**
     * showLoading runs only when l() is true, but the request is sent either way.
     */
    public void loadInterface354(String requestId, int requestType) {
        if (l()) {
            view().showLoading();
        }
        Interface354Request request = new Interface354Request(requestId, requestType);
        presenter().requestInterface354(request);
    }

    /**
     * showLoading runs only when l() is true, but the request is sent either way.
     */
    public void loadInterface434(int requestId, int selectedIndex) {
        if (l()) {
            view().showLoading();
        }
        Interface434Request request = new Interface434Request(requestId, selectedIndex);
        presenter().requestInterface434(request);
    }

    /**
     * view() casts getAttachedView() to this type, so the attached view must implement it.
     */
    public interface FixedChargeSuccessView extends b.b_2 {
        void showResponse354(Interface354Response response);

        void showError(BaseResponse.CR result);

        void showResponse434(Interface434Response.DO payload);
    }
}
