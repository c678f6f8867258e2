/*
 * Issues the profile screen's service calls and routes their results to a ProfileMainPresenter
 * view. Each fetch method builds a GsonRequest, tags it with this presenter's request tag and
 * screen, and enqueues it under its InterfaceId. The request comes either from a dedicated
 * ServiceRequests factory or from buildRequestAs, which is given an explicit id and response
 * class. onResponse switches on the id, casts the result to the matching response type and calls
 * the view's handler for it, and ids without a case are ignored. Every service or connectivity
 * error, whatever its id, only opens the shared error dialog.
 */
package com.raltevo.android.vhbuildertools.Vc;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.elvevo.app.fragments.profile.profile_main.ProfileMainPresenter;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface371Request;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.requests.Interface373Request;
import com.elvevo.app.models.requests.Interface375Request_new;
import com.elvevo.app.models.requests.Interface396Request;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.response.Interface338Response;
import com.elvevo.app.models.response.Interface371Response;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.models.response.Interface373Response;
import com.elvevo.app.models.response.Interface375Response_new;
import com.elvevo.app.models.response.Interface395Response;
import com.elvevo.app.models.response.Interface396Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface558Response;

public class ProfileHandler extends BasePresenter {

    /**
     * Simple name of the runtime class, so an instance of a subclass records the subclass's name
     * rather than ProfileHandler.
     */
    private String className = getClass().getSimpleName();

    public ProfileHandler(com.raltevo.android.vhbuildertools.Sf.b userInterface) {
        super(userInterface);

    }

    @Override
    public void onError(ScreenFactory.Screen sender, InterfaceId interfaceId, VolleyError serviceException, Object extras) {
        // This dialog is shown for every id, with no isViewAttached() check.
        ErrorDialogHandler.getInstance().showServiceError(serviceException, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen sender, InterfaceId interfaceId, Object extras) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen sender, InterfaceId interfaceId, T responseObject, Object extras) {
        // Each cast must match the type that the request for that id produces, or it throws
        // ClassCastException before the view is called. A null id makes the enum switch throw
        // NullPointerException.
        switch (interfaceId) {
            case INTERFACE_371: {
                Interface371Response response = (Interface371Response) responseObject;
                getProfileView().handleInterface371Response(response);
                break;
            }
            case INTERFACE_372: {
                Interface372Response response = (Interface372Response) responseObject;
                getProfileView().handleInterface372Response(response);
                break;
            }
            case INTERFACE_373: {
                Interface373Response response = (Interface373Response) responseObject;
                getProfileView().handleInterface373Response(response);
                break;
            }
            case INTERFACE_375: {
                Interface375Response_new response = (Interface375Response_new) responseObject;
                getProfileView().handleInterface375Response(response);
                break;
            }
            // INTERFACE_338 is handled here, although no method of this class enqueues a request
            // under that id.
            case INTERFACE_338: {
                Interface338Response response = (Interface338Response) responseObject;
                getProfileView().handleInterface338Response(response);
                break;
            }
            case INTERFACE_434: {
                getProfileView().handleInterface434Response((Interface434Response) responseObject);
                break;
            }
            case INTERFACE_396: {
                getProfileView().handleInterface396Response((Interface396Response) responseObject);
                break;
            }
            case INTERFACE_395: {
                getProfileView().handleInterface395Response((Interface395Response) responseObject);
                break;
            }
            case INTERFACE_558: {
                getProfileView().handleInterface558Response((Interface558Response) responseObject);
                break;
            }
        }
    }

    /**
     * Every handler call in onResponse goes through this cast, so getView() must return a
     * ProfileMainPresenter.
     */
    protected ProfileMainPresenter getProfileView() {
        return ((ProfileMainPresenter) getView());
    }

    public void fetchInterface371(Interface371Request base) {
        GsonRequest req = ServiceRequests.requestInterface371(getRequestTag(), getScreen(), base);
        // Enqueued under the same id that onResponse matches to cast the result to
        // Interface371Response.
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_371);
    }

    public void fetchInterface372(Interface372Request base) {
        GsonRequest req = ServiceRequests.requestInterface372(getRequestTag(), getScreen(), base);
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_372);
    }

    public void fetchInterface373(Interface373Request base) {
        GsonRequest req = ServiceRequests.requestInterface373(getRequestTag(), getScreen(), base);
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_373);
    }

    /**
     * Uses the _new request and response pair, and onResponse casts INTERFACE_375 results to
     * Interface375Response_new to match.
     */
    public void fetchInterface375(Interface375Request_new base) {
        GsonRequest req = ServiceRequests.requestInterface375(getRequestTag(), getScreen(), base);
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_375);
    }

    /**
     * The other fetch methods that take a payload each take an id-specific request type, but this
     * one accepts any BaseRequest.
     */
    public void fetchInterface395(BaseRequest base) {
        // buildRequestAs receives the id and the response class directly, so keep
        // Interface395Response in step with the cast in the INTERFACE_395 case.
        GsonRequest req = ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), base, InterfaceId.INTERFACE_395, Interface395Response.class);
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_395);
    }

    public void fetchInterface396(Interface396Request base) {
        // This follows the same pattern as fetchInterface395, and Interface396Response must match
        // the INTERFACE_396 cast.
        GsonRequest req = ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), base, InterfaceId.INTERFACE_396, Interface396Response.class);
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_396);
    }

    public void fetchInterface434(Interface434Request base) {
        GsonRequest req = ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), base, InterfaceId.INTERFACE_434, Interface434Response.class);
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_434);
    }

    /**
     * Takes no input and sends a newly constructed BaseRequest on each call.
     */
    public void fetchInterface558() {
        GsonRequest req = ServiceRequests.requestInterface558(getRequestTag(), getScreen(), new BaseRequest());
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_558);
    }

}
