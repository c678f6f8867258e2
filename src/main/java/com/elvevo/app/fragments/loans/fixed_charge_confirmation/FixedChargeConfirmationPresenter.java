/*
 * Sends the fixed-charge approval request and routes its response to the confirmation screen.
 * requestApproval builds an Interface416Request and hands it to the FixedCharge416Handler from
 * createRequestModule. handleResponse416 dispatches the result when l() is true. Otherwise it
 * keeps the result in pendingResponse, and replayPendingResponses delivers it later unless
 * viewSaved is true. Only one response is held at a time, so a later one replaces an earlier one.
 */
package com.elvevo.app.fragments.loans.fixed_charge_confirmation;

import com.raltevo.android.vhbuildertools.fixedcharge.FixedCharge416Handler;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface416Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface416Response;

public class FixedChargeConfirmationPresenter extends com.raltevo.android.vhbuildertools.Sf.b {

    public interface FixedChargeConfirmationView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
        void showError(final BaseResponse.CR result);

        void onResponse416(Interface416Response response416Response);
    }

    /**
     * Holds the last response that arrived while l() returned false; it is cleared once
     * dispatched.
     */
    private Interface416Response pendingResponse;

    public FixedChargeConfirmationPresenter(String tag) {
        super(tag);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.FIXED_CHARGE_CONFIRMATION;
    }

    @Override
    protected void replayPendingResponses(boolean viewSaved) {
        // When viewSaved is true, nothing is replayed and any pending response stays stored.
        if (viewSaved) {
            return;
        }

        // deliver a response that arrived while the view was detached
        if (pendingResponse != null) {
            handleResponse416(pendingResponse);
            // Cleared after the call whichever branch handleResponse416 took.
            pendingResponse = null;
        }
    }

    protected FixedCharge416Handler getApi() {
        return (FixedCharge416Handler) getRequestModule();
    }

    protected FixedChargeConfirmationPresenter.FixedChargeConfirmationView getView() {
        return (FixedChargeConfirmationPresenter.FixedChargeConfirmationView) getAttachedView();
    }

    @Override
    protected FixedCharge416Handler createRequestModule() {
        return new FixedCharge416Handler(this);
    }

    public void handleResponse416(Interface416Response response) {
        if (l()) {
            pendingResponse = null;
            // System errors are checked first, so a response flagged as both a system error and a
            // redirect gets the global error dialog rather than showError.
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            } else {
                getView().onResponse416(response);
            }
        } else {
            pendingResponse = response;
        }
    }

    public void requestApproval(int type, int fixedChargeAmount, int fixedChargePurpose) {
        // Only the loading callback depends on l(); the request below is sent either way.
        if (l()) {
            getView().showLoading();
        }

        // Example: the confirmation fragment passes the card index, the loan amount and the
        // purpose, for instance (2, 12500, 0), which become the request's three fields in that
        // order.
        Interface416Request request = new Interface416Request(type, fixedChargeAmount, fixedChargePurpose);

        getApi().sendFixedChargeRequest(request);
    }
}
