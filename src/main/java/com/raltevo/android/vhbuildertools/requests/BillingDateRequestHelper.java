/*
 * Sends the 436 request through the shared RequestManager and hands the parsed answer to the
 * BillingDateChangePresenter that is its view. The view given to the constructor must be that
 * presenter, since getPresenter casts to it. Service and connectivity failures show
 * ErrorDialogHandler dialogs and do not reach the presenter here.
 */
package com.raltevo.android.vhbuildertools.requests;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.profile.profile_change_billing_date.BillingDateChangePresenter;
import com.elvevo.app.models.requests.Interface436Request;
import com.elvevo.app.models.response.Interface436Response;

/**
 * Request module of BillingDateChangePresenter: sends 436 and hands its answer to the presenter. Service and
 * connection errors show the shared error dialogs.
 */
public class BillingDateRequestHelper extends BasePresenter {

    public BillingDateRequestHelper(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    public void sendRequest(Interface436Request request) {
        // Tagged with getRequestTag() and the screen, and queued under INTERFACE_436, the id that
        // onResponse checks.
        GsonRequest gsonRequest = ServiceRequests.requestInterface436(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_436);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object tag) {
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object tag) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object tag) {
        // Answers under any other id are dropped.
        if (interfaceId == InterfaceId.INTERFACE_436) {
            getPresenter().handleResponse((Interface436Response) response);
        }
    }

    protected BillingDateChangePresenter getPresenter() {
        // Throws ClassCastException if the view is not a BillingDateChangePresenter.
        return (BillingDateChangePresenter) getView();
    }
}
