/*
 * Sends the wizard's first-step request through the shared request queue and routes the outcome: a
 * 413 answer goes to the presenter's handleResponse, and a service error or lost connection goes
 * to the shared error dialogs. j queues the request, and the BasePresenter callbacks below deliver
 * the reply; other interface ids are ignored.
 */
package com.raltevo.android.vhbuildertools.da;

import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.elvevo.app.fragments.loans.loans_wizard_01.LoansWizard01Presenter;
import com.elvevo.app.models.requests.Interface413Request;
import com.elvevo.app.models.response.Interface413Response;

/**
 * Request module of the loan wizard's first step: sends the loan request (413) and hands the offer back to LoansWizard01Presenter.
 */
public class LoansWizard01Requests extends BasePresenter {

    public LoansWizard01Requests(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object extras) {
        // Errors stop here with a dialog, so the presenter gets no handleResponse call for this
        // request.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object extras) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object extras) {
        switch (interfaceId) {
            case INTERFACE_413:
                getPresenter().handleResponse((Interface413Response) response);
                break;
            default:
                break;
        }
    }

    /**
     * The view given to the constructor must be a LoansWizard01Presenter, or this cast throws when
     * a 413 answer arrives.
     */
    protected LoansWizard01Presenter getPresenter() {
        return (LoansWizard01Presenter) getView();
    }

    /**
     * Tags the request with this module's request tag and screen and queues it; the answer comes
     * later through onResponse.
     */
    public void j(Interface413Request request) {
        GsonRequest req = ServiceRequests.requestInterface413(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(req, InterfaceId.INTERFACE_413);
    }
}
