/*
 * Presenter for the service and support screen. requestServiceData enqueues an interface-406
 * request tagged with this presenter's request tag and screen. Responses for interfaces 313, 325
 * and 406 are cast to their response types and handed to the view, which must be a
 * ServiceAndSupportMainPresenter. Service errors for those interfaces open the shared error
 * dialog. A connectivity error on any interface opens the no-internet dialog.
 */
package com.raltevo.android.vhbuildertools.servicesupport2;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.customer_service.service_and_support_main.ServiceAndSupportMainPresenter;
import com.elvevo.app.models.requests.Interface406Request;
import com.elvevo.app.models.response.Interface313Response;
import com.elvevo.app.models.response.Interface325Response;
import com.elvevo.app.models.response.Interface406Response;

public class ServiceSupportPresenter extends BasePresenter {
    public ServiceSupportPresenter(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError err, Object data) {
        // Errors for any other interface id are ignored without a dialog.
        switch (interfaceId) {
            case INTERFACE_313:
            case INTERFACE_325:
            case INTERFACE_406:
                ErrorDialogHandler.getInstance().showServiceError(err, false);
                break;
        }
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object data) {
        // Shown for any interface, unlike onError, which filters by interface id.
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object data) {
        // Each case casts the response to the type its interface returns. Responses for unlisted
        // ids are dropped.
        switch (interfaceId) {
            case INTERFACE_313: {
                Interface313Response interface313Response = (Interface313Response) response;
                getFragment().handleConvertPointsResponse(interface313Response);
            }
            break;
            case INTERFACE_325: {
                Interface325Response interface325Response = (Interface325Response) response;
                getFragment().handleContactFormResponse(interface325Response);
            }
            break;
            case INTERFACE_406: {
                Interface406Response interface406Response = (Interface406Response) response;
                getFragment().handleServiceFriendResponse(interface406Response);
            }
            break;

        }
    }

    /**
     * The cast throws ClassCastException if the view given to the constructor is not a
     * ServiceAndSupportMainPresenter.
     */
    protected ServiceAndSupportMainPresenter getFragment() {
        return (ServiceAndSupportMainPresenter) getView();
    }

    public void requestServiceData(Interface406Request reqBody) {
        GsonRequest request = ServiceRequests.requestInterface406(getRequestTag(), getScreen(), reqBody);
        // Enqueued under INTERFACE_406, so its result returns through onResponse or onError with
        // that id.
        RequestManager.getInstance().enqueueRequest(request, InterfaceId.INTERFACE_406);
    }
}
