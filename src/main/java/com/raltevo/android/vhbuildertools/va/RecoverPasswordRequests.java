/*
 * j and k each build a GsonRequest through ServiceRequests with this helper's tag and screen, then
 * enqueue it on the shared RequestManager under INTERFACE_333 or INTERFACE_335. These are the same
 * ids that onResponse switches on to choose the presenter's handler. The presenter is reached by
 * casting the attached view, so no field holds it. onError and onConnectivityError only open
 * dialogs through the ErrorDialogHandler singleton and do not call the presenter.
 */
package com.raltevo.android.vhbuildertools.va;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.login.recover_new_password.RecoverPasswordPresenter;
import com.elvevo.app.models.requests.Interface333Request;
import com.elvevo.app.models.requests.Interface335Request;
import com.elvevo.app.models.response.Interface333Response;
import com.elvevo.app.models.response.Interface335Response;

/**
 * Request helper that RecoverPasswordPresenter builds around itself (createRequestModule()): sends interfaces 333, 335 and hands each
 * reply to the presenter's handler for it. Service and connectivity errors are shown as dialogs.
 */
public class RecoverPasswordRequests extends BasePresenter {

    public RecoverPasswordRequests(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object tag) {
        // The VolleyError goes to the dialog; the screen, interface id and tag are not used.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object tag) {
        // Connectivity failures get the no-internet dialog instead of the service error one.
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object tag) {
        // Each reply is cast to the response type of the interface it was sent with.
        switch (interfaceId) {
            case INTERFACE_333:
                getPresenter().handleRecoverResponse((Interface333Response) response);
                break;
            case INTERFACE_335:
                getPresenter().handleSetPasswordResponse((Interface335Response) response);
                break;
            // Replies for any other interface id are dropped without reaching the presenter.
            default:
                break;
        }
    }

    /**
     * The attached view is the presenter that created this helper.
     */
    protected RecoverPasswordPresenter getPresenter() {
        // A view of any other type throws ClassCastException here, on the first reply that
        // onResponse dispatches.
        return (RecoverPasswordPresenter) getView();
    }

    public void j(Interface333Request request) {
        // Each call enqueues a new request; repeated calls are not merged here.
        GsonRequest gsonRequest = ServiceRequests.requestInterface333(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_333);
    }

    public void k(Interface335Request request) {
        // Same flow as j; its reply reaches handleSetPasswordResponse through the INTERFACE_335
        // case.
        GsonRequest gsonRequest = ServiceRequests.requestInterface335(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_335);
    }
}
