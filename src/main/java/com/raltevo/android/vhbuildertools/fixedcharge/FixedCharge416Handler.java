/*
 * Connects the fixed charge confirmation view to service call 416. sendFixedChargeRequest builds a
 * GsonRequest from this presenter's tag and screen and enqueues it under INTERFACE_416, which is
 * the id the callbacks below switch on. A successful reply is cast to Interface416Response and
 * passed to the attached view. Failures open dialogs through the shared ErrorDialogHandler
 * singleton.
 */
package com.raltevo.android.vhbuildertools.fixedcharge;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.elvevo.app.fragments.loans.fixed_charge_confirmation.FixedChargeConfirmationPresenter;
import com.elvevo.app.models.requests.Interface416Request;
import com.elvevo.app.models.response.Interface416Response;

public class FixedCharge416Handler extends BasePresenter {

    public FixedCharge416Handler(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(Screen screen, InterfaceId interfaceId, VolleyError error, Object extras) {

        // Service errors are dropped once the view has detached, so no dialog opens for a screen
        // that is gone. The connectivity and response callbacks below make no such check.
        if (!isViewAttached()) {
            return;
        }

        // Only INTERFACE_416 errors show the service error dialog; any other id falls through the
        // switch and is ignored.
        switch (interfaceId) {
            case INTERFACE_416:
                ErrorDialogHandler.getInstance().showServiceError(error, false);
                break;
        }
    }

    @Override
    public void onConnectivityError(Screen screen, InterfaceId interfaceId, Object extras) {

        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(Screen screen, InterfaceId interfaceId, T response, Object extras) {

        switch (interfaceId) {
            case INTERFACE_416:
                // The cast assumes every INTERFACE_416 reply is an Interface416Response; any other
                // type throws ClassCastException here.
                Interface416Response response416 = (Interface416Response) response;

                getFragment().handleResponse416(response416);
                break;
        }
    }

    /**
     * getView() is cast on every call, so this handler must be built with a
     * FixedChargeConfirmationPresenter view, or each forwarded response throws ClassCastException.
     */
    protected FixedChargeConfirmationPresenter getFragment() {
        return (FixedChargeConfirmationPresenter) getView();
    }

    // ------------------------------------------------------------------------
    // Public methods
    // ------------------------------------------------------------------------

    public void sendFixedChargeRequest(final Interface416Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface416(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_416);
    }
}
