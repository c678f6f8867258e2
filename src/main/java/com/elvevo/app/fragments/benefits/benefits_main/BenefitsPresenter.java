/*
 * Sends the my-benefits (Interface115) and calculation (Interface437) requests through a request
 * module created with this presenter, and turns each response into one view callback. Results go
 * to the attached BenefitsView only while l() returns true; otherwise the latest response of each
 * kind is held and replayed by replayPendingResponses(false). System errors and redirects are
 * reported separately from non-success statuses for my-benefits data, but both go to onError for
 * the calculation.
 */
package com.elvevo.app.fragments.benefits.benefits_main;

import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface115Request;
import com.elvevo.app.models.requests.Interface437Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO115;
import com.elvevo.app.models.response.Interface115Response;
import com.elvevo.app.models.response.Interface437Response;

public class BenefitsPresenter extends b {

    public BenefitsPresenter(String tag) {
        super(tag);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.BENEFITS;
    }

    protected com.raltevo.android.vhbuildertools.benefits.BenefitsPresenter getRequester() {
        return (com.raltevo.android.vhbuildertools.benefits.BenefitsPresenter) getRequestModule();
    }

    protected BenefitsView getBenefitsView() {
        return (BenefitsView) getAttachedView();
    }

    @Override
    protected com.raltevo.android.vhbuildertools.benefits.BenefitsPresenter createRequestModule() {
        return new com.raltevo.android.vhbuildertools.benefits.BenefitsPresenter(this);
    }

    /**
     * Nothing is delivered when onResume is true; held responses stay until a call with false.
     */
    @Override
    protected void replayPendingResponses(boolean onResume) {
        // When not resuming, held results are handed over, and then their fields are
        // cleared.
        if (!onResume) {
            // Deliver a benefits result that arrived while the view was detached
            if (pendingMyBenefits != null) {
                Interface115Response held = pendingMyBenefits;
                // Cleared before the call, so if l() is still false and onBenefitsResponse holds
                // the response again, it is kept.
                pendingMyBenefits = null;
                onBenefitsResponse(held);
            }
            // Deliver a calculation result that arrived while the view was detached
            if (pendingPinukim != null) {
                onPinukimResponse(pendingPinukim);
                pendingPinukim = null;
            }
        }
    }

    private Interface115Response pendingMyBenefits;
    public void onBenefitsResponse(Interface115Response response) {
        if (l()) {
            pendingMyBenefits = null;
            // A system error or redirect goes to onTransferError. Otherwise the Gen status decides
            // between onBenefitsLoaded and onGenError, so exactly one view callback runs per
            // delivered response.
            if (!response.isSystemError() && !response.isRedirect()) {
                if (response.getData().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                    getBenefitsView().onBenefitsLoaded(response);
                } else {
                    getBenefitsView().onGenError(response.getData().getGen());
                }
            } else {
                getBenefitsView().onTransferError(response.getResult());
            }
        } else {
            // Only the latest response is held; an earlier held one is dropped.
            pendingMyBenefits = response;
        }
    }

    /**
     * The view's loading hook runs only while l() returns true, but the request is sent either
     * way.
     */
    public void requestMyBenefits() {
        // showLoading() is called only while l() holds, but the request is always sent.
        if (l()) {
            getBenefitsView().showLoading();
        }
        Interface115Request request = new Interface115Request();
        getRequester().requestInterface115(request);
    }

    private Interface437Response pendingPinukim;
    public void onPinukimResponse(Interface437Response response) {
        if (l()) {
            pendingPinukim = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                // Both a non-success status and a system error or redirect end in onError with the
                // response's result.
                if (response.getBody().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                    getBenefitsView().onPinukimLoaded(response);
                } else {
                    getBenefitsView().onError(response.getResult());
                }
            } else {
                getBenefitsView().onError(response.getResult());
            }
        } else {
            // Kept until replayPendingResponses(false) delivers it. A newer response replaces it.
            pendingPinukim = response;
        }
    }

    public void requestPinukimCalculation() {
        if (l()) {
            getBenefitsView().showLoading();
        }
        Interface437Request request = new Interface437Request();
        getRequester().requestInterface437(request);
    }

    /**
     * Callbacks the presenter drives; the success callbacks receive the whole response, and the
     * error callbacks receive only its result code or Gen block.
     */
    public interface BenefitsView extends b.b_2 {
        void onBenefitsLoaded(Interface115Response response);

        void onError(BaseResponse.CR result);

        void onPinukimLoaded(Interface437Response response);

        void onGenError(DO115.Gen gen);

        void onTransferError(BaseResponse.CR result);
    }
}
