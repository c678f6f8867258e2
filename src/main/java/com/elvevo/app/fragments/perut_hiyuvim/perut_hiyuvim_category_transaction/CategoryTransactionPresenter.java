/*
 * Presenter for the category transaction screen. It sends three requests through a
 * CategoryTransactionApi: the transactions list, details for a category, and a summary for a
 * category and split plan. It routes each reply to the attached CategoryTransactionView. Each
 * reply handler checks l(); when it returns true the reply is handled and its pending slot
 * cleared, otherwise the reply is parked in that slot. replayPendingResponses, called with false,
 * passes every parked reply back through its handler, where it is shown or parked again. System
 * errors open the shared ErrorDialogHandler dialog instead of reaching the view.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_category_transaction;

import com.raltevo.android.vhbuildertools.api.CategoryTransactionApi;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface406Request;
import com.elvevo.app.models.requests.Interface470Request;
import com.elvevo.app.models.requests.Interface656Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface406Response;
import com.elvevo.app.models.response.Interface470Response;
import com.elvevo.app.models.response.Interface656Response;

public class CategoryTransactionPresenter extends com.raltevo.android.vhbuildertools.Sf.b {
    /**
     * One parked reply per request type. A newer reply of the same type overwrites an older
     * unshown one, so only the latest is ever replayed.
     */
    private Interface406Response pendingTransactionsResponse;
    private Interface470Response pendingDetailsResponse = null;
    private Interface656Response pendingSummaryResponse;

    public CategoryTransactionPresenter(String id) {
        super(id);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.PERUT_HIYUVIM_CATEGORY_TRANSACTION;
    }

    @Override
    protected void replayPendingResponses(boolean isVisible) {
        if (!isVisible) {
            if (pendingTransactionsResponse != null) {
                handleTransactionsResponse(pendingTransactionsResponse);
            }

            if (pendingDetailsResponse != null) {
                handleDetailsResponse(pendingDetailsResponse);
            }

            if (pendingSummaryResponse != null) {
                handleSummaryResponse(pendingSummaryResponse);
            }
        }
    }

    /**
     * The cast relies on the request module being the CategoryTransactionApi returned by
     * createRequestModule.
     */
    protected CategoryTransactionApi getTransactionApi() {
        return (CategoryTransactionApi) getRequestModule();
    }

    /**
     * Callers reach this only inside an l() check: the three handlers and loadTransactions.
     */
    protected CategoryTransactionView getTransactionView() {
        return (CategoryTransactionView) getAttachedView();
    }

    @Override
    protected CategoryTransactionApi createRequestModule() {
        return new CategoryTransactionApi(this);
    }

    public void handleTransactionsResponse(Interface406Response response) {
        if (l()) {
            // The slot is cleared before the error checks, so an error reply is consumed here
            // rather than kept for a later replay.
            pendingTransactionsResponse = null;
            // A redirect returns without telling the view. The details and summary handlers
            // instead pass a redirect's result code to showError.
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(),false);
                }
                return;
            }

            getTransactionView().showTransactions(response);
        } else {
            pendingTransactionsResponse = response;
        }
    }

    public void handleDetailsResponse(Interface470Response response) {
        if (l()) {
            pendingDetailsResponse = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError())
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(),false);
                else
                    getTransactionView().showError(response.getResult());
                return;
            }

            getTransactionView().showDetails(response.getDO());
        } else {
            pendingDetailsResponse = response;
        }
    }

    public void handleSummaryResponse(Interface656Response response) {
        if (l()) {
            pendingSummaryResponse = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError())
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(),false);
                else
                    getTransactionView().showError(response.getResult());
                return;
            }

            getTransactionView().showSummary(response);
        } else {
            pendingSummaryResponse = response;
        }
    }

    public void loadTransactions() {
        // The loading state is shown only when l() is true, but the request is built and sent
        // either way.
        if (l()) {
            getTransactionView().showLoading();
        }
        Interface406Request request = new Interface406Request();
        getTransactionApi().fetchTransactions(request);
    }

    /**
     * Unlike loadTransactions, no loading state is shown before this request is sent; the same
     * holds for loadSummary.
     */
    public void loadDetails(String categoryId) {
        Interface470Request request = new Interface470Request(categoryId);
        getTransactionApi().fetchDetails(request);
    }

    public void loadSummary(String categoryId, String splitPlan) {
        Interface656Request request = new Interface656Request(categoryId, splitPlan);
        getTransactionApi().fetchSummary(request);
    }

    /**
     * showError receives only the result code of a redirect reply from the details or summary
     * handlers.
     */
    public interface CategoryTransactionView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
        void showTransactions(Interface406Response response);

        void showDetails(Interface470Response.DO details);

        void showError(BaseResponse.CR resultCode);

        void showSummary(Interface656Response response);
    }
}
