/*
 * Sends the guest coupon order and passes the result back to the fragment. submitOrder packs the
 * form values into an Interface119Request and hands it to the request module. handleResponse takes
 * a reply and routes system errors and redirects to onServiceError, and everything else to
 * onPurchaseResponse. When l() returns false, the reply is kept in pendingResponse, and
 * replayPendingResponses later passes it to handleResponse.
 */
package com.elvevo.app.fragments.benefits.coupon_guest_buy;

import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface119Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface119Response;

public class CouponGuestBuyPresenter extends com.raltevo.android.vhbuildertools.Sf.b {

    //A response received while no view was attached. It is held here and delivered from onActiveChanged.
    private Interface119Response pendingResponse;

    public CouponGuestBuyPresenter(String screenId) { super(screenId); }

    /**
     * **************************************************************************************************
     * VIEW INTERFACE
     * **************************************************************************************************
     */

    public interface CouponGuestBuyView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
        /**
         * Handle the purchase response
         * @param data Response data
         */
        void onPurchaseResponse(Interface119Response data);

        void onServiceError(BaseResponse.CR resultCode);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.COUPON_GUEST_BUY;
    }

    /**
     * Casts whatever getAttachedView returns. In this class it is called only after l() has
     * returned true.
     */
    protected CouponGuestBuyView getView() {
        return (CouponGuestBuyView)getAttachedView();
    }

    @Override
    protected void replayPendingResponses(boolean active) {
        // Acts only when active is false and a response is stored. The response goes through
        // handleResponse, and the field is cleared afterwards.
        if(!active && pendingResponse != null)
        {
           handleResponse(pendingResponse);
            pendingResponse = null;
        }
    }

    /**
     * **************************************************************************************************
     * INTERACTOR INTERFACE
     * **************************************************************************************************
     */

    protected com.raltevo.android.vhbuildertools.coupons.CouponGuestBuyPresenter getInteractor() { return (com.raltevo.android.vhbuildertools.coupons.CouponGuestBuyPresenter)getRequestModule(); }
    /**
     * The request module is built with this presenter as its argument, and getInteractor casts
     * getRequestModule back to that type.
     */
    @Override
    protected com.raltevo.android.vhbuildertools.coupons.CouponGuestBuyPresenter createRequestModule() { return new com.raltevo.android.vhbuildertools.coupons.CouponGuestBuyPresenter(this); }

    //Send Interface 119 request
    public void submitOrder(String couponId, String idNumber, String email, String phone, String creditCardNumber, int creditCheckType, String savePaymentDetails, int amount, String paymentType)
    {
        // showLoading is called only when l() returns true, but the request is sent in either
        // case.
        if(l())
            getView().showLoading();

        getInteractor().sendInterface119(new Interface119Request(couponId, idNumber, email, phone, creditCardNumber, creditCheckType, savePaymentDetails, amount, paymentType));
    }

    /**
     * **************************************************************************************************
     * INTERACTOR HANDLING
     * **************************************************************************************************
     */

    public void handleResponse(Interface119Response data)
    {
        // With l() false, the reply is stored, replacing any earlier one, and nothing reaches the
        // view.
        if(!l()) {
            pendingResponse = data;
            return;
        }
        pendingResponse = null;

        // isSystemError or isRedirect sends data.getResult() to onServiceError. Any other
        // response, failure result types included, goes to onPurchaseResponse, which checks those
        // result types itself.
        if(data.isSystemError() || data.isRedirect()) // Connection / Technical Error received
            getView().onServiceError(data.getResult());
        else // Response successfully received
            getView().onPurchaseResponse(data);
    }
}
