/*
 * Sends the accept (364) and decline (365) calls and hands their typed answers to
 * P2PActionPresenter. j and k build a GsonRequest through ServiceRequests under this module's
 * request tag and screen and enqueue it with RequestManager. onResponse picks the presenter
 * callback by interface id.
 */
package com.raltevo.android.vhbuildertools.Rb;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.elvevo.app.fragments.p2p.p2p_action_manager.P2PActionPresenter;
import com.elvevo.app.models.requests.Interface364Request;
import com.elvevo.app.models.requests.Interface365Request;
import com.elvevo.app.models.response.Interface364Response;
import com.elvevo.app.models.response.Interface365Response;

/**
 * Request module of the P2P action screen: accepting (364) and declining (365) a payment or request.
 */
public class P2PActionRequests extends BasePresenter {

    /**
     * getPresenter casts getView() to P2PActionPresenter, so an answer that arrives while the view
     * is of another type throws ClassCastException.
     */
    public P2PActionRequests(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object extras) {
        // The screen, interface id and extras are ignored, so a failed 364 and a failed 365 show
        // the same service error dialog.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object extras) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object extras) {
        // A null interface id throws NullPointerException in this enum switch, and ids other than
        // 364 and 365 are dropped. Each cast assumes the answer was parsed as the response class
        // of its id.
        switch (interfaceId) {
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

    protected P2PActionPresenter getPresenter() {
        return (P2PActionPresenter) getView();
    }

    /**
     * The INTERFACE_364 id given to enqueueRequest is the one onResponse switches on, so the two
     * must change together.
     */
    public void j(Interface364Request request) {
        GsonRequest req = ServiceRequests.requestInterface364(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_364);
    }

    public void k(Interface365Request request) {
        GsonRequest req = ServiceRequests.requestInterface365(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_365);
    }
}
