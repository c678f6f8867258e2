/*
 * Sends the coupon approval request (interface 372) and routes its outcome back to the screen. j
 * builds a GsonRequest with this module's request tag and screen and queues it on the shared
 * RequestManager. Replies come back through onResponse, which passes only 372 replies to the
 * CouponApprovalPresenter returned by getView. Service errors and lost connectivity each open the
 * shared error dialog instead of reaching the presenter.
 */
package com.raltevo.android.vhbuildertools.y6;

import com.android.volley.VolleyError;
import com.elvevo.app.fragments.benefits.benefit_coupon_approval.CouponApprovalPresenter;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.response.Interface372Response;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

/**
 * Request module of the coupon approval screen: sends 372 and hands the reply to its presenter.
 */
public class CouponApprovalRequests extends BasePresenter {

    public CouponApprovalRequests(com.raltevo.android.vhbuildertools.Sf.b presenter) {
        super(presenter);
    }

    /**
     * The cast requires the attached view to be a CouponApprovalPresenter. Any other view throws
     * ClassCastException here.
     */
    protected CouponApprovalPresenter getPresenter() {
        return (CouponApprovalPresenter) getView();
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object tag) {
        // The response type is generic, so the interface id decides the cast: a 372 reply is read
        // as an Interface372Response, and replies for any other id are dropped.
        switch (interfaceId) {
            case INTERFACE_372:
                getPresenter().handleResponse((Interface372Response) response);
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object tag) {
        // Every service error, whatever its interface, ends in the same dialog. The presenter is
        // not told.
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object tag) {
        // A connectivity failure likewise shows only the no-internet dialog.
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    public void j(Interface372Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface372(getRequestTag(), getScreen(), request);
        // The same interface id is given here and matched in onResponse.
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_372);
    }
}
