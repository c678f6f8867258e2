/*
 * Presenter for the recover validation code screen. It enqueues two service requests through
 * RequestManager and routes their replies by InterfaceId to the fragment that is its view. Service
 * errors open the shared error dialog, while a connectivity error only hides the loading
 * indicator.
 */
package com.raltevo.android.vhbuildertools.recovery;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface332Request;
import com.elvevo.app.models.requests.Interface334Request;
import com.elvevo.app.models.response.Interface332Response;
import com.elvevo.app.models.response.Interface334Response;

public class RecoverValidationCodePresenter extends BasePresenter {
    public RecoverValidationCodePresenter(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError serviceError, Object obj) {
        ErrorDialogHandler.getInstance().showServiceError(serviceError, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object obj) {
        // No dialog is shown for this case; only the loading indicator is removed.
        LoadingIndicator.dismiss();
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T respObj, Object object) {
        // Only INTERFACE_332 and INTERFACE_334 are handled; a reply under any other id is ignored.
        switch (interfaceId){
            case INTERFACE_332:
                // Relies on INTERFACE_332 replies carrying an Interface332Response; any other type
                // throws ClassCastException here.
                Interface332Response interface332Response = (Interface332Response)respObj;
                getFragment().handleValidateResponse(interface332Response);
                break;
            case INTERFACE_334:
                Interface334Response interface334Response = (Interface334Response)respObj;
                getFragment().handleResendResponse(interface334Response);
                break;

        }
    }

    protected com.elvevo.app.fragments.login.recover_validation_code.RecoverValidationCodePresenter
    getFragment() {
        // The view must be that fragment-package class with the same simple name, or this cast
        // throws ClassCastException.
        return (com.elvevo.app.fragments.login.recover_validation_code.RecoverValidationCodePresenter) getView();
    }

    public void sendRecoverCodeRequest(Interface332Request interface332Request){
        // The same InterfaceId goes to ServiceRequests and enqueueRequest; INTERFACE_332 is the id
        // onResponse passes to handleValidateResponse.
        GsonRequest request = ServiceRequests.requestInterface332(getRequestTag(),getScreen(), interface332Request);
        RequestManager.getInstance().enqueueRequest(request,InterfaceId.INTERFACE_332);

    }
    public void sendVerifyCodeRequest(Interface334Request interface334Request){
        // INTERFACE_334 is the id onResponse passes to handleResendResponse, even though this
        // method is named for verifying.
        GsonRequest request = ServiceRequests.requestInterface334(getRequestTag(),getScreen(), interface334Request);
        RequestManager.getInstance().enqueueRequest(request,InterfaceId.INTERFACE_334);

    }



}
