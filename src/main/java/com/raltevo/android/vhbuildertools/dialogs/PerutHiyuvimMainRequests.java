/*
 * Routes the service calls of the transactions screen between the request queue and MainPresenter.
 * Each public sender builds a GsonRequest for one interface and queues it through send under that
 * interface's id. The request tag and screen are read from the base class on every call, not
 * stored. Replies come back through onResponse, where the interface id picks both the cast of the
 * response and the MainPresenter handler. Service and connectivity failures go to the shared
 * ErrorDialogHandler and are not passed to the presenter here.
 */
package com.raltevo.android.vhbuildertools.dialogs;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_main.MainPresenter;
import com.elvevo.app.models.requests.Interface354Request;
import com.elvevo.app.models.requests.Interface382Request;
import com.elvevo.app.models.requests.Interface401Request;
import com.elvevo.app.models.requests.Interface406Request;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.requests.Interface470Request;
import com.elvevo.app.models.requests.Interface515Request;
import com.elvevo.app.models.requests.Interface516Request;
import com.elvevo.app.models.requests.Interface517Request;
import com.elvevo.app.models.requests.Interface656Request;
import com.elvevo.app.models.response.Interface354Response;
import com.elvevo.app.models.response.Interface369Response;
import com.elvevo.app.models.response.Interface382Response;
import com.elvevo.app.models.response.Interface401Response;
import com.elvevo.app.models.response.Interface406Response;
import com.elvevo.app.models.response.Interface432Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface470Response;
import com.elvevo.app.models.response.Interface515Response;
import com.elvevo.app.models.response.Interface516Response;
import com.elvevo.app.models.response.Interface517Response;
import com.elvevo.app.models.response.Interface656Response;

/**
 * Request module of the transactions screen (MainPresenter.createRequestModule()). It sends the screen's interfaces
 * under the presenter's key and hands each response, by interface id, to the matching
 * MainPresenter.handleInterface...Response method.
 */
public class PerutHiyuvimMainRequests extends BasePresenter {

    public PerutHiyuvimMainRequests(com.raltevo.android.vhbuildertools.Sf.b presenter) {
        super(presenter);
    }

    /**
     * Casts whatever getView() returns, so the object given to the constructor must be a
     * MainPresenter. With any other type, the first reply that is routed throws
     * ClassCastException.
     */
    protected MainPresenter getMainPresenter() {
        return (MainPresenter) getView();
    }

    /**
     * Every failing interface gets the same generic service-error dialog. The screen, interface id
     * and sender are not read, so failures are not told apart per request here.
     */
    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError serviceError, Object sender) {
        ErrorDialogHandler.getInstance().showServiceError(serviceError, false);
    }

    /**
     * Likewise, any interface gets one no-internet dialog, with the same false flag as onError.
     */
    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object sender) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    /**
     * The runtime type of the response must match its id: INTERFACE_401 has to carry an
     * Interface401Response, or the cast throws ClassCastException. A null interfaceId makes the
     * enum switch itself throw NullPointerException.
     */
    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object sender) {
        // The presenter holds what arrives while its view is away, so every response is passed on.
        switch (interfaceId) {
            case INTERFACE_354:
                getMainPresenter().handleInterface354Response((Interface354Response) response);
                break;
            // The 369 and 432 replies are routed like the others, though no sender in this class
            // queues those two interfaces.
            case INTERFACE_369:
                getMainPresenter().handleInterface369Response((Interface369Response) response);
                break;
            case INTERFACE_382:
                getMainPresenter().handleInterface382Response((Interface382Response) response);
                break;
            case INTERFACE_401:
                getMainPresenter().handleInterface401Response((Interface401Response) response);
                break;
            case INTERFACE_406:
                getMainPresenter().handleInterface406Response((Interface406Response) response);
                break;
            case INTERFACE_432:
                getMainPresenter().handleInterface432Response((Interface432Response) response);
                break;
            case INTERFACE_434:
                getMainPresenter().handleInterface434Response((Interface434Response) response);
                break;
            case INTERFACE_470:
                getMainPresenter().handleInterface470Response((Interface470Response) response);
                break;
            case INTERFACE_515:
                getMainPresenter().handleInterface515Response((Interface515Response) response);
                break;
            case INTERFACE_516:
                getMainPresenter().handleInterface516Response((Interface516Response) response);
                break;
            case INTERFACE_517:
                getMainPresenter().handleInterface517Response((Interface517Response) response);
                break;
            case INTERFACE_656:
                getMainPresenter().handleInterface656Response((Interface656Response) response);
                break;
            // Any other id is dropped without a call, so adding an interface takes both a sender
            // and a case here.
            default:
                break;
        }
    }

    /**
     * Each sender passes the same id it built its request for. Nothing here checks that the two
     * agree, yet onResponse picks its cast from an id.
     */
    private void send(GsonRequest request, InterfaceId interfaceId) {
        RequestManager.getInstance().enqueueRequest(request, interfaceId);
    }

    /**
     * Uses the dedicated ServiceRequests builder for 354; 382, 406, 434, 515, 516 and 517 below do
     * the same with their own builders.
     */
    public void j(Interface354Request request) {
        send(ServiceRequests.requestInterface354(getRequestTag(), getScreen(), request), InterfaceId.INTERFACE_354);
    }

    public void k(Interface382Request request) {
        send(ServiceRequests.requestInterface382(getRequestTag(), getScreen(), request), InterfaceId.INTERFACE_382);
    }

    /**
     * Interface 401 has no dedicated builder, so the response class is named here. It must be the
     * class that onResponse casts to for INTERFACE_401.
     */
    public void l(Interface401Request request) {
        send(ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), request, InterfaceId.INTERFACE_401,
                Interface401Response.class), InterfaceId.INTERFACE_401);
    }

    public void m(Interface406Request request) {
        send(ServiceRequests.requestInterface406(getRequestTag(), getScreen(), request), InterfaceId.INTERFACE_406);
    }

    public void n(Interface434Request request) {
        send(ServiceRequests.requestInterface434(getRequestTag(), getScreen(), request), InterfaceId.INTERFACE_434);
    }

    /**
     * Same pattern as 401: Interface470Response here must match the cast in the INTERFACE_470
     * case.
     */
    public void o(Interface470Request request) {
        send(ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), request, InterfaceId.INTERFACE_470,
                Interface470Response.class), InterfaceId.INTERFACE_470);
    }

    public void p(Interface515Request request) {
        send(ServiceRequests.requestInterface515(getRequestTag(), getScreen(), request), InterfaceId.INTERFACE_515);
    }

    public void q(Interface516Request request) {
        send(ServiceRequests.requestInterface516(getRequestTag(), getScreen(), request), InterfaceId.INTERFACE_516);
    }

    public void r(Interface517Request request) {
        send(ServiceRequests.requestInterface517(getRequestTag(), getScreen(), request), InterfaceId.INTERFACE_517);
    }

    /**
     * Same pattern again, with Interface656Response paired with INTERFACE_656.
     */
    public void s(Interface656Request request) {
        send(ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), request, InterfaceId.INTERFACE_656,
                Interface656Response.class), InterfaceId.INTERFACE_656);
    }
}
