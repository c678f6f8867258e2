/*
 * Sends four service requests and routes their replies back to a ConvertPointsPresenter view. Each
 * sendInterface method builds a GsonRequest from the base class's tag and screen plus the given
 * request body. It then enqueues that request on the shared RequestManager under its InterfaceId.
 * Replies are handled in onResponse, onError and onConnectivityError, which choose a handler by
 * InterfaceId. Successful results go to the view's matching deliver method, and failures go to the
 * shared ErrorDialogHandler.
 */
package com.raltevo.android.vhbuildertools.n7;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.elvevo.app.fragments.customer_service.convert_points.ConvertPointsPresenter;
import com.elvevo.app.models.requests.Interface313Request;
import com.elvevo.app.models.requests.Interface314Request;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.requests.Interface406Request;
import com.elvevo.app.models.response.Interface313Response;
import com.elvevo.app.models.response.Interface314Response;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.models.response.Interface406Response;

public class ConvertPointsRequester extends BasePresenter {
    public ConvertPointsRequester(com.raltevo.android.vhbuildertools.Sf.b presenter) {
        super(presenter);
    }

    /**
     * The view held by the base class must be a ConvertPointsPresenter, or this cast throws
     * ClassCastException on the first delivered response.
     */
    protected ConvertPointsPresenter getPresenter() {
        return (ConvertPointsPresenter)getView();
    }

    @Override
    public <TResult> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, TResult result, Object tag) {
        // The result type must match the id; for example, an INTERFACE_314 result must be an
        // Interface314Response, or the cast throws. Any other id is ignored, and a null id throws
        // NullPointerException at the switch.
        switch (interfaceId) {
            case INTERFACE_313: {
                getPresenter().deliverBalanceResponse((Interface313Response) result);
                break;
            }
            case INTERFACE_314: {
                getPresenter().deliverConvertResponse((Interface314Response) result);
                break;
            }
            case INTERFACE_372: {
                getPresenter().deliverOptionsResponse((Interface372Response) result);
                break;
            }
            case INTERFACE_406: {
                getPresenter().deliverConfirmResponse((Interface406Response) result);
                break;
            }
        }
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object tag) {
        switch (interfaceId) {
            case INTERFACE_313:
            case INTERFACE_314:
            case INTERFACE_372:
            case INTERFACE_406: {
                // All four ids share one service-error dialog; any other id gets no dialog at all.
                ErrorDialogHandler.getInstance().showServiceError(error, false);
                break;
            }
        }
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object tag) {
        // Shown for any id, unlike onError, which filters by id.
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    public void sendInterface313(Interface313Request request) {
        // The same InterfaceId appears in the switches above, so the id used here and the response
        // type cast there must stay paired.
        GsonRequest gsonRequest = ServiceRequests.requestInterface313(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_313);
    }

    public void sendInterface314(Interface314Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface314(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_314);
    }

    public void sendInterface372(Interface372Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface372(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_372);
    }

    public void sendInterface406(Interface406Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface406(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_406);
    }

}
