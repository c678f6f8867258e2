/*
 * Carries the contact-service form's single call. j builds the interface 326 GsonRequest from this
 * helper's tag and screen and enqueues it on the shared RequestManager. A reply that reaches
 * onResponse with INTERFACE_326 is cast and passed to deliverResponse on the presenter, which is
 * obtained by casting the attached view. Failures never reach the presenter; they go straight to
 * the ErrorDialogHandler singleton.
 */
package com.raltevo.android.vhbuildertools.l7;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.customer_service.contact_service_form.ContactServiceFormPresenter;
import com.elvevo.app.models.requests.Interface326Request;
import com.elvevo.app.models.response.Interface326Response;

/**
 * Request helper that ContactServiceFormPresenter builds around itself (createRequestModule()): sends the contact
 * form (interface 326) and hands the reply to the presenter. Service and connectivity errors are
 * shown as dialogs.
 */
public class ContactServiceFormRequests extends BasePresenter {

    public ContactServiceFormRequests(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object tag) {
        // Every failure gets the same dialog, whatever screen, id or tag is reported.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object tag) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object tag) {
        // Replies with any other interface id are ignored, and the cast relies on the 326 id
        // carrying an Interface326Response.
        if (interfaceId == InterfaceId.INTERFACE_326) {
            getPresenter().deliverResponse((Interface326Response) response);
        }
    }

    /**
     * The attached view is the presenter that created this helper.
     */
    protected ContactServiceFormPresenter getPresenter() {
        return (ContactServiceFormPresenter) getView();
    }

    public void j(Interface326Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface326(getTag(), getScreen(), request);
        // The id given here must match the builder above, because onResponse checks this id before
        // casting.
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_326);
    }
}
