/*
 * Presenter for the pass-id screen. submitPass builds an Interface121Request and hands it to the
 * BenefitPassIdRequests module. handleResponse routes an Interface121Response to the attached
 * BenefitPassIdView, or keeps it in the response field until replayPendingResponses hands it on.
 */
package com.elvevo.app.fragments.benefits.benefit_pass_id;

import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface121Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface121Response;

public class BenefitPassIdPresenter extends b {

    /**
     * Holds at most one undelivered response, and a newer one overwrites it.
     */
    private Interface121Response response;

    public BenefitPassIdPresenter(String logTag) {
        super(logTag);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.BENEFIT_PASS_ID;
    }

    // Delivers a response that arrived while no view was attached
    @Override
    protected void replayPendingResponses(boolean isActive) {
        if (!isActive) {
            if (response != null) {
                handleResponse(response);
                response = null;
            }
        }
    }

    @Override
    protected com.raltevo.android.vhbuildertools.E6.BenefitPassIdRequests createRequestModule() {
        return new com.raltevo.android.vhbuildertools.E6.BenefitPassIdRequests(this);
    }

    protected com.raltevo.android.vhbuildertools.E6.BenefitPassIdRequests getRequestManager() {
        // The cast relies on the request module being the BenefitPassIdRequests built in
        // createRequestModule.
        return (com.raltevo.android.vhbuildertools.E6.BenefitPassIdRequests) getRequestModule();
    }

    protected BenefitPassIdView getView() {
        return (BenefitPassIdView) getAttachedView();
    }

    /**
     * The view is called only when l() is true. A response that is neither a system error nor a
     * redirect goes to onSuccess, and anything else goes to onError with its result part. When l()
     * is false the response is stored for replay instead.
     */
    public void handleResponse(Interface121Response response) {
        if (l()) {
            this.response = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().onSuccess(response);
            } else {
                getView().onError(response.getResult());
            }
        } else {
            this.response = response;
        }
    }

    /**
     * The view's showLoading is called only when l() is true. The request is sent either way.
     */
    public void submitPass(String adminNumber, String name, String idNumber, String documentType){
        if(l()){
            getView().showLoading();
        }
        getRequestManager().j(new Interface121Request(adminNumber, name, idNumber, documentType));
    }

    /**
     * Implemented by BenefitPassIdFragment, which returns itself from getPresenterView.
     */
    public interface BenefitPassIdView extends b.b_2 {
        void onSuccess(Interface121Response response);
        void onError(BaseResponse.CR error);
    }
}
