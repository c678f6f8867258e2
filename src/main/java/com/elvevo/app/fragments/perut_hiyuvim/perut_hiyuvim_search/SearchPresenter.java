/*
 * Sends six kinds of card-transaction requests through a PerutSearchPresenter request module and
 * routes each reply either to the attached SearchView or to the shared error dialog. Each request
 * method builds a request object and submits it, and the reply comes back later through the
 * matching on...Response method. When l() is false, a handler stores its reply in its own pending
 * field instead of showing it. replayPendingResponses, when called with isPaused false, passes the
 * stored replies back through the same handlers. Each pending field holds at most one reply, so a
 * newer reply of the same kind replaces an older one that was never shown.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuvim_search;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.raltevo.android.vhbuildertools.perut.PerutSearchPresenter;
import com.elvevo.app.models.requests.Interface382Request;
import com.elvevo.app.models.requests.Interface470Request;
import com.elvevo.app.models.requests.Interface515Request;
import com.elvevo.app.models.requests.Interface516Request;
import com.elvevo.app.models.requests.Interface517Request;
import com.elvevo.app.models.requests.Interface656Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface382Response;
import com.elvevo.app.models.response.Interface470Response;
import com.elvevo.app.models.response.Interface515Response;
import com.elvevo.app.models.response.Interface516Response;
import com.elvevo.app.models.response.Interface517Response;
import com.elvevo.app.models.response.Interface656Response;

public class SearchPresenter extends b {
    /**
     * There is one slot per reply kind, each null when nothing is waiting. A handler fills its
     * slot only while l() is false, and replay empties it.
     */
    private Interface382Response pendingTransactionsResponse = null;
    private Interface470Response pendingResponse470 = null;
    private Interface515Response pendingResponse515 = null;
    private Interface516Response pendingResponse516 = null;
    private Interface517Response pendingResponse517 = null;
    private Interface656Response pendingResponse656 = null;

    public SearchPresenter(String name) {
        super(name);
    }

    /**
     * showLoading is called on the view only when l() is true. requestDetails470 and requestDocument656
     * never call it.
     */
    public void requestTransactions(String fromDate, String toDate) {
        if (l()) {
            getSearchView().showLoading();
        }
        // Nothing is returned here. The reply arrives later through onTransactionsResponse, and
        // the two dates go in around the fixed 0 and true arguments.
        getRequester().submitInterface382(new Interface382Request(fromDate, 0, toDate, true));
    }

    public void requestDetails470(String transRow) {
        // Answered through onDetails470Response, where a redirect is reported with
        // showTransactionsError, the same view method used for the transaction list.
        Interface470Request request = new Interface470Request(transRow);
        getRequester().submitInterface470(request);
    }

    public void requestCards515(String month) {
        if (l()) {
            getSearchView().showLoading();
        }
        // A 515 reply reaches onCards515Response, one of the two handlers with an error method of
        // its own (showError515).
        getRequester().submitInterface515(new Interface515Request(month));
    }

    public void requestCredit516(String transRow) {
        if (l()) {
            getSearchView().showLoading();
        }
        // Answered through onCredit516Response, which hands the view only the reply's data object.
        // That is the same type SearchResultsAdapter.applyTag accepts.
        getRequester().submitInterface516(new Interface516Request(transRow));
    }

    public void requestCredit517(String transRow) {
        if (l()) {
            getSearchView().showLoading();
        }
        // Answered through onCredit517Response. Unlike 516, a redirect here goes to
        // showTransactionsError.
        getRequester().submitInterface517(new Interface517Request(transRow));
    }

    public void requestDocument656(String docId, String typeId) {
        Interface656Request request = new Interface656Request(docId, typeId);
        // Answered through onDocument656Response, which passes the whole response to
        // showDocument656 rather than its data object.
        getRequester().submitInterface656(request);
    }

    /**
     * Gets the screen associated with this presenter.
     *
     * @return The screen associated with this presenter.
     */
    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.PERUT_HIYUVIM_SEARCH;
    }


    protected PerutSearchPresenter getRequester() {
        // Casts to the same type that createRequestModule builds. If the two ever disagree, every
        // request method fails here with a ClassCastException.
        return (PerutSearchPresenter) getRequestModule();
    }

    /**
     * Gets the {@link SearchView} attached to this presenter.
     *
     * @return The view attached to this presenter.
     */
    protected SearchView getSearchView() {
        // The attached view must implement SearchView, or any handler that reaches the view throws
        // ClassCastException at this cast.
        return (SearchView) getAttachedView();
    }

    @Override
    protected PerutSearchPresenter createRequestModule() {
        // Built with this presenter as its argument; the return type must stay what getRequester
        // casts to.
        return new PerutSearchPresenter(this);
    }

    /**
     * Delivers the responses stored while l() was false once the view is started again (isPaused
     * false), through the same handlers. Each field is cleared before its handler runs.
     */
    @Override
    protected void replayPendingResponses(boolean isPaused) {
        // When isPaused is true nothing is replayed, and every stored reply stays in place for a
        // later call.
        if (!isPaused) {
            if (pendingTransactionsResponse != null) {
                Interface382Response response = pendingTransactionsResponse;
                // Clearing before the handler runs matters. If l() is still false inside the
                // handler, it stores the reply again, and clearing afterwards would erase that
                // fresh copy.
                pendingTransactionsResponse = null;
                onTransactionsResponse(response);
            }
            // Replies are replayed in this fixed order (382, 470, 515, 516, 517, 656), not in the
            // order they arrived.
            if (pendingResponse470 != null) {
                Interface470Response response = pendingResponse470;
                pendingResponse470 = null;
                onDetails470Response(response);
            }
            if (pendingResponse515 != null) {
                Interface515Response response = pendingResponse515;
                pendingResponse515 = null;
                onCards515Response(response);
            }
            if (pendingResponse516 != null) {
                Interface516Response response = pendingResponse516;
                pendingResponse516 = null;
                onCredit516Response(response);
            }
            if (pendingResponse517 != null) {
                Interface517Response response = pendingResponse517;
                pendingResponse517 = null;
                onCredit517Response(response);
            }
            if (pendingResponse656 != null) {
                Interface656Response response = pendingResponse656;
                pendingResponse656 = null;
                onDocument656Response(response);
            }
        }
    }

    /**
     * A general error takes priority over hasError and goes to ErrorDialogHandler.getInstance().l instead of the view. Other
     * errors go to onTransactionsError, and success to onTransactionsLoaded.
     */
    public void onTransactionsResponse(Interface382Response response) {
        // There are three outcomes. A system error goes to the dialog handler with false as the
        // second argument. A redirect that is not a system error goes to showTransactionsError.
        // Anything else is a success, handed to showTransactions as the whole response.
        if (l()) {
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getSearchView().showTransactionsError(response.getResult());
                }
            } else {
                getSearchView().showTransactions(response);
            }
        } else {
            // Stores the reply for replayPendingResponses. This handler does not touch its slot
            // when l() is true; replay empties the slot before calling in.
            pendingTransactionsResponse = response;
        }
    }

    public void onDetails470Response(Interface470Response response) {
        if (l()) {
            // Clearing here drops a stored 470 reply once a newer one is shown directly, so a
            // later replay cannot show the older reply.
            pendingResponse470 = null;
            // The system-error test comes first, so a reply that is both a system error and a
            // redirect goes only to the dialog handler.
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {

                    getSearchView().showTransactionsError(response.getResult());
                }
            } else {
                getSearchView().showDetails470(response.getDataObject());
            }
        } else {
            pendingResponse470 = response;
        }
    }

    public void onCards515Response(Interface515Response response) {
        if (l()) {
            pendingResponse515 = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {

                    // Only 515 and 516 have dedicated error methods; 382, 470, 517 and 656 all
                    // reuse showTransactionsError.
                    getSearchView().showError515(response.getResult());
                }
            } else {
                getSearchView().showCards515(response.getDataObject());
            }
        } else {
            pendingResponse515 = response;
        }
    }

    public void onCredit516Response(Interface516Response response) {
        if (l()) {
            pendingResponse516 = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {

                    getSearchView().showError516(response.getResult());
                }
            } else {
                // Success goes to the view method named like this handler, carrying the data
                // object only.
                getSearchView().onCredit516Response(response.getDataObject());
            }
        } else {
            pendingResponse516 = response;
        }
    }

    public void onCredit517Response(Interface517Response response) {
        if (l()) {
            pendingResponse517 = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {

                    getSearchView().showTransactionsError(response.getResult());
                }
            } else {
                getSearchView().onCredit517Response(response.getDataObject());
            }
        } else {
            pendingResponse517 = response;
        }
    }

    public void onDocument656Response(Interface656Response response) {
        if (l()) {
            pendingResponse656 = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {

                    getSearchView().showTransactionsError(response.getResult());
                }
            } else {
                getSearchView().showDocument656(response);
            }
        } else {
            pendingResponse656 = response;
        }
    }

    //View interface

    public interface SearchView extends b.b_2 {

        /**
         * Implemented by the attached view. Success and redirect results arrive here, while system
         * errors bypass this interface and go to ErrorDialogHandler.
         */
        void showTransactions(Interface382Response response);

        void showTransactionsError(BaseResponse.CR message);


        void showError515(BaseResponse.CR message);

        void showCards515(Interface515Response.DO dataObject);

        void showError516(BaseResponse.CR message);

        void onCredit516Response(Interface516Response.DO dataObject);

        void onCredit517Response(Interface517Response.DO dataObject);

        void showDetails470(Interface470Response.DO dataObject);

        void showDocument656(Interface656Response dataObject);
    }


}
