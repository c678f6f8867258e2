/*
 * Sends the category transactions screen's requests and routes their answers back: each fetch
 * method builds a request with this module's request tag and screen and enqueues it under its
 * interface id, and onResponse switches on that id to cast the response and hand it to the
 * presenter's handler for that kind. Service and connectivity errors skip the presenter and go to
 * the shared error dialogs. The view given to the constructor must be a
 * CategoryTransactionPresenter, since getPresenter casts it.
 */
package com.raltevo.android.vhbuildertools.api;

import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.presenter.BasePresenter;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_category_transaction.CategoryTransactionPresenter;
import com.elvevo.app.models.requests.Interface406Request;
import com.elvevo.app.models.requests.Interface470Request;
import com.elvevo.app.models.requests.Interface656Request;
import com.elvevo.app.models.response.Interface406Response;
import com.elvevo.app.models.response.Interface470Response;
import com.elvevo.app.models.response.Interface656Response;

/**
 * Request module of the category transactions screen (CategoryTransactionPresenter.createRequestModule()): sends 406
 * (the transactions), 470 (a transaction's details) and 656 (a document summary) and routes each
 * response back to the presenter's handler of that kind.
 */
public class CategoryTransactionApi extends BasePresenter {

    public CategoryTransactionApi(com.raltevo.android.vhbuildertools.Sf.b presenter) {
        super(presenter);
    }

    protected CategoryTransactionPresenter getPresenter() {
        // Throws ClassCastException when the view given to the constructor is of another type.
        return (CategoryTransactionPresenter) getView();
    }

    @Override
    public void onError(ScreenFactory.Screen screen, InterfaceId interfaceId, VolleyError serviceError, Object sender) {
        // Every interface's error shows the same dialog; the screen and sender are not used.
        ErrorDialogHandler.getInstance().showServiceError(serviceError, false);
    }

    @Override
    public void onConnectivityError(ScreenFactory.Screen screen, InterfaceId interfaceId, Object sender) {
        ErrorDialogHandler.getInstance().showNoInternetDialog(false);
    }

    @Override
    public <T> void onResponse(ScreenFactory.Screen screen, InterfaceId interfaceId, T response, Object sender) {
        switch (interfaceId) {
            case INTERFACE_406:
                // The cast matches the class the request for this interface id was built to read.
                getPresenter().handleTransactionsResponse((Interface406Response) response);
                break;
            case INTERFACE_470:
                getPresenter().handleDetailsResponse((Interface470Response) response);
                break;
            case INTERFACE_656:
                getPresenter().handleSummaryResponse((Interface656Response) response);
                break;
            // Answers of any other interface id are dropped.
            default:
                break;
        }
    }

    public void fetchTransactions(Interface406Request request) {
        // 406 has its own builder; 470 and 656 go through the generic builder, which takes the
        // response class to read the answer as.
        RequestManager.getInstance().enqueueRequest(
                ServiceRequests.requestInterface406(getRequestTag(), getScreen(), request), InterfaceId.INTERFACE_406);
    }

    public void fetchDetails(Interface470Request request) {
        RequestManager.getInstance().enqueueRequest(
                ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), request, InterfaceId.INTERFACE_470,
                        Interface470Response.class), InterfaceId.INTERFACE_470);
    }

    public void fetchSummary(Interface656Request request) {
        RequestManager.getInstance().enqueueRequest(
                ServiceRequests.buildRequestAs(getRequestTag(), getScreen(), request, InterfaceId.INTERFACE_656,
                        Interface656Response.class), InterfaceId.INTERFACE_656);
    }
}
