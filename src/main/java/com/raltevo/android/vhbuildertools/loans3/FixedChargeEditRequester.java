/*
 * Sends loan fixed-charge edit service requests and routes their results back to the screen's
 * presenter. Requests are built through ServiceRequests with this presenter's request tag and
 * screen, then enqueued on the shared RequestManager under their InterfaceId. Results come back by
 * InterfaceId: successes are cast to the matching response type and passed to a handleResponse
 * method on the FixedChargeEditPresenter view, and failures for some ids open the shared service
 * error dialog.
 */
package com.raltevo.android.vhbuildertools.loans3;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.elvevo.app.fragments.loans.fixed_charge_edit.FixedChargeEditPresenter;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface417Request;
import com.elvevo.app.models.requests.Interface655Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface409Response;
import com.elvevo.app.models.response.Interface416Response;
import com.elvevo.app.models.response.Interface417Response;
import com.elvevo.app.models.response.Interface453Response;
import com.elvevo.app.models.response.Interface455Response;
import com.elvevo.app.models.response.Interface655Response;

public class FixedChargeEditRequester extends BasePresenter {

    /**
     * The view given here is what getPresenter later casts to FixedChargeEditPresenter, so it must
     * be one or every response handler throws ClassCastException.
     */
    public FixedChargeEditRequester(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError serviceError, Object tag) {
        // Errors that arrive after the view has detached are dropped without showing anything.
        if (!isViewAttached()) {
            return;
        }
        // Only these five ids show the service error dialog; an error for INTERFACE_455 or any
        // other id gets no handling here, although onResponse does handle a success for
        // INTERFACE_455.
        switch (interfaceId) {
            case INTERFACE_416:
            case INTERFACE_417:
            case INTERFACE_409:
            case INTERFACE_453:
            case INTERFACE_655:
                ErrorDialogHandler.getInstance().showServiceError(serviceError, false);
                break;
        }
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object tag) {
        // Connectivity errors only clear the loading state on the shared dialog handler, whatever
        // the id, with no attach check and no dialog.
        ErrorDialogHandler.getInstance().setLoading(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId,
                      T response, Object extra) {
        // Each id casts the response to its own response class before handing it on, so the class
        // a request was built with must match the case here or the cast throws; ids not listed are
        // ignored.
        switch (interfaceId) {
            case INTERFACE_416:
                Interface416Response Interface416Response = (Interface416Response) response;

                getPresenter().handleResponse416(Interface416Response);
                break;
            case INTERFACE_417:
                Interface417Response Interface417Response = (Interface417Response) response;

                getPresenter().handleResponse417(Interface417Response);
                break;
            case INTERFACE_409:
                Interface409Response Interface409Response = (Interface409Response) response;

                getPresenter().handleResponse409(Interface409Response);
                break;
            case INTERFACE_453:
                Interface453Response Interface453Response = (Interface453Response) response;

                getPresenter().handleResponse453(Interface453Response);
                break;
            case INTERFACE_655:
                Interface655Response Interface655Response = (Interface655Response) response;

                getPresenter().handleResponse655(Interface655Response);
                break;
            case INTERFACE_455:
                Interface455Response Interface455Response = (Interface455Response) response;

                getPresenter().handleResponse455(Interface455Response);
                break;
        }
    }

    /**
     * The presenter is the attached view itself, reached through getView and a cast, not a
     * separate reference.
     */
    protected FixedChargeEditPresenter getPresenter() {
        return (FixedChargeEditPresenter) getView();
    }

    /**
     * The response class passed here is what onResponse later casts to for this id, so the two
     * must agree.
     */
    public <T extends BaseRequest> void sendRequest(T request, InterfaceId interfaceId,
                                                    Class<? extends BaseResponse> clazz) {
        GsonRequest r = ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), request, interfaceId,
                clazz);

        // The request is enqueued under the same id it was built for, and that id is what
        // onResponse and onError switch on.
        RequestManager.getInstance().enqueueRequest(r, interfaceId);
    }

    public void sendInterface417Request(Interface417Request request) {
        // Same path as sendRequest, but the request and id are fixed, using a dedicated
        // ServiceRequests builder.
        GsonRequest r = ServiceRequests.requestInterface417(getRequestTag(), getScreen(), request);

        RequestManager.getInstance().enqueueRequest(r, InterfaceId.INTERFACE_417);
    }

    public void sendInterface655Request(Interface655Request request) {
        // Same fixed-id pattern as sendInterface417Request, for INTERFACE_655.
        GsonRequest r = ServiceRequests.requestInterface655(getRequestTag(), getScreen(), request);

        RequestManager.getInstance().enqueueRequest(r, InterfaceId.INTERFACE_655);
    }
}
