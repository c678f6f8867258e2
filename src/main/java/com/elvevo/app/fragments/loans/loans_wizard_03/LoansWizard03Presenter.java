/*
 * Connects the loan wizard step 3 view with the Interface411 request module. submitLoanRequest
 * sends the request, and handleLoanResponse routes the answer to onLoanResult, to
 * ErrorDialogHandler for system errors, or to onErrorResponse for redirects. While l() is false
 * the answer is held in pendingResponse, and replayPendingResponses delivers it once called with
 * isLoading false.
 */
package com.elvevo.app.fragments.loans.loans_wizard_03;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface411Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface411Response;

public class LoansWizard03Presenter extends b {

    /**
     * Holds at most one undelivered response; a newer one arriving while l() is false overwrites
     * it.
     */
    private Interface411Response pendingResponse;

    public LoansWizard03Presenter(String initiatorTag) {
        super(initiatorTag);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.LOANS_WIZARD_03;
    }

    @Override
    protected void replayPendingResponses(boolean isLoading) {
        // The field is cleared before handling, so the same response is not delivered twice. If
        // l() is still false, handleLoanResponse simply stores it again.
        if (!isLoading && pendingResponse != null) {
            Interface411Response response = pendingResponse;
            pendingResponse = null;
            handleLoanResponse(response);
        }
    }

    /**
     * Casts the base class's request module, which createRequestModule builds as an
     * Interface411Presenter bound to this presenter.
     */
    protected com.raltevo.android.vhbuildertools.loans4.Interface411Presenter getService() {
        return (com.raltevo.android.vhbuildertools.loans4.Interface411Presenter) getRequestModule();
    }

    protected LoansWizard03View getView() {
        return (LoansWizard03View) getAttachedView();
    }

    @Override
    protected com.raltevo.android.vhbuildertools.loans4.Interface411Presenter createRequestModule() {
        return new com.raltevo.android.vhbuildertools.loans4.Interface411Presenter(this);
    }

    /**
     * When l() is false, the response is stored for replayPendingResponses() rather than dropped. System errors go to
     * ErrorDialogHandler.getInstance() without touching the view, and redirects go to onErrorResponse.
     */
    public void handleLoanResponse(Interface411Response response) {
        if (!l()) {
            pendingResponse = response;
            return;
        }

        pendingResponse = null;

        // A system error wins over a redirect: a response flagged as both goes to
        // ErrorDialogHandler.
        if (!response.isSystemError() && !response.isRedirect()) {
            getView().onLoanResult(response);
        } else if (response.isSystemError()) {
            ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
        } else {
            getView().onErrorResponse(response.getResult());
        }
    }

    public void submitLoanRequest(boolean continueFlow) {
        // The request is sent even when l() is false; only the showLoading call is skipped.
        if (l()) {
            getView().showLoading();
        }
        // continueFlow goes into Interface411Request unchanged; LoansWizard03Fragment always
        // passes true.
        getService().requestInterface411(new Interface411Request(continueFlow));
    }

    /**
     * The presenter calls these only after checking that l() is true.
     */
    public interface LoansWizard03View extends b.b_2 {

        void onLoanResult(Interface411Response response);

        void onErrorResponse(BaseResponse.CR errorCode);
    }
}
