/*
 * Sends the 427 request for the swallowed-card screen through the shared RequestManager and routes
 * its outcome back. The base class receives the network callbacks for it. onResponse passes a 427
 * answer to the presenter, which is the view this object was built with, cast to
 * SwallowedAtmCardPresenter. Service errors and lost connectivity open the shared error dialogs
 * instead of reaching the presenter.
 */
package com.raltevo.android.vhbuildertools.swallowedcard;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.profile.profile_swallowed_atm_card.SwallowedAtmCardPresenter;
import com.elvevo.app.models.requests.Interface427Request;
import com.elvevo.app.models.response.Interface427Response;

/**
 * Request module of SwallowedAtmCardPresenter: sends 427 and hands its answer to the presenter. Service and
 * connection errors show the shared error dialogs.
 */
public class SwallowedCardInteractor extends BasePresenter {

    public SwallowedCardInteractor(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    public void sendRequest(Interface427Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface427(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_427);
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
        // Answers for any other interface are ignored.
        if (interfaceId == InterfaceId.INTERFACE_427) {
            getPresenter().handleResponse((Interface427Response) response);
        }
    }

    protected SwallowedAtmCardPresenter getPresenter() {
        // The cast needs the view given to the constructor to be a SwallowedAtmCardPresenter; any
        // other view fails here with a ClassCastException on the first 427 answer.
        return (SwallowedAtmCardPresenter) getView();
    }
}
