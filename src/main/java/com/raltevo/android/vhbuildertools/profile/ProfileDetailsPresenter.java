/*
 * Sends numbered service requests and hands each typed response to its view. Each send method
 * builds a GsonRequest through ServiceRequests with the presenter's tag and screen, then enqueues
 * it on the shared RequestManager under an InterfaceId. Results are dispatched by InterfaceId:
 * onResponse casts the payload to the matching response class and calls the view's handler for it.
 * Service and connectivity failures open dialogs through ErrorDialogHandler instead of reaching
 * the view.
 */
package com.raltevo.android.vhbuildertools.profile;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.profile.profile_user_details.ProfileUserDetailsPresenter;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface367Request;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.requests.Interface421Request;
import com.elvevo.app.models.requests.Interface423Request;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface367Response;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.models.response.Interface384Response;
import com.elvevo.app.models.response.Interface421Response;
import com.elvevo.app.models.response.Interface423Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface650Response;

public class ProfileDetailsPresenter extends BasePresenter {

    public ProfileDetailsPresenter(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId tag, VolleyError error,
            Object state) {
        // Failures are shown as a dialog here and are not forwarded to the view, so the view gets
        // no handler call for a failed request.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId tag, Object state) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId tag, T response,
            Object state) {
        // The tag decides the cast: a response delivered under INTERFACE_372 must be an
        // Interface372Response or the cast throws ClassCastException; a null tag throws
        // NullPointerException, and tags not listed fall through and are ignored.
        switch (tag) {
            case INTERFACE_367: {
                Interface367Response result = (Interface367Response) response;
                getView().handleInterface367Response(result);
            }
            break;
            // Neither INTERFACE_384 nor INTERFACE_650 has a dedicated send method here;
            // sendRequest can issue them with the matching response class.
            case INTERFACE_384: {
                Interface384Response result = (Interface384Response) response;
                getView().handleInterface384Response(result);
            }
            break;
            case INTERFACE_372: {
                Interface372Response result = (Interface372Response) response;
                getView().handleInterface372Response(result);
            }
            break;
            case INTERFACE_421: {
                Interface421Response result = (Interface421Response) response;
                getView().handleInterface421Response(result);
            }
            break;
            case INTERFACE_423: {
                Interface423Response result = (Interface423Response) response;
                getView().handleInterface423Response(result);
            }
            break;
            case INTERFACE_434: {
                getView().handleInterface434Response((Interface434Response) response);
            }
            break;
            case INTERFACE_650: {
                getView().handleInterface650Response((Interface650Response) response);
            }
            break;
        }
    }

    /**
     * Narrows the view type; BasePresenter must return a ProfileUserDetailsPresenter, otherwise
     * every handler call in onResponse fails with ClassCastException.
     */
    protected ProfileUserDetailsPresenter getView() {
        return (ProfileUserDetailsPresenter) super.getView();
    }

    /**
     * Generic path where the caller picks both tag and response class, and they must agree with
     * the cast in onResponse, e.g. INTERFACE_650 with Interface650Response.class.
     */
    public <T extends BaseRequest> void sendRequest(T request, InterfaceId tag,
            Class<? extends BaseResponse> responseClass) {
        GsonRequest endpoint = ServiceRequests.buildRequestAs(getTag(), getScreen(), request, tag, responseClass);
        RequestManager.getInstance().enqueueRequest(endpoint, tag);
    }

    /**
     * The dedicated senders fix both the ServiceRequests builder and the InterfaceId, so callers
     * cannot pair a request with the wrong tag.
     */
    public void sendInterface367Request(Interface367Request request) {
        GsonRequest endpoint = ServiceRequests.requestInterface367(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(endpoint, InterfaceId.INTERFACE_367);
    }

    public void sendInterface372Request(Interface372Request request) {
        GsonRequest endpoint = ServiceRequests.requestInterface372(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(endpoint, InterfaceId.INTERFACE_372);
    }

    public void sendInterface421Request(Interface421Request request) {
        GsonRequest endpoint = ServiceRequests.requestInterface421(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(endpoint, InterfaceId.INTERFACE_421);
    }

    public void sendInterface423Request(Interface423Request request) {
        GsonRequest endpoint = ServiceRequests.requestInterface423(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(endpoint, InterfaceId.INTERFACE_423);
    }

    public void sendInterface434Request(Interface434Request request) {
        // Unlike the other dedicated senders this goes through buildRequestAs, making it the same
        // as sendRequest(request, INTERFACE_434, Interface434Response.class).
        GsonRequest endpoint = ServiceRequests.buildRequestAs(getTag(), getScreen(), request, InterfaceId.INTERFACE_434,
                Interface434Response.class);
        RequestManager.getInstance().enqueueRequest(endpoint, InterfaceId.INTERFACE_434);
    }
}
