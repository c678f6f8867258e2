/*
 * Presenter for the coupon guest-buy screen that sends the interface-119 request and passes its
 * result back to the view. sendInterface119 builds the request with this presenter's request tag
 * and screen, then queues it with the request manager under INTERFACE_119. When onResponse is
 * called with that id, the typed response goes to the view, cast to the fragment-side presenter
 * type. Service and connectivity failures go to the shared error dialog handler and never reach
 * the view.
 */
package com.raltevo.android.vhbuildertools.coupons;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.elvevo.app.models.requests.Interface119Request;
import com.elvevo.app.models.response.Interface119Response;

public class CouponGuestBuyPresenter extends BasePresenter {

    public CouponGuestBuyPresenter(com.raltevo.android.vhbuildertools.Sf.b view) {
        super(view);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError serviceError, Object requestData) {
        ErrorDialogHandler.getInstance().showServiceError(serviceError, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object requestData) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T data, Object requestData) {
        // Only INTERFACE_119 is handled; a response for any other id is ignored without error.
        switch (interfaceId) {
            case INTERFACE_119:
                Interface119Response response = (Interface119Response) data;
                com.elvevo.app.fragments.benefits.coupon_guest_buy.CouponGuestBuyPresenter fragment = getBuyFragment();
                fragment.handleResponse(response);
                break;
        }
    }

    protected com.elvevo.app.fragments.benefits.coupon_guest_buy.CouponGuestBuyPresenter getBuyFragment() {
        // The cast assumes the view given to the constructor is the fragment-side presenter type;
        // any other view throws ClassCastException here.
        return (com.elvevo.app.fragments.benefits.coupon_guest_buy.CouponGuestBuyPresenter) getView();
    }

    public void sendInterface119(Interface119Request request) {
        GsonRequest gsonRequest = ServiceRequests.requestInterface119(getRequestTag(), getScreen(), request);
        RequestManager.getInstance().enqueueRequest(gsonRequest, InterfaceId.INTERFACE_119);
    }
}
