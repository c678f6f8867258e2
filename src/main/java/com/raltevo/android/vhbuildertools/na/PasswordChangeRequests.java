package com.raltevo.android.vhbuildertools.na;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.login.password_change.PasswordChangePresenter;
import com.elvevo.app.models.requests.Interface701Request;
import com.elvevo.app.models.response.Interface701Response;

/**
 * Request helper that PasswordChangePresenter builds around itself (createRequestModule()): sends interface 701 and hands each
 * reply to the presenter's handler for it. Service and connectivity errors are shown as dialogs.
 */
public class PasswordChangeRequests extends BasePresenter {

    public PasswordChangeRequests(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object tag) {
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object tag) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object tag) {
        // Each reply is cast to the response type of the interface it was sent with.
        switch (interfaceId) {
            case INTERFACE_701:
                getPresenter().handleResponse((Interface701Response) response);
                break;
            default:
                break;
        }
    }

    /**
     * The attached view is the presenter that created this helper.
     */
    protected PasswordChangePresenter getPresenter() {
        return (PasswordChangePresenter) getView();
    }

    public void j(Interface701Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface701(getTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_701);
    }
}
