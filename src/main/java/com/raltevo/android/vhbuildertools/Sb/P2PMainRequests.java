/*
 * Sends the history (318), accept (364) and decline (365) calls and routes each typed answer to
 * P2PMainPresenter. j, k and l each build a GsonRequest through ServiceRequests with this module's
 * request tag and screen, then enqueue it with RequestManager under its interface id. onResponse
 * then picks the presenter callback by that same id. Failures of any of the three calls go to the
 * shared error dialogs.
 */
package com.raltevo.android.vhbuildertools.Sb;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.elvevo.app.fragments.p2p.p2p_main.P2PMainPresenter;
import com.elvevo.app.models.requests.Interface318Request;
import com.elvevo.app.models.requests.Interface364Request;
import com.elvevo.app.models.requests.Interface365Request;
import com.elvevo.app.models.response.Interface318Response;
import com.elvevo.app.models.response.Interface364Response;
import com.elvevo.app.models.response.Interface365Response;

/**
 * Request module of the P2P hub: history (318), accepting (364) and declining (365) a payment or request.
 */
public class P2PMainRequests extends BasePresenter {

    public P2PMainRequests(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object extras) {
        // The screen, interface id and extras are not read, so a failed history load and a failed
        // accept or decline show the same service error dialog.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object extras) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object extras) {
        // An enum switch on a null interface id throws NullPointerException, and any id other than
        // 318, 364 and 365 is ignored. Each unchecked cast of response relies on the request
        // having been parsed into the class that belongs to its id.
        switch (interfaceId) {
            case INTERFACE_318:
                getPresenter().onInterface318Response((Interface318Response) response);
                break;
            case INTERFACE_364:
                getPresenter().onInterface364Response((Interface364Response) response);
                break;
            case INTERFACE_365:
                getPresenter().onInterface365Response((Interface365Response) response);
                break;
            default:
                break;
        }
    }

    /**
     * The cast fails with ClassCastException if getView() is not a P2PMainPresenter when an answer
     * comes in.
     */
    protected P2PMainPresenter getPresenter() {
        return (P2PMainPresenter) getView();
    }

    /**
     * The id passed to enqueueRequest has to match a case in onResponse, or the answer to this
     * request is dropped.
     */
    public void j(Interface318Request request) {
        GsonRequest req = ServiceRequests.requestInterface318(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_318);
    }

    public void k(Interface364Request request) {
        GsonRequest req = ServiceRequests.requestInterface364(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_364);
    }

    public void l(Interface365Request request) {
        GsonRequest req = ServiceRequests.requestInterface365(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_365);
    }
}
