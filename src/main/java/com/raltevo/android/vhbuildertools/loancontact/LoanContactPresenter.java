/*
 * Sends an Interface354 contact request through the shared request manager and routes the reply
 * back to the attached loan contact view. requestContact builds the request with this presenter's
 * tag and screen and enqueues it under INTERFACE_354. The result then arrives through onResponse,
 * onError or onConnectivityError. Responses are dropped when no view is attached, while both error
 * paths show a dialog whatever the interface id.
 */
package com.raltevo.android.vhbuildertools.loancontact;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen;
import com.elvevo.app.fragments.loans.loan_contact_me.LoanContactMeView;
import com.elvevo.app.models.requests.Interface354Request;
import com.elvevo.app.models.response.Interface354Response;

public class LoanContactPresenter extends BasePresenter {

    public LoanContactPresenter(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(Screen screen, InterfaceId interfaceId, VolleyError error, Object extra) {
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(Screen screen, InterfaceId interfaceId, Object extra) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);

    }

    @Override
    public <T> void onResponse(Screen screen, InterfaceId interfaceId, T response, Object extra) {
        // The response is only delivered while a view is attached, so a reply that arrives after
        // the view is gone is ignored; other interface ids fall through the switch untouched.
        if (isViewAttached()) {
            switch (interfaceId) {
                case INTERFACE_354:
                    Interface354Response enter354 = (Interface354Response) response;
                    getContactFragment().onInterface354Response(enter354);
                    break;
            }
        }
    }

    protected LoanContactMeView getContactFragment() {
        return (LoanContactMeView) getView();
    }

    public void requestContact(Interface354Request request) {
        GsonRequest gsonRequest =
                ServiceRequests.requestInterface354(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_354);
    }
}
