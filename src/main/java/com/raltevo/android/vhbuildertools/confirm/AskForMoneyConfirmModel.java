/*
 * Sends the ask-for-money request through RequestManager and hands its answers back: an interface
 * 366 response goes to the view, cast to AskForMoneyConfirmPresenter, while a service failure or a
 * lost connection opens the shared error dialogs instead.
 */
package com.raltevo.android.vhbuildertools.confirm;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.elvevo.app.fragments.p2p.ask_for_money_confirm.AskForMoneyConfirmPresenter;
import com.elvevo.app.models.requests.Interface366Request;
import com.elvevo.app.models.response.Interface366Response;

/**
 * Request module of the ask-for-money confirmation: sends the request for money (366) to the chosen phones.
 */
public class AskForMoneyConfirmModel extends BasePresenter {

    /**
     * The view given here is the one getPresenter casts, so it has to be an
     * AskForMoneyConfirmPresenter, or a 366 response ends in a ClassCastException.
     */
    public AskForMoneyConfirmModel(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object extras) {
        // Every failed request of this module, whatever its interface id, gets the same service
        // error dialog.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object extras) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object extras) {
        // Only 366 is handled; a response for any other interface id is dropped.
        switch (interfaceId) {
            case INTERFACE_366:
                getPresenter().handleResponse((Interface366Response) response);
                break;
            default:
                break;
        }
    }

    protected AskForMoneyConfirmPresenter getPresenter() {
        return (AskForMoneyConfirmPresenter) getView();
    }

    public void send(Interface366Request request) {
        // The request carries this module's request tag and screen from BasePresenter before
        // RequestManager queues it under 366.
        GsonRequest req = ServiceRequests.requestInterface366(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_366);
    }
}
