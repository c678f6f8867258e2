/*
 * Sends an interface 331 request through the shared RequestManager and hands the typed reply to
 * the view. A service error shows an error dialog and a connectivity error shows the no-internet
 * dialog, both through ErrorDialogHandler. The view passed to the constructor is later cast to the
 * fragment-package type of the same simple name, so it must implement that type.
 */
package com.raltevo.android.vhbuildertools.recover;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface331Request;
import com.elvevo.app.models.response.Interface331Response;

public class RecoverUserDetailsPresenter extends BasePresenter {

    public RecoverUserDetailsPresenter(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object requestTag) {
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object requestTag) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object requestTag) {
        // Only INTERFACE_331 is handled; replies for any other interface id are ignored.
        switch (interfaceId) {
            case INTERFACE_331:
                // Unchecked cast: for this id the reply must be an Interface331Response, or a
                // ClassCastException is thrown.
                Interface331Response interface331Response = (Interface331Response) response;
                getRecoverView().handleResponse(interface331Response);
                break;
        }
    }

    protected com.elvevo.app.fragments.login.recover_user_details.RecoverUserDetailsPresenter getRecoverView() {
        // Casts the base view to the same-named type in the fragments package; a view that does
        // not implement it makes this throw ClassCastException.
        return (com.elvevo.app.fragments.login.recover_user_details.RecoverUserDetailsPresenter) getView();
    }

    public void sendInterface331(Interface331Request request) {
        // Built with this presenter's request tag and screen and then queued under INTERFACE_331.
        GsonRequest interface331Request = ServiceRequests.requestInterface331(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(interface331Request, InterfaceId.INTERFACE_331);
    }

}
