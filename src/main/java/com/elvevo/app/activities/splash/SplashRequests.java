/*
 * Connects SplashPresenter to the request queue. Each requestInterfaceNNN method builds a
 * GsonRequest with this module's request tag and screen and enqueues it under its InterfaceId.
 * Answers arrive in onResponse, onError and onConnectivityError, keyed by that same id. onResponse
 * casts each answer to its response type and hands it to the presenter's handler, which delivers
 * it to the view or holds it. A failed configuration request leads to the unavailable screen, any
 * other failure to a service error dialog, and any connectivity failure to the no-internet dialog.
 */
package com.elvevo.app.activities.splash;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface300Request;
import com.elvevo.app.models.requests.Interface467Request;
import com.elvevo.app.models.requests.Interface521Request;
import com.elvevo.app.models.requests.Interface605Request;
import com.elvevo.app.models.requests.Interface637Request;
import com.elvevo.app.models.response.Interface300Response;
import com.elvevo.app.models.response.Interface467Response;
import com.elvevo.app.models.response.Interface521Response;
import com.elvevo.app.models.response.Interface605Response;
import com.elvevo.app.models.response.Interface637Response;

/**
 * Request module of SplashPresenter: sends 300, 467, 605, 637 and 521 and routes each answer back
 * to the presenter.
 */
public class SplashRequests extends BasePresenter {

    public SplashRequests(b presenter) {
        super(presenter);
    }

    /**
     * Casts the base module's view; a module built over anything but a SplashPresenter throws
     * ClassCastException here.
     */
    protected SplashPresenter getSplashPresenter() {
        return (SplashPresenter) getView();
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object tag) {
        // Without the configuration the app cannot go on: the splash shows the unavailable screen.
        if (interfaceId == InterfaceId.INTERFACE_300) {
            getSplashPresenter().showUnavailable();
        } else {
            // Every other interface, including the link requests 467, 605, 637 and 521, shows the
            // service error dialog with the given error instead of changing the screen.
            ErrorDialogHandler.getInstance().showServiceError(error, false);
        }
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object tag) {
        // Connectivity failures of every interface, 300 included, show the no-internet dialog;
        // showUnavailable is not called here.
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object tag) {
        // Casts by interface id, so a response object of another type would throw
        // ClassCastException.
        switch (interfaceId) {
            case INTERFACE_300:
                getSplashPresenter().handleInterface300Response((Interface300Response) response);
                break;
            case INTERFACE_467:
                getSplashPresenter().handleInterface467Response((Interface467Response) response);
                break;
            case INTERFACE_605:
                getSplashPresenter().handleInterface605Response((Interface605Response) response);
                break;
            case INTERFACE_637:
                getSplashPresenter().handleInterface637Response((Interface637Response) response);
                break;
            case INTERFACE_521:
                getSplashPresenter().handleInterface521Response((Interface521Response) response);
                break;
            // Answers from interfaces that this module doesn't send are ignored.
            default:
                break;
        }
    }

    public void requestInterface300(Interface300Request request) {
        // The request methods differ only in request type and InterfaceId; the id enqueued must
        // match the onResponse case that casts its answer.
        GsonRequest gsonRequest = ServiceRequests.requestInterface300(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_300);
    }

    public void requestInterface467(Interface467Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface467(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_467);
    }

    public void requestInterface605(Interface605Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface605(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_605);
    }

    public void requestInterface637(Interface637Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface637(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_637);
    }

    public void requestInterface521(Interface521Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface521(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_521);
    }
}
