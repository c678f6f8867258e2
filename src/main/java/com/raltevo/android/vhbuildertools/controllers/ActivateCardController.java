/*
 * Sends interface 420 requests through the shared RequestManager queue and routes the asynchronous
 * callbacks. getPresenter casts getView() to ActivateCardPresenter, so the view passed to the
 * constructor must be one. A 420 response goes to its handleResponse, while service errors and
 * connectivity failures open the shared ErrorDialogHandler dialogs.
 */
package com.raltevo.android.vhbuildertools.controllers;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.profile.activate_card.ActivateCardPresenter;
import com.elvevo.app.models.requests.Interface420Request;
import com.elvevo.app.models.response.Interface420Response;

/**
 * Request module of ActivateCardPresenter: sends 420 and hands its answer to the presenter. Service and
 * connection errors show the shared error dialogs.
 */
public class ActivateCardController extends BasePresenter {

    public ActivateCardController(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    public void execute(Interface420Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface420(getRequestTag(), getScreen(), request);
        // Enqueued under INTERFACE_420, the id onResponse checks before casting.
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_420);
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
        // Responses for other ids are ignored; this id check is what makes the cast to
        // Interface420Response valid.
        if (interfaceId == InterfaceId.INTERFACE_420) {
            getPresenter().handleResponse((Interface420Response) response);
        }
    }

    protected ActivateCardPresenter getPresenter() {
        // Throws ClassCastException when the view is not an ActivateCardPresenter.
        return (ActivateCardPresenter) getView();
    }
}
