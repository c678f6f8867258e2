/*
 * Connects the contact-service form to the Interface326 backend call. submitInterface326 builds a
 * Gson request from the request object, this presenter's request tag and its screen, then queues
 * it on the shared RequestManager singleton under INTERFACE_326. The outcome is handled by the
 * overridden callbacks, keyed by InterfaceId: onResponse casts the payload and hands it to the
 * attached form view, and onError shows a service-error dialog. Both act only when the id is
 * INTERFACE_326.
 */
package com.raltevo.android.vhbuildertools.contactservice;

import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.customer_service.contact_service_form.ContactServiceFormPresenter;
import com.elvevo.app.models.requests.Interface326Request;
import com.elvevo.app.models.response.Interface326Response;

/**
 * Presenter for the Contact Service
 */
public class ContactServicePresenter extends BasePresenter {

    /**
     * Creates new instance of ContactServicePresenter
     * @param presentable attached view
     */
    public ContactServicePresenter(com.raltevo.android.vhbuildertools.Sf.b presentable) {
        super(presentable);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object sender) {
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError serviceError, Object sender) {
        // Errors tagged with any other id are ignored, so only this screen's own call raises the
        // dialog.
        if (interfaceId == InterfaceId.INTERFACE_326) {
            ErrorDialogHandler.getInstance().showServiceError(serviceError, false);
        }
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object sender) {
        if (interfaceId == InterfaceId.INTERFACE_326) {
            // The cast assumes every payload tagged INTERFACE_326 is an Interface326Response; any
            // other type throws ClassCastException here.
            Interface326Response success = (Interface326Response) response;
            getContactView().deliverResponse(success);
        }
    }

    protected ContactServiceFormPresenter getContactView() {
        // Each response delivery goes through this cast, so the attached view must be a
        // ContactServiceFormPresenter.
        return (ContactServiceFormPresenter) getView();
    }

    /**
     * Sends an Interface326 request
     * @param request request object
     */
    public void submitInterface326(Interface326Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface326(getRequestTag(), getScreen(), request);
        // The id given to enqueueRequest is the one that onResponse and onError compare against.
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_326);
    }
}
