/*
 * Loan-screen ViewModel that sends backend requests through response caches and publishes their
 * outcomes as LiveData for the UI. Requests 411, 415, 434 and the raw-JSON 513 request set
 * `loading` to true, and each handler sets it back to false. A SUCCESS status goes to that
 * request's own LiveData and a FAIL status goes to `errorMessage`. The 503 request is driven by
 * load(), reload() and reset(); it uses `progressVisible` and `errorShown` instead of `loading`
 * and builds the panel lists. The `firstLoad` and `needsReset` flags are shared across calls and
 * decide what runs only once.
 */
package com.raltevo.android.vhbuildertools.loans2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.tagging.TagEvent;
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent;
import com.raltevo.android.vhbuildertools.loans.LoanPanel;
import com.raltevo.android.vhbuildertools.analytics2.EventTracker;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.requestcache.FlutterResponseCache;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.android.volley.VolleyError;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface411Request;
import com.elvevo.app.models.requests.Interface415Request;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.requests.Interface503Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface411Response;
import com.elvevo.app.models.response.Interface415Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface503Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoansViewModel extends ViewModel {

    /**
     * Fields built as SingleLiveEvent carry request results and errors, while the plain
     * MutableLiveData fields keep their latest value as screen state.
     */
    private final MutableLiveData<Interface434Response.DO> detailsDo = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> loading = new SingleLiveEvent<>();
    /**
     * Only the 503 flow writes progressVisible and errorShown (showInitialLoading,
     * handleInterface503, loansCallback); every other request uses `loading` instead.
     */
    private final MutableLiveData<Boolean> progressVisible = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> errorShown = new MutableLiveData<>();
    private final MutableLiveData<BaseResponse.CR> responseError = new SingleLiveEvent<>();
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<LoanPanel> highlightedPanel = new MutableLiveData<>();
    private final MutableLiveData<List<LoanPanel>> panelList = new MutableLiveData<>();
    private final MutableLiveData<List<LoanPanel>> panelItems = new SingleLiveEvent<>();
    private final MutableLiveData<Interface411Response> loansResponse = new SingleLiveEvent<>();
    private final MutableLiveData<String> mainJson = new SingleLiveEvent<>();
    private final MutableLiveData<Interface415Response> productResponse = new SingleLiveEvent<>();

    /**
     * Listener used only for the 503 request: onDataReady, which receives a VolleyError, and
     * onErrorResponse both hide the progress and set errorShown to true, so both failure paths
     * leave the screen in the same state.
     */
    private final GenericResponseCache.GenericResponseListener loansCallback = new GenericResponseCache.GenericResponseListener() {
        @Override
        public void onPrepare() {

        }

        @Override
        public void onDataReady(VolleyError error, InterfaceId interfaceId) {
            progressVisible.postValue(false);
            errorShown.postValue(true);
        }

        @Override
        public void onErrorResponse(BaseResponse.CR cr, InterfaceId interfaceId) {
            progressVisible.postValue(false);
            errorShown.postValue(true);
        }
    };

    /**
     * Shared listener for the 411, 415 and 434 requests: onDataReady clears `loading`, and
     * onErrorResponse forwards the error CR object to responseError.
     */
    private final GenericResponseCache.GenericResponseListener requestCallback = new GenericResponseCache.GenericResponseListener() {

        @Override
        public void onPrepare() {

        }

        @Override
        public void onDataReady(VolleyError error, InterfaceId interfaceId) {
            loading.postValue(false);
        }

        @Override
        public void onErrorResponse(BaseResponse.CR cr, InterfaceId interfaceId) {
            responseError.postValue(cr);
        }
    };

    /**
     * Same behaviour as requestCallback, but typed for FlutterResponseCache, which the 513 request
     * uses.
     */
    private final FlutterResponseCache.FlutterModuleListener jsonCallback = new FlutterResponseCache.FlutterModuleListener() {
        @Override
        public void onPrepare() {

        }

        @Override
        public void onDataReady(VolleyError error, InterfaceId interfaceId) {
            loading.postValue(false);
        }

        @Override
        public void onErrorResponse(BaseResponse.CR cr, InterfaceId interfaceId) {
            responseError.postValue(cr);
        }
    };

    /**
     * A single cache instance sends the 411, 415, 434 and 503 requests, each with its own typed
     * handler and listener.
     */
    private final GenericResponseCache logger = new GenericResponseCache("LoansViewModel");
    /**
     * Turned off by the first 503 response that has a panel, so populatePanels and appear tracking
     * run once per ViewModel; reset() does not turn it back on.
     */
    private boolean firstLoad = true;
    /**
     * Starts true, so the first load() shows progress; only reset() sets it again, and reload()
     * ignores it.
     */
    private boolean needsReset = true;

    public LiveData<Interface434Response.DO> getDetailsDo() {
        return detailsDo;
    }

    public LiveData<String> getTitle() {
        return title;
    }

    /**
     * Re-arms the initial progress and error state before loading, unlike reload().
     */
    public void reset() {
        needsReset = true;
        load();
    }

    public void requestInterface411() {
        loading.postValue(true);
        logger.sendRequest(
                new Interface411Request(false),
                InterfaceId.INTERFACE_411,
                Interface411Response.class,
                this::handleInterface411,
                requestCallback
        );
    }

    public void requestInterface415() {
        loading.postValue(true);
        logger.sendRequest(
                new Interface415Request(),
                InterfaceId.INTERFACE_415,
                Interface415Response.class,
                this::handleInterface415,
                requestCallback
        );
    }

    public void requestInterface434(int productId) {
        loading.postValue(true);
        Interface434Request interface434Request = new Interface434Request(productId);
        logger.sendRequest(
                interface434Request,
                InterfaceId.INTERFACE_434,
                Interface434Response.class,
                this::handleInterface434,
                requestCallback
        );
    }

    /**
     * Creates a new FlutterResponseCache on each call; the body reaches handleInterface513 as an
     * unparsed string under INTERFACE_513.
     */
    public void requestFlutterLoans() {
        loading.postValue(true);
        FlutterResponseCache cache = new FlutterResponseCache("flutter_loans_main");
        cache.sendRequest(
                new BaseRequest(),
                InterfaceId.INTERFACE_513,
                this::handleInterface513,
                jsonCallback
        );
    }

    /**
     * Each typed handler first clears `loading`, then acts only when response, payload and general
     * block are all non-null: SUCCESS publishes the result and FAIL publishes the message text;
     * any other status, or a null link in the chain, publishes nothing more.
     */
    private void handleInterface411(Interface411Response response, InterfaceId id) {
        loading.postValue(false);
        if (response != null && response.getPayload() != null && response.getPayload().getGeneral() != null) {
            if (response.getPayload().getGeneral().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                loansResponse.postValue(response);
            } else if (response.getPayload().getGeneral().getStatus() == ResponseStatus.FAIL.getValue()) {
                errorMessage.postValue(response.getPayload().getGeneral().getMsg());
            }
        }
    }

    private void handleInterface415(Interface415Response response, InterfaceId id) {
        loading.postValue(false);
        if (response != null && response.getPayload() != null && response.getPayload().getGeneral() != null) {
            if (response.getPayload().getGeneral().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                productResponse.postValue(response);
            } else if (response.getPayload().getGeneral().getStatus() == ResponseStatus.FAIL.getValue()) {
                errorMessage.postValue(response.getPayload().getGeneral().getMessage());
            }
        }
    }

    /**
     * The 434 response nests its status under getData().getGen(), and only the DO object is
     * published, not the whole response.
     */
    private void handleInterface434(Interface434Response response, InterfaceId id) {
        loading.postValue(false);
        if (response != null && response.getData() != null && response.getData().getGen() != null) {
            if (response.getData().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
                detailsDo.postValue(response.getData());
            } else if (response.getData().getGen().getStatus() == ResponseStatus.FAIL.getValue()) {
                errorMessage.postValue(response.getData().getGen().getMsg());
            }
        }
    }

    /**
     * The body is parsed by hand: DO.Gen.Status equal to 0 publishes the unchanged jsonBody to
     * mainJson, and any other value publishes Gen.Msg. A missing key or malformed JSON throws
     * JSONException, which is only printed, so observers see nothing beyond loading turning false.
     */
    private void handleInterface513(String jsonBody, InterfaceId id) {
        loading.postValue(false);
        try {
            JSONObject jsonObj = new JSONObject(jsonBody);
            JSONObject mainObj = jsonObj.getJSONObject("DO");
            JSONObject generalObj = mainObj.getJSONObject("Gen");
            int status = generalObj.getInt("Status");

            if (status == 0) {
                mainJson.postValue(jsonBody);
            } else {
                String message = generalObj.getString("Msg");
                errorMessage.postValue(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Progress is always hidden first. SUCCESS rebuilds the panels and then clears errorShown, and
     * FAIL sets errorShown. Any other status, or a null response, payload or general block, leaves
     * errorShown unchanged.
     */
    private void handleInterface503(Interface503Response response, InterfaceId id) {
        progressVisible.postValue(false);

        if (response != null && response.getPayload() != null && response.getPayload().getGeneral() != null &&
                response.getPayload().getGeneral().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            updateLoanPanels(response);
            errorShown.postValue(false);
        } else if (response != null && response.getPayload() != null && response.getPayload().getGeneral() != null &&
                response.getPayload().getGeneral().getStatus() == ResponseStatus.FAIL.getValue()) {
            errorShown.postValue(true);
        }
    }

    /**
     * Loan cards come first, then proposals. Example: with 2 cards and proposals A (highlighted 1)
     * and B (0), panelList is [card1, card2, B] and highlightedPanel is A. With 0 or 1 card, every
     * proposal joins the list with flag false and no highlighted panel is found.
     */
    private void updateLoanPanels(Interface503Response response) {
        if (response == null || response.getPayload() == null || response.getPayload().getPanel() == null) {
            return;
        }
        title.postValue(response.getPayload().getPanel().getTitle());

        List<LoanPanel> list = new ArrayList<>();
        // The loan and proposal lists are iterated directly, so the payload must supply both as
        // non-null.
        for (Interface503Response.DO.Pnl.LoanPanelData card : response.getPayload().getPanel().getLoanPanels()) {
            list.add(new LoanPanel(card, null));
        }

        List<Interface503Response.DO.Pnl.ProposalLoanPanels> proposalList = response.getPayload().getPanel().getProposalLoanPanels();
        LoanPanel highlighted = null;

        // With more than one loan, a proposal flagged with 1 is published separately instead of joining the list
        if (list.size() > 1) {
            for (Interface503Response.DO.Pnl.ProposalLoanPanels proposal : proposalList) {
                // If several proposals are flagged 1, each later one replaces the earlier one, and
                // only the last is published.
                if (proposal.getHighlighted() == 1) {
                    highlighted = new LoanPanel(null, proposal,true);
                } else {
                    list.add(new LoanPanel(null, proposal,true));
                }
            }
        } else {
            for (Interface503Response.DO.Pnl.ProposalLoanPanels proposal : proposalList) {
                list.add(new LoanPanel(null, proposal, false));
            }
        }
        panelList.postValue(list);

        // When no proposal was highlighted, nothing is posted, so highlightedPanel keeps its
        // previous value.
        if (highlighted != null) {
            highlightedPanel.postValue(highlighted);
        }

        // Runs once per ViewModel: populatePanels also fills panelItems and stores the response in
        // AppSession, and then the appear tags are logged.
        if (firstLoad) {
            firstLoad = false;
            populatePanels(response);
            trackAppearedProposals(response.getPayload());
        }
    }

    // screenPosition is 1-based
    public void trackTags(int screenPosition, List<Interface503Response.DO.Pnl.Tag> tagData) {
        // Reads index screenPosition - 1, so a position of 1 logs the first tag, and the position
        // must lie within 1..size. A null list or a null entry logs nothing; otherwise the tag's
        // category, action, label and value go to the EventTracker singleton.
        if (tagData != null && tagData.get(screenPosition - 1) != null) {
            EventTracker.getInstance().logEventWithValue(tagData.get(screenPosition - 1).getCategory(), tagData.get(screenPosition - 1).getAction(), tagData.get(screenPosition - 1).getLabel(), tagData.get(screenPosition - 1).getValue());
        }
    }

    private void requestInterface503() {
        logger.sendRequest(
                new Interface503Request(),
                InterfaceId.INTERFACE_503,
                Interface503Response.class,
                this::handleInterface503,
                loansCallback
        );
    }

    /**
     * Shows progress and clears the error only when needsReset is set, then clears the flag so
     * later load() calls skip this step until reset().
     */
    private void showInitialLoading() {
        if (needsReset) {
            progressVisible.postValue(true);
            errorShown.postValue(false);
            needsReset = false;
        }
    }

    /**
     * TagEvent.APPEAR's value is passed as the screen position, so each proposal logs its tag at
     * index APPEAR.getValue() - 1. getPanel() is not null-checked here; updateLoanPanels has
     * already returned early when the panel is null.
     */
    private void trackAppearedProposals(Interface503Response.DO data) {
        if (data != null && data.getPanel().getProposalLoanPanels().size() > 0) {
            for (Interface503Response.DO.Pnl.ProposalLoanPanels proposal : data.getPanel().getProposalLoanPanels()) {
                trackTags(TagEvent.APPEAR.getValue(), proposal.getTags());
            }
        }
    }

    /**
     * Requests 503 again without touching the progress or error state.
     */
    public void reload() {
        requestInterface503();
    }

    /**
     * Shows the initial loading state when it is armed, then requests 503.
     */
    public void load() {
        showInitialLoading();
        requestInterface503();
    }

    public LiveData<List<LoanPanel>> getPanelItems() {
        return panelItems;
    }

    public LiveData<LoanPanel> getHighlightedPanel() {
        return highlightedPanel;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<BaseResponse.CR> getResponseError() {
        return responseError;
    }

    public LiveData<Interface415Response> getProductResponse() {
        return productResponse;
    }

    /**
     * Returns the MutableLiveData type itself, so callers can also post to it.
     */
    public MutableLiveData<String> getMainJson() {
        return mainJson;
    }

    public LiveData<Boolean> getProgressVisible() {
        return progressVisible;
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<Boolean> getErrorShown() {
        return errorShown;
    }

    public LiveData<List<LoanPanel>> getPanelList() {
        return panelList;
    }

    public LiveData<Interface411Response> getLoansResponse() {
        return loansResponse;
    }

    /**
     * Uses the same card-then-proposal order as updateLoanPanels but keeps highlighted proposals
     * in the list. Example: 2 cards, A highlighted and B give panelItems [card1, card2, A, B].
     */
    private void populatePanels(Interface503Response response) {
        List<LoanPanel> list = new ArrayList<>();

        for (Interface503Response.DO.Pnl.LoanPanelData card : response.getPayload().getPanel().getLoanPanels()) {
            list.add(new LoanPanel(card, null));
        }

        List<Interface503Response.DO.Pnl.ProposalLoanPanels> proposalList = response.getPayload().getPanel().getProposalLoanPanels();
        if (list.size() > 1) {
            for (Interface503Response.DO.Pnl.ProposalLoanPanels proposal : proposalList) {
                list.add(new LoanPanel(null, proposal, true));
            }
        } else {
            for (Interface503Response.DO.Pnl.ProposalLoanPanels proposal : proposalList) {
                list.add(new LoanPanel(null, proposal, false));
            }
        }
        panelItems.postValue(list);
        AppSession.getInstance().setInterface503Response(response);
    }
}
