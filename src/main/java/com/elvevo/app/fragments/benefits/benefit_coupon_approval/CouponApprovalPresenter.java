package com.elvevo.app.fragments.benefits.benefit_coupon_approval;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface372Response;

/**
 * Holds at most one undelivered response. While l() is false, handleResponse stores the latest
 * response, replacing any earlier one, and replayPendingResponses() replays it.
 */
public class CouponApprovalPresenter extends b {

    @Override
    protected void replayPendingResponses(boolean isOnView) {
        // Replays the stored response through handleResponse and then clears the field. It only
        // does so when isOnView is false and a response is waiting.
        if (!isOnView && pendingResponse != null) {
            handleResponse(pendingResponse);
            pendingResponse = null;
        }
    }

    public interface CouponApprovalView extends b.b_2 {
        void showError(BaseResponse.CR result);
        void showCoupon(Interface372Response response);
    }

    @Override
    protected com.raltevo.android.vhbuildertools.y6.CouponApprovalRequests createRequestModule() {
        return new com.raltevo.android.vhbuildertools.y6.CouponApprovalRequests(this);
    }

    protected com.raltevo.android.vhbuildertools.y6.CouponApprovalRequests getApi() {
        return (com.raltevo.android.vhbuildertools.y6.CouponApprovalRequests) getRequestModule();
    }

    public CouponApprovalPresenter(String tag) {
        super(tag);
    }

    protected CouponApprovalView getView() {
        return (CouponApprovalView) getAttachedView();
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.BENEFIT_COUPON_APPROVAL;
    }

    private Interface372Response pendingResponse;

    /**
     * Delivery order: a response with neither flag goes to showCoupon, a system error goes to
     * ErrorDialogHandler.getInstance().showResponseError(..., false), and a redirect goes to showError.
     */
    public void handleResponse(Interface372Response response) {
        if (l()) {
            pendingResponse = null;
            if (!response.isSystemError() && !response.isRedirect())
                getView().showCoupon(response);
            else if (response.isSystemError())
                ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
            else
                getView().showError(response.getResult());
        } else
            pendingResponse = response;
    }

    /**
     * showLoading() is only called while l() is true, but the request is sent either way.
     */
    public void requestCoupon(int pinukim) {
        if (l()) getView().showLoading();
        getApi().j(new Interface372Request(pinukim));
    }
}
