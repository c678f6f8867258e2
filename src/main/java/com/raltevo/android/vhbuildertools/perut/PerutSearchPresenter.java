/*
 * Runs the search screen's backend calls. Six submit methods each build a Gson request for one
 * numbered interface, using the request object, this presenter's request tag and its screen. Each
 * then enqueues the request on the shared RequestManager under that interface's id. Four of them
 * use per-interface factory methods on ServiceRequests. submitInterface470 and submitInterface656
 * instead use the generic buildRequestAs and pass the response class explicitly. onResponse casts
 * each payload according to its id and forwards it to a matching handler on the attached
 * SearchPresenter. onError and onConnectivityError raise dialogs through the ErrorDialogHandler
 * singleton.
 */
package com.raltevo.android.vhbuildertools.perut;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_search.SearchPresenter;
import com.elvevo.app.models.requests.Interface382Request;
import com.elvevo.app.models.requests.Interface470Request;
import com.elvevo.app.models.requests.Interface515Request;
import com.elvevo.app.models.requests.Interface516Request;
import com.elvevo.app.models.requests.Interface517Request;
import com.elvevo.app.models.requests.Interface656Request;
import com.elvevo.app.models.response.Interface382Response;
import com.elvevo.app.models.response.Interface470Response;
import com.elvevo.app.models.response.Interface515Response;
import com.elvevo.app.models.response.Interface516Response;
import com.elvevo.app.models.response.Interface517Response;
import com.elvevo.app.models.response.Interface656Response;

public class PerutSearchPresenter extends BasePresenter {

    public PerutSearchPresenter(com.raltevo.android.vhbuildertools.Sf.b presentable) {
        super(presentable);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError serviceError, final Object sender) {
        // Only the listed ids produce a service-error dialog; errors tagged with any other id are
        // dropped without any feedback.
        switch (interfaceId) {
            case INTERFACE_382:
            case INTERFACE_470:
            case INTERFACE_517:
            case INTERFACE_515:
            case INTERFACE_516:
            case INTERFACE_656:
            case INTERFACE_595:
                ErrorDialogHandler.getInstance().showServiceError(serviceError, false);
                break;
        }
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object sender) {
        // Connectivity failures get the no-internet dialog for every id, unlike service errors,
        // which are filtered by id above.
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, final Object sender) {
        // Responses that arrive while the view is away go on too: SearchPresenter's handlers hold
        // them until the view is started again.

        switch (interfaceId) {
            // Each case casts to the response class for its id and calls one view handler. For
            // example, INTERFACE_516 goes to onCredit516Response and INTERFACE_517 goes to
            // onCredit517Response. Any id without a case leaves the view untouched.
            case INTERFACE_382: {
                // A payload whose class does not match its id throws ClassCastException at this
                // cast and at each cast below.
                Interface382Response resp = (Interface382Response) response;
                getPerutView().onTransactionsResponse(resp);
            } break;
            case INTERFACE_470: {
                Interface470Response resp = (Interface470Response) response;
                getPerutView().onDetails470Response(resp);
            } break;
            case INTERFACE_515: {
                Interface515Response resp = (Interface515Response) response;
                getPerutView().onCards515Response(resp);
            } break;
            case INTERFACE_516: {
                Interface516Response resp = (Interface516Response) response;
                getPerutView().onCredit516Response(resp);
            } break;
            case INTERFACE_517: {
                Interface517Response resp = (Interface517Response) response;
                getPerutView().onCredit517Response(resp);
            } break;
            case INTERFACE_656: {
                Interface656Response resp = (Interface656Response) response;
                getPerutView().onDocument656Response(resp);
            } break;
        }
    }

    protected SearchPresenter getPerutView() {
        // Every response case depends on this cast, so the view attached to this presenter must be
        // a SearchPresenter.
        return (SearchPresenter) getView();
    }

    public void submitInterface382(Interface382Request request) {
        // The 382, 515, 516 and 517 submits use dedicated ServiceRequests factories. The id given
        // to enqueueRequest is the one that onResponse and onError later switch on.
        GsonRequest gsonRequest = ServiceRequests.requestInterface382(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_382);
    }

    public void submitInterface470(Interface470Request request) {
        String tag = getRequestTag();
        ScreenFactory.Screen screen = getScreen();
        InterfaceId interfaceId = InterfaceId.INTERFACE_470;
        // buildRequestAs receives the interface id and Interface470Response.class as the expected
        // response type. The same local id is then reused for enqueueing, so the request and its
        // routing key cannot drift apart.
        GsonRequest gsonRequest = ServiceRequests.buildRequestAs(tag, screen, request, interfaceId,
                Interface470Response.class);
        RequestManager.getInstance().enqueueRequest(gsonRequest, interfaceId);
    }

    public void submitInterface515(Interface515Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface515(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_515);
    }

    public void submitInterface516(Interface516Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface516(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_516);
    }

    public void submitInterface517(Interface517Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface517(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_517);
    }

    public void submitInterface656(Interface656Request request) {
        String tag = getRequestTag();
        ScreenFactory.Screen screen = getScreen();
        InterfaceId interfaceId = InterfaceId.INTERFACE_656;
        // This follows the same generic path as submitInterface470. The class passed here must be
        // the one onResponse casts to for INTERFACE_656, or that cast fails.
        GsonRequest gsonRequest = ServiceRequests.buildRequestAs(tag, screen, request, interfaceId,
                Interface656Response.class);
        RequestManager.getInstance().enqueueRequest(gsonRequest, interfaceId);
    }
}
