/*
 * Routes network callbacks for the order approval screen. A reply for interface 372 is cast and
 * handed to the ApprovalPresenter that built this module, and every other reply is ignored.
 * Service and connectivity failures never reach the presenter; they open the shared error dialogs
 * instead.
 */
package com.raltevo.android.vhbuildertools.B6;

import com.android.volley.VolleyError;
import com.elvevo.app.fragments.benefits.benefit_order_approval.ApprovalPresenter;
import com.elvevo.app.models.response.Interface372Response;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

/**
 * Request module of the order approval screen: hands a 372 reply sent under its key to the presenter.
 */
public class OrderApprovalRequests extends BasePresenter {

    public OrderApprovalRequests(com.raltevo.android.vhbuildertools.Sf.b presenter) {
        super(presenter);
    }

    /**
     * The view given to the constructor must be an ApprovalPresenter, or this cast throws
     * ClassCastException.
     */
    protected ApprovalPresenter getPresenter() {
        return (ApprovalPresenter) getView();
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object tag) {
        switch (interfaceId) {
            case INTERFACE_372:
                getPresenter().deliverResponse((Interface372Response) response);
                break;
            // Replies for any other interface are dropped without notice.
            default:
                break;
        }
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object tag) {
        // Failures skip the presenter, so its state stays unchanged while the dialog shows.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object tag) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }
}
