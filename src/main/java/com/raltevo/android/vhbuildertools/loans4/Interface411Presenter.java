/*
 * Sends the interface 411 loan request and routes its outcome back to the screen.
 * requestInterface411 builds a GsonRequest through ServiceRequests and queues it on the shared
 * RequestManager. A 411 response is cast and passed to the attached view's handleLoanResponse.
 * Connectivity failures and service errors open dialogs through the shared ErrorDialogHandler.
 */
package com.raltevo.android.vhbuildertools.loans4;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.loans.loans_wizard_03.LoansWizard03Presenter;
import com.elvevo.app.models.requests.Interface411Request;
import com.elvevo.app.models.response.Interface411Response;

public class Interface411Presenter extends BasePresenter {
    public Interface411Presenter(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId id, T response, Object params) {
        // Only INTERFACE_411 responses are handled; a response for any other id falls through and
        // is ignored.
        switch (id) {
            case INTERFACE_411:
                final Interface411Response responseInner = (Interface411Response) response;
                getWizard03().handleLoanResponse(responseInner);
                break;
        }
    }

    /**
     * The attached view must be a LoansWizard03Presenter; any other non-null view type makes this
     * cast throw ClassCastException.
     */
    protected LoansWizard03Presenter getWizard03() {
        return (LoansWizard03Presenter) getView();
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId id, Object params) {
        // Shows the no-internet dialog for every id, without checking whether a view is attached.
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId id, VolleyError serviceError, Object params) {
        // A detached view gets no service error dialog.
        if (!isViewAttached()) {
            return;
        }
        // Errors for 411 and 415 share the service error dialog; errors for other ids show
        // nothing.
        switch (id) {
            case INTERFACE_411:
            case INTERFACE_415:
                ErrorDialogHandler.getInstance().showServiceError(serviceError, false);
                break;
        }
    }

    public void requestInterface411(Interface411Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface411(getRequestTag(), getScreen(), request);

        // Queued under INTERFACE_411, the id that onResponse and onError match on.
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_411);
    }
}
