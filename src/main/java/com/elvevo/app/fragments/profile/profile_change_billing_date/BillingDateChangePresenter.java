/*
 * Presenter for the billing-date change screen. requestChange sends a card index and billing day
 * through a BillingDateRequestHelper built around this presenter, and handleResponse passes the
 * reply to the attached view. When l() is false, a reply is held in pendingResponse, and
 * replayPendingResponses hands it back to handleResponse later. Replies go one of three ways:
 * system errors to the shared error dialog, redirects to onServiceError, and all others to
 * onChangeSuccess.
 */
package com.elvevo.app.fragments.profile.profile_change_billing_date;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.requests.BillingDateRequestHelper;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface436Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface436Response;

public class BillingDateChangePresenter extends com.raltevo.android.vhbuildertools.Sf.b {


    /**
     * Holds at most one reply that came in while l() was false; a newer reply overwrites an older
     * one.
     */
    private Interface436Response pendingResponse;


    public BillingDateChangePresenter(String tag) {
        super(tag);
    }

    public interface BillingDateChangeView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
        void onServiceError(BaseResponse.CR code);

        void onChangeSuccess(Interface436Response response);

    }


    /**
     * Passes a held reply to handleResponse once and then drops it, so the same reply is not
     * delivered again on a later replay.
     */
    @Override
    protected void replayPendingResponses(boolean restored) {
        if (this.pendingResponse == null) {
            return;
        }
        this.handleResponse(this.pendingResponse);
        this.pendingResponse = null;
    }


    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.PROFILE_CHANGE_BILLING_DATE;
    }



    @Override
    protected BillingDateRequestHelper createRequestModule() {
        return new BillingDateRequestHelper(this);
    }



    protected BillingDateRequestHelper getRequestHelper() {
        return (BillingDateRequestHelper) getRequestModule();
    }

    protected BillingDateChangeView getViewListener() {
        return (BillingDateChangeView) getAttachedView();
    }

    /**
     * The system-error test comes first, so a reply that is both a system error and a redirect
     * shows the error dialog and never reaches onServiceError.
     */
    public void handleResponse(Interface436Response response) {
        if (!l()) {
            this.pendingResponse = response;
            return;
        }

        this.pendingResponse = null;
        if (response.isSystemError() || response.isRedirect()) {
            if (response.isSystemError()) {
                ErrorDialogHandler.getInstance().showResponseError(
                        response.getResult(),
                        false);
            } else {
                this.getViewListener().onServiceError(response.getResult());
            }
        } else {
            this.getViewListener().onChangeSuccess(response);
        }


    }

    /**
     * The request is sent even when l() is false; only showLoading is skipped, and the reply then
     * waits in pendingResponse.
     */
    public void requestChange(int cardId, int billingDay) {
        if (l()) {
            this.getViewListener().showLoading();
        }
        this.getRequestHelper().sendRequest(new Interface436Request(cardId, billingDay));
    }
}
