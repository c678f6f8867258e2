/*
 * Presenter for the update-phone-number screen that sends two service requests and hands their
 * parsed responses to its view. requestInterface422 and requestInterface338 build a GsonRequest
 * through ServiceRequests with this presenter's request tag and screen, then enqueue it with the
 * matching InterfaceId. onResponse switches on that id, casts the response and forwards it to the
 * view. Service and connectivity errors show a shared error dialog.
 */
package com.raltevo.android.vhbuildertools.updatephone;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.login.update_phone_number_approved.UpdatePhoneNumberApprovedPresenter;
import com.elvevo.app.models.requests.Interface338Request;
import com.elvevo.app.models.requests.Interface422Request;
import com.elvevo.app.models.response.Interface338Response;
import com.elvevo.app.models.response.Interface422Response;

public class UpdatePhoneNumberPresenter extends BasePresenter {
    public UpdatePhoneNumberPresenter(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object object) {
        switch (interfaceId) {
            case INTERFACE_422:
                Interface422Response interface422Response = (Interface422Response) response;
                getFragmentView().handleInterface422Response(interface422Response);
                break;
            case INTERFACE_338:
                Interface338Response interface338Response = (Interface338Response) response;
                getFragmentView().handleInterface338Response(interface338Response);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError serviceError, Object object) {
        // Every failed request shows the same service error dialog, whatever the screen or
        // interface id.
        ErrorDialogHandler.getInstance().showServiceError(serviceError, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object object) {
        // A connectivity failure on either request shows the no-internet dialog instead of the
        // service error dialog.
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    public void requestInterface422(Interface422Request request) {
        // The id passed to enqueueRequest must match the request built here, because onResponse
        // picks its cast by that id.
        GsonRequest request1 = ServiceRequests.requestInterface422(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(request1, InterfaceId.INTERFACE_422);
    }

    public void requestInterface338(Interface338Request request) {
        GsonRequest request1 = ServiceRequests.requestInterface338(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(request1, InterfaceId.INTERFACE_338);
    }

    /**
     * Casts the view held by the base presenter to UpdatePhoneNumberApprovedPresenter; a view of
     * another type makes onResponse fail with a ClassCastException.
     */
    protected UpdatePhoneNumberApprovedPresenter getFragmentView() {
        return (UpdatePhoneNumberApprovedPresenter) getView();
    }

}
