/*
 * Connects the benefit pass screen to its request module. requestBenefitPass and
 * requestProfileTakanon build Interface121Request and Interface372Request objects and hand them to
 * the module created in createRequestModule. Responses come back through deliverPassResponse and
 * deliverProfileResponse. These send system errors and redirects to onServiceError and every other
 * response to onPassCreated or onProfileTakanonLoaded.
 */
package com.elvevo.app.fragments.benefits.benefit_pass;

import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface121Request;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface121Response;
import com.elvevo.app.models.response.Interface372Response;

/**
 * Sends requests through D6.BenefitPassRequests and hands responses to the view. While l() is false, each response
 * type is kept in a single slot, and a newer response replaces an older one.
 */
public class BenefitPassPresenter extends b {

    /**
     * Slot for a pass response that arrived while l() was false; null when nothing is waiting.
     */
    private Interface121Response pendingPassResponse;
    private Interface372Response pendingProfileResponse;

    public BenefitPassPresenter(String screenTag) {
        super(screenTag);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.BENEFIT_PASS;
    }

    /**
     * Callbacks the fragment implements. Each one receives a response only after the system-error
     * and redirect check.
     */
    public interface BenefitPassView extends b.b_2 {

        void onPassCreated(Interface121Response interface121Response);

        void onServiceError(BaseResponse.CR resultCode);

        void onProfileTakanonLoaded(Interface372Response interface372Response);
    }

    // Delivers responses that were kept while no view was attached
    @Override
    protected void replayPendingResponses(boolean active) {
        // Acts only when active is false. The profile response is replayed before the pass
        // response, and each slot is set to null after its delivery call.
        if (!active) {
            if (pendingProfileResponse != null) {
                deliverProfileResponse(pendingProfileResponse);
                pendingProfileResponse = null;
            }
            if (pendingPassResponse != null) {
                deliverPassResponse(pendingPassResponse);
                pendingPassResponse = null;
            }
        }
    }

    protected com.raltevo.android.vhbuildertools.D6.BenefitPassRequests getRequestManager() {
        return (com.raltevo.android.vhbuildertools.D6.BenefitPassRequests) getRequestModule();
    }

    protected BenefitPassView getBenefitView() {
        return (BenefitPassView) getAttachedView();
    }

    @Override
    protected com.raltevo.android.vhbuildertools.D6.BenefitPassRequests createRequestModule() {
        return new com.raltevo.android.vhbuildertools.D6.BenefitPassRequests(this);
    }

    public void deliverPassResponse(Interface121Response pass) {
        // When l() is true the slot is cleared and the response is routed, and a system error or
        // redirect passes getResult() to onServiceError.
        if (l()) {
            pendingPassResponse = null;
            if (pass.isSystemError() || pass.isRedirect()) {
                getBenefitView().onServiceError(pass.getResult());
            } else {
                getBenefitView().onPassCreated(pass);
            }
        } else {
            pendingPassResponse = pass;
        }
    }

    public void deliverProfileResponse(Interface372Response profile) {
        if (l()) {
            pendingProfileResponse = null;
            if (profile.isSystemError() || profile.isRedirect()) {
                getBenefitView().onServiceError(profile.getResult());
            } else {
                getBenefitView().onProfileTakanonLoaded(profile);
            }
        } else {
            pendingProfileResponse = profile;
        }
    }

    /**
     * The fragment passes the recipient number as the first argument and empty strings for the
     * other three. showLoading is called only when l() returns true, but the request is sent
     * either way.
     */
    public void requestBenefitPass(String p_device_id_str, String p_device_data_str, String p_benefit_code, String p_benefit_code_id) {
        if (l()) {
            getBenefitView().showLoading();
        }
        getRequestManager().j(new Interface121Request(p_device_id_str, p_device_data_str, p_benefit_code, p_benefit_code_id));
    }

    /**
     * The code goes into Interface372Request unchanged, and the fragment passes 9.
     */
    public void requestProfileTakanon(int code) {
        if (l()) {
            getBenefitView().showLoading();
        }
        getRequestManager().k(new Interface372Request(code));

    }
}
