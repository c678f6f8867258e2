/*
 * Connects the send money confirmation view to service call 319. sendMoneyRequest builds a
 * GsonRequest from this presenter's tag and screen and enqueues it under INTERFACE_319. Replies
 * for that id are cast to Interface319Response and passed to the view's handleResponse319.
 * Failures open dialogs through the ErrorDialogHandler singleton.
 */
package com.raltevo.android.vhbuildertools.sendmoney;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.elvevo.app.fragments.p2p.send_money_confirm.SendMoneyConfirmPresenter;
import com.elvevo.app.models.requests.Interface319Request;
import com.elvevo.app.models.response.Interface319Response;

public class SendMoney319Handler extends BasePresenter {

    public SendMoney319Handler(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(Screen screen, InterfaceId interfaceId, VolleyError error, Object extras) {

        // Only INTERFACE_319 errors open the service error dialog and other ids are ignored. No
        // check is made that a view is still attached before showing it.
        switch (interfaceId) {
            case INTERFACE_319:
                ErrorDialogHandler.getInstance().showServiceError(error, false);
                break;
        }
    }

    @Override
    public void onConnectivityError(Screen screen, InterfaceId interfaceId, Object extras) {

        // Connectivity failures show the no-internet dialog whatever the interface id.
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(Screen screen, InterfaceId interfaceId, T response, Object extras) {

        switch (interfaceId) {
            case INTERFACE_319:
                Interface319Response response319 = (Interface319Response) response;

                getFragment().handleResponse319(response319);
                break;
        }
    }

    /**
     * getView() is cast on every call, so the view must be a SendMoneyConfirmPresenter, or
     * forwarding a reply throws ClassCastException.
     */
    protected SendMoneyConfirmPresenter getFragment() {
        return (SendMoneyConfirmPresenter) getView();
    }

    // ------------------------------------------------------------------------
    // Public methods
    // ------------------------------------------------------------------------

    public void sendMoneyRequest(Interface319Request request) {

        GsonRequest gsonRequest = ServiceRequests.requestInterface319(getTag(), getScreen(), request);
        // The request is enqueued under INTERFACE_319, the only id that onResponse and onError act
        // on.
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_319);
    }
}
