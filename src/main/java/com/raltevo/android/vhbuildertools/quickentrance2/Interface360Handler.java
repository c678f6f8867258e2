/*
 * Presenter that sends the interface-360 request for the quick-entrance ID screen and routes its
 * outcome: a successful response is handed to the attached view, while service and connectivity
 * failures are shown as error dialogs. The attached view must be a QuickEntranceIdPresenter,
 * because both onResponse and getQuickEntranceFragment cast to it.
 */
package com.raltevo.android.vhbuildertools.quickentrance2;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.login.quick_entrance_id.QuickEntranceIdPresenter;
import com.elvevo.app.models.requests.Interface360Request;
import com.elvevo.app.models.response.Interface360Response;

public class Interface360Handler extends BasePresenter {

    public Interface360Handler(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    public void requestInterface360(Interface360Request request) {
        // The request carries this presenter's request tag and screen, and is queued with
        // INTERFACE_360 as its interface id.
        GsonRequest req = ServiceRequests.requestInterface360(getRequestTag(),
                getScreen(), request);
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_360);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError serviceError, Object caller2) {
        ErrorDialogHandler.getInstance().showServiceError(serviceError, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object caller2) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T responseObj, Object caller2) {
        // The cast assumes the response object is an Interface360Response; any other type throws
        // ClassCastException here.
        Interface360Response loginIdResponse = (Interface360Response) responseObj;
        getQuickEntranceFragment().handleResponse(loginIdResponse);
    }

    protected QuickEntranceIdPresenter getQuickEntranceFragment() {
        // Casts the base view; a view of another type fails at this cast.
        return (QuickEntranceIdPresenter) getView();
    }

}
