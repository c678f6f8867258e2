/*
 * Sends the INTERFACE_524 request for the send-money screen and hands its result back to that
 * screen. sendRequest builds a GsonRequest from the caller's BaseRequest, tags it with this
 * presenter's request tag and screen, and enqueues it under INTERFACE_524. onResponse handles that
 * same id by casting the result to Interface524Response and calling handleResponse524 on the view.
 * Any service error or connectivity error, for any id, opens the matching dialog without checking
 * isViewAttached().
 */
package com.raltevo.android.vhbuildertools.Vb;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.elvevo.app.fragments.p2p.send_money.SendMoneyPresenter;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.response.Interface524Response;

public class SendMoneyHandler extends BasePresenter {

    public SendMoneyHandler(com.raltevo.android.vhbuildertools.Sf.b userInterface) {
        super(userInterface);
    }

    @Override
    public void onError(ScreenFactory.Screen sender, InterfaceId interfaceId, VolleyError serviceException, Object extras) {
        ErrorDialogHandler.getInstance().showServiceError(serviceException, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen sender, InterfaceId interfaceId, Object extras) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen sender, InterfaceId interfaceId, T responseObject, Object extras) {

        switch (interfaceId) {
            case INTERFACE_524: {
                Interface524Response response = (Interface524Response) responseObject;
                getSendMoneyView().handleResponse524(response);
                break;
            }
        }
    }

    /**
     * getView() must return a SendMoneyPresenter, or this cast throws ClassCastException.
     */
    protected SendMoneyPresenter getSendMoneyView() {
        return ((SendMoneyPresenter) getView());
    }

    public void sendRequest(BaseRequest request) {
        GsonRequest req = ServiceRequests.requestInterface524(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_524);
    }
}
