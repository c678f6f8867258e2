/*
 * Presenter for the coupon purchase screen that sends the interface 119 request and hands the
 * parsed result to its view. loadCoupons builds the request with the presenter's tag and screen
 * and queues it on the shared RequestManager, which then calls back onResponse, onError or
 * onConnectivityError. Successful 119 responses reach the view's handleResponse. Both kinds of
 * failure go straight to the shared ErrorDialogHandler, not to the view.
 */
package com.raltevo.android.vhbuildertools.coupon;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.api.ServiceRequests;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface119Request;
import com.elvevo.app.models.response.Interface119Response;

public class CouponBuyPresenter extends BasePresenter {
    public CouponBuyPresenter(com.raltevo.android.vhbuildertools.Sf.b baseView) {
        super(baseView);
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError error, Object data) {
        ErrorDialogHandler.getInstance().showServiceError(error, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object data) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object data) {
        // Only INTERFACE_119 is handled; a response for any other id is ignored and the view is
        // not told.
        switch (interfaceId) {
            case INTERFACE_119:
                Interface119Response couponListResponse =(Interface119Response)response;
                getView().handleResponse(couponListResponse);
                break;
        }
    }

    /**
     * Narrows the base view to the type that has handleResponse; a view of any other type makes
     * this cast throw ClassCastException.
     */
    protected com.elvevo.app.fragments.benefits.coupon_buy.CouponBuyPresenter getView() {
        return (com.elvevo.app.fragments.benefits.coupon_buy.CouponBuyPresenter) super.getView();
    }

    public void loadCoupons(Interface119Request requestBody) {
        GsonRequest gsonRequest =  ServiceRequests.requestInterface119(getTag(), getScreen(), requestBody);
        RequestManager.getInstance().enqueueRequest(gsonRequest,InterfaceId.INTERFACE_119);
    }
}
