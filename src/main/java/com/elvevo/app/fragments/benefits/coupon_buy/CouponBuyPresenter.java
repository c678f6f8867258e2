/*
 * Connects the coupon buy view to a request module. sendCouponRequest builds an
 * Interface119Request and passes it to loadCoupons, and handleResponse routes the result to the
 * view. When l() is false, the response is stored in pendingResponse and replayed later by
 * replayPendingResponses; only the most recent stored response is kept.
 */
package com.elvevo.app.fragments.benefits.coupon_buy;

import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface119Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface119Response;

public class CouponBuyPresenter extends com.raltevo.android.vhbuildertools.Sf.b {
    // Response held until the view is attached again
    private Interface119Response pendingResponse;

    public CouponBuyPresenter(String paramString) {
        super(paramString);
    }

    /**
     * Casts the module built by createRequestModule, which is constructed with this presenter.
     */
    protected com.raltevo.android.vhbuildertools.coupon.CouponBuyPresenter getRequestPresenter() {
        return (com.raltevo.android.vhbuildertools.coupon.CouponBuyPresenter) getRequestModule();
    }

    protected CouponBuyView getCouponView() {return (CouponBuyView) getAttachedView();}

    @Override
    public ScreenFactory.Screen getScreen() {return ScreenFactory.Screen.BENEFITS_COUPON_BUY;}

    @Override
    protected void replayPendingResponses(boolean paramBoolean) {
        // Replays only when the flag is false and a response is held.
        if (!paramBoolean && (this.pendingResponse != null)) {
            handleResponse(this.pendingResponse);
            this.pendingResponse = null;
        }
    }

    @Override
    protected com.raltevo.android.vhbuildertools.coupon.CouponBuyPresenter createRequestModule() {
        return new com.raltevo.android.vhbuildertools.coupon.CouponBuyPresenter(this);
    }

    public void handleResponse(Interface119Response paramInterface119Response) {
        if (l()) {
            this.pendingResponse = null;

            // A system error or a redirect goes to showError with the response's result; anything
            // else goes to onCouponResponse.
            if (!paramInterface119Response.isSystemError() && !paramInterface119Response.isRedirect()) {

                getCouponView().onCouponResponse(paramInterface119Response);

            } else {
                getCouponView().showError(paramInterface119Response.getResult());
            }
        } else {
            this.pendingResponse = paramInterface119Response;
        }
    }

    public void sendCouponRequest(String paramString1, String paramString2, String paramString3,
                                  String paramString4, String paramString5, int couponType,
                                  String mailFlag, int quan, String guestZip) {

        // showLoading is called only when l() is true, but the request is sent either way.
        if (l()) {
            getCouponView().showLoading();
        }

        // Arguments are passed to Interface119Request in the same order they are received.
        getRequestPresenter().loadCoupons(
                new Interface119Request(paramString1, paramString2, paramString3, paramString4,
                        paramString5, couponType, mailFlag, quan, guestZip));
    }

    /**
     * Callbacks the presenter uses to deliver a successful coupon response or an error result.
     */
    public interface CouponBuyView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
        void onCouponResponse(Interface119Response paramInterface119Response);

        void showError(BaseResponse.CR cr);
    }
}
