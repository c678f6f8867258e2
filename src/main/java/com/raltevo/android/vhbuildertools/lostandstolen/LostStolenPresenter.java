/*
 * Sends the lost/stolen card service requests and routes their results. Each send builds a
 * GsonRequest through ServiceRequests with this presenter's request tag and screen, then enqueues
 * it on the shared RequestManager under its InterfaceId. Results come back through onResponse,
 * where only the 426 response is passed on, to the view cast to ProfileCardsLostStolenPresenter.
 * Network and service errors open the shared error dialogs.
 */
package com.raltevo.android.vhbuildertools.lostandstolen;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.profile.profile_cards_lost_stolen.ProfileCardsLostStolenPresenter;
import com.elvevo.app.models.requests.Interface406Request;
import com.elvevo.app.models.requests.Interface426Request;
import com.elvevo.app.models.response.Interface426Response;

public class LostStolenPresenter extends BasePresenter {

    public LostStolenPresenter(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    public void sendInterface406Request(Interface406Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface406(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_406);
    }

    public void sendInterface426Request(Interface426Request request, boolean showProgress) {
        // showProgress is passed straight to the request builder.
        GsonRequest gsonRequest = ServiceRequests.requestInterface426WithFlag(getRequestTag(), getScreen(), request, showProgress);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_426);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object tagResultRequired) {
        // Only INTERFACE_426 is handled; a 406 response, or any other id, is ignored.
        switch (interfaceId) {
            case INTERFACE_426:
                Interface426Response interface426Response = (Interface426Response) response;
                // tagResultRequired must be a Boolean: another type throws ClassCastException, and
                // null throws NullPointerException on unboxing.
                getCardView().handleResponse(interface426Response, (Boolean) tagResultRequired);
                break;
        }
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object view) {
        // Both error handlers ignore the interface id, so 406 and 426 failures show the same
        // dialogs.
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError errorDetailsEntity, Object view) {
        ErrorDialogHandler.getInstance().showServiceError(errorDetailsEntity, false);
    }

    protected ProfileCardsLostStolenPresenter getCardView() {
        return (ProfileCardsLostStolenPresenter) getView();
    }
}
