/*
 * Holds the state of a debits screen. It sends cards, proposals, OTP, verify, restrict, summary,
 * update, details and config requests through one GenericResponseCache and turns each answer into
 * LiveData that the UI observes. Cards and proposals are separate requests whose answers feed a
 * MediatorLiveData built in the constructor. buildCardList and applyProposals merge them into the
 * shared mFirst list in either arrival order, and onItemsFiltered emits the eligible cards once
 * both have been applied. Each other request follows one pattern: a public method raises loading
 * and sends the request, and a private handler clears loading and posts either the answer or an
 * error.
 */
package com.raltevo.android.vhbuildertools.debits3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.raltevo.android.vhbuildertools.livedata.SingleLiveEvent;
import com.raltevo.android.vhbuildertools.status.ResponseStatus;
import com.raltevo.android.vhbuildertools.Uf.RequestManager;
import com.raltevo.android.vhbuildertools.session.AppSession;
import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.android.volley.VolleyError;
import com.raltevo.android.vhbuildertools.cards4.CardDetails;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface369Request;
import com.elvevo.app.models.requests.Interface373Request;
import com.elvevo.app.models.requests.Interface382Request;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.requests.Interface440Request;
import com.elvevo.app.models.requests.Interface442Request;
import com.elvevo.app.models.requests.Interface495Request;
import com.elvevo.app.models.requests.Interface496Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface369Response;
import com.elvevo.app.models.response.Interface373Response;
import com.elvevo.app.models.response.Interface382Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface440Response;
import com.elvevo.app.models.response.Interface442Response;
import com.elvevo.app.models.response.Interface442Response.Gen442;
import com.elvevo.app.models.response.Interface495Response;
import com.elvevo.app.models.response.Interface495Response.DO.Pnl.APnl;
import com.elvevo.app.models.response.Interface495Response.DO.Pnl.Card;
import com.elvevo.app.models.response.Interface495Response.DO.Pnl.ChargesCard;
import com.elvevo.app.models.response.Interface495Response.DO.Pnl.Title;
import com.elvevo.app.models.response.Interface496Response;
import com.elvevo.app.models.response.Interface496Response.DO.CardDebtPopUp;
import com.elvevo.app.models.response.Interface496Response.DO.Proposals;
import com.elvevo.app.models.response.Interface682Response;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class DebitsViewModel extends ViewModel {

    /**
     * SingleLiveEvent fields carry one-off answers. The plain MutableLiveData fields
     * (contentVisible, hasError, aPanel, title, summaryPanel, allItems) hold screen state, which
     * LiveData hands as the latest value to any observer that attaches later.
     */
    private final MutableLiveData<Boolean> loading = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> contentVisible = new MutableLiveData<>();
    private final MutableLiveData<String> errorMessage = new SingleLiveEvent<>();
    private final MutableLiveData<Gen442> gen442Data = new SingleLiveEvent<>();
    private final MutableLiveData<Boolean> hasError = new MutableLiveData<>();
    private final MutableLiveData<BaseResponse.CR> cardResult = new SingleLiveEvent<>();
    private final MutableLiveData<APnl> aPanel = new MutableLiveData<>();
    private final MutableLiveData<Title> title = new MutableLiveData<>();
    private final MutableLiveData<APnl> summaryPanel = new MutableLiveData<>();
    private final MutableLiveData<CardDebtPopUp> cardDebtPopUp = new SingleLiveEvent<>();
    private final MutableLiveData<Interface495Response> cardsResponse = new SingleLiveEvent<>();
    private final MutableLiveData<Interface496Response> proposalsResponse = new SingleLiveEvent<>();
    private final MutableLiveData<Interface382Response> verifyResponse = new SingleLiveEvent<>();
    /**
     * cardItems receives only cards whose pnlId is 3 or 4, while allItems receives the whole
     * merged list.
     */
    private final MutableLiveData<List<CardDetails>> cardItems = new SingleLiveEvent<>();
    private final MutableLiveData<Interface373Response> restrictResponse = new SingleLiveEvent<>();
    private final MutableLiveData<Interface442Response> detailsResponse = new SingleLiveEvent<>();
    private final MutableLiveData<Interface434Response.DO> summaryData = new SingleLiveEvent<>();
    private final MutableLiveData<Interface440Response> updateResponse = new SingleLiveEvent<>();
    private final MutableLiveData<Interface369Response> otpResponse = new SingleLiveEvent<>();
    private final MutableLiveData<Interface682Response> configResponse = new SingleLiveEvent<>();
    private final MutableLiveData<List<CardDetails>> allItems = new MutableLiveData<>();

    /**
     * Used only for the cards request. Both callbacks empty allItems and raise hasError, and
     * onErrorResponse also hides the content.
     */
    private final GenericResponseCache.GenericResponseListener cardsListener =
            new GenericResponseCache.GenericResponseListener() {
                @Override public void onPrepare() {}
                @Override public void onDataReady(VolleyError sse,
                                                  InterfaceId ifi) {
                    allItems.postValue(new ArrayList<>());
                    hasError.postValue(true);
                }
                @Override public void onErrorResponse(BaseResponse.CR rc,
                                                      InterfaceId ifi) {
                    allItems.postValue(new ArrayList<>());
                    contentVisible.postValue(false);
                    hasError.postValue(true);
                }
            };
    /**
     * Shared by every request that raises loading. Both callbacks lower loading, and only
     * onErrorResponse forwards the result object to cardResult for the UI to show.
     */
    private final GenericResponseCache.GenericResponseListener defaultListener =
            new GenericResponseCache.GenericResponseListener() {
                @Override public void onPrepare() {}
                @Override public void onDataReady(VolleyError sse,
                                                  InterfaceId ifi) {
                    loading.postValue(false);
                }
                @Override public void onErrorResponse(BaseResponse.CR rc,
                                                      InterfaceId ifi) {
                    loading.postValue(false);
                    cardResult.postValue(rc);
                }
            };
    private final GenericResponseCache requestManager =
            new GenericResponseCache("DebitsViewModel");

    /**
     * Working lists that the merge callbacks mutate in place. mFirst is the same list object that
     * is pushed through the mediator and then into allItems, so a later rebuild clears and refills
     * the list those observers were given.
     */
    private List<CardDetails> mFirst = new ArrayList<>();
    private List<Proposals> mSecond = new ArrayList<>();

    /**
     * filterPending is only ever cleared, so cardItems is emitted at most once for the life of
     * this ViewModel, even across refresh(). pendingInit gates initializeScreen. cardsLoaded and
     * proposalsLoaded are set by the merge callbacks once a non-null answer has been applied.
     */
    private boolean filterPending = true;
    private boolean pendingInit = true;
    private boolean cardsLoaded;
    private boolean proposalsLoaded;
    private boolean cardDebtPopUpShown;

    /**
     * observeForever gives the mediator an active observer that is not tied to a lifecycle.
     * Without an active observer, MediatorLiveData does not subscribe to its sources, so neither
     * merge callback would run.
     */
    public DebitsViewModel() {
        createMergedLiveData().observeForever(this::onItemsFiltered);
    }

    /**
     * Only an answer whose restrict status reports allowed reaches restrictResponse. Any other
     * non-null answer sends its result object to cardResult, and a null answer only lowers
     * loading.
     */
    private void onRestrictResponse(Interface373Response response,
                                    final InterfaceId ifi) {
        loading.postValue(false);
        if (response != null && response.getDO() != null &&
                response.getDO().getRestrictStatus() != null &&
                response.getDO().getRestrictStatus().isAllowed()) {
            restrictResponse.postValue(response);
        } else if (response != null) cardResult.postValue(response.getResult());
    }

    /**
     * Receives the mediator's list after every merge. An empty list does not overwrite allItems,
     * but it still counts towards the one-time cardItems emission below.
     */
    private void onItemsFiltered(final List<CardDetails> items) {
        if (!items.isEmpty()) allItems.postValue(items);
        // Both answers must have been applied before filtering. Otherwise cardItems could be
        // emitted with cards that lack their proposals, and because filterPending is then cleared
        // it would never be emitted again. For example, cards with pnlId 3, 5 and 4 give cardItems
        // the first and the third.
        if (filterPending && cardsLoaded && proposalsLoaded) {
            filterPending = false;

            final List<CardDetails> list = items.stream()
                    .filter(DebitsViewModel::isEligibleCard)
                    .collect(Collectors.toList());

            cardItems.postValue(list);
        }
    }

    private static boolean isEligibleCard(final CardDetails c) {
        return c.getPnlId() == 3 || c.getPnlId() == 4;
    }

    /**
     * A user profile in the answer is saved through NavigationManager before the status code is
     * checked, so it is stored even when the code reports an error.
     */
    private void onOtpResponse(Interface369Response response,
                               final InterfaceId ifi) {
        loading.postValue(false);
        if (response.getDO() != null &&
                response.getDO().getUserProfile() != null) {
            NavigationManager.getExistingInstance()
                    .saveLoginData(response.getDO().getUserProfile(), null);
        }
        if (response.getDO() == null) return;
        // Code 0 stores the answer in AppSession and publishes it, and code -1 shows its message.
        // Any other code only lowers loading.
        if (response.getDO().getGen().getCode() == 0) {
            AppSession.getInstance().setInterface369Response(response, -1);
            otpResponse.postValue(response);
        } else if (response.getDO().getGen().getCode() == -1) {
            errorMessage.postValue(response.getDO().getGen().getMsg());
        }
    }

    /**
     * Only SUCCESS and FAIL statuses are acted on. Any other status, or a null answer or part of
     * one, only lowers loading.
     */
    private void onVerifyResponse(Interface382Response response, final InterfaceId ifi) {
        loading.postValue(false);
        if (response != null && response.getData() != null && response.getData().getGen() != null && response.getData().getGen().getStatusCode() == ResponseStatus.SUCCESS.getValue()) {
            verifyResponse.postValue(response);
        } else if (response != null && response.getData() != null && response.getData().getGen() != null && response.getData().getGen().getStatusCode() == ResponseStatus.FAIL.getValue()) {
            // FAIL with error code 10 or 11 still goes to verifyResponse rather than errorMessage,
            // so its observer must read the status code to tell these from a success.
            if (response.getData().getGen().getErrorCode() == 10 || response.getData().getGen().getErrorCode() == 11) {
                verifyResponse.postValue(response);
            } else {
                errorMessage.postValue(response.getData().getGen().getMsg());
            }
        }
    }

    /**
     * Same routing as onVerifyResponse, and it posts into the same verifyResponse, so an observer
     * cannot tell from the LiveData which of the two verify calls produced an answer.
     */
    private void onSecondVerifyResponse(Interface382Response response, final InterfaceId ifi) {
        loading.postValue(false);
        if (response != null && response.getData() != null && response.getData().getGen() != null && response.getData().getGen().getStatusCode() == ResponseStatus.SUCCESS.getValue()) {
            verifyResponse.postValue(response);
        } else if (response != null && response.getData() != null && response.getData().getGen() != null && response.getData().getGen().getStatusCode() == ResponseStatus.FAIL.getValue()) {
            if (response.getData().getGen().getErrorCode() == 10 || response.getData().getGen().getErrorCode() == 11) {
                verifyResponse.postValue(response);
            } else {
                errorMessage.postValue(response.getData().getGen().getMsg());
            }
        }
    }

    /**
     * Posts only the data part of the answer on success. A FAIL shows its message, and any other
     * status only lowers loading.
     */
    private void onSummaryResponse(Interface434Response response, InterfaceId ifi) {
        loading.postValue(false);
        if (response.getData().getGen().getStatusCode() == ResponseStatus.SUCCESS.getValue()) {
            summaryData.postValue(response.getData());
        } else if (response.getData().getGen().getStatusCode() == ResponseStatus.FAIL.getValue()) {
            errorMessage.postValue(response.getData().getGen().getMsg());
        }
    }

    /**
     * The message on failure is read with getMessage from the DO440 part, not with getMsg as in
     * the other handlers.
     */
    private void onUpdateResponse(Interface440Response response, InterfaceId ifi) {
        loading.postValue(false);
        if (response.getDO440().getGen().getStatusCode() == ResponseStatus.SUCCESS.getValue()) {
            updateResponse.postValue(response);
        } else if (response.getDO440().getGen().getStatusCode() == ResponseStatus.FAIL.getValue()) {
            errorMessage.postValue(response.getDO440().getGen().getMessage());
        }
    }

    /**
     * A failed details answer posts its whole gen block to gen442Data instead of a message to
     * errorMessage, so the screen can use more than the text.
     */
    private void onDetailsResponse(Interface442Response response, InterfaceId ifi) {
        loading.postValue(false);
        if (response.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            detailsResponse.postValue(response);
        } else if (response.getDO().getGen().getStatus() == ResponseStatus.FAIL.getValue()) {
            gen442Data.postValue(response.getDO().getGen());
        }
    }

    /**
     * contentVisible goes false for every status. Only a successful answer, once built into the
     * list (buildCardList), sets cardsLoaded, so a failed load keeps cardItems from ever being
     * emitted until a later success.
     */
    private void onCardsResponse(Interface495Response response, InterfaceId ifi) {
        contentVisible.postValue(false);
        if (response.getData().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            cardsResponse.postValue(response);
            hasError.postValue(false);
        } else if (response.getData().getGen().getStatus() == ResponseStatus.FAIL.getValue()) {
            // Posting null still reaches buildCardList through the mediator, which then re-emits
            // the current list unchanged without setting cardsLoaded.
            cardsResponse.postValue(null);
            hasError.postValue(true);
        }
    }

    private void onProposalsResponse(Interface496Response response, InterfaceId ifi) {
        // Only SUCCESS is handled. There is no error listener for this request, so a failed
        // proposals load shows nothing and leaves proposalsLoaded false (applyProposals sets it).
        if (response.getDO().getGen().getStatus() == ResponseStatus.SUCCESS.getValue()) {
            proposalsResponse.postValue(response);
        }
    }

    /**
     * Success stores the config in AppSession before publishing it, so readers of the session see
     * it no later than observers of configResponse.
     */
    private void onConfigResponse(Interface682Response response,
                                  final InterfaceId ifi) {
        loading.postValue(false);
        if (response.getPayload() != null &&
                response.getPayload().getStatus() != null &&
                response.getPayload().getStatus().getStatusCode() ==
                        ResponseStatus.SUCCESS.getValue()) {
            AppSession.getInstance().setInterface682Response(response);
            configResponse.postValue(response);
        } else {
            // Uses the payload status message when there is one; otherwise it falls back to the
            // result's message text.
            String message = response.getPayload() != null && response.getPayload().getStatus() != null ? response.getPayload().getStatus().getMessage() : response.getResult().getMessageText();
            errorMessage.postValue(message);
        }
    }

    // Rebuilds the card list whenever cards or proposals arrive
    private androidx.lifecycle.MediatorLiveData<List<CardDetails>> createMergedLiveData() {
        // Both callbacks close over mFirst and mSecond, so each answer is merged with whatever the
        // other request has already delivered.
        final androidx.lifecycle.MediatorLiveData<List<CardDetails>> outputLiveData =
                new androidx.lifecycle.MediatorLiveData<>();
        outputLiveData.addSource(cardsResponse, response ->
                buildCardList(mFirst, mSecond, outputLiveData, response));
        outputLiveData.addSource(proposalsResponse, response ->
                applyProposals(mSecond, mFirst, outputLiveData, response));
        return outputLiveData;
    }

    /**
     * The cards request is the only one that uses cardsListener, so a transport or error response
     * resets the list and flags hasError.
     */
    private void fetchCards() {
        requestManager.sendRequest(new Interface495Request(),
                InterfaceId.INTERFACE_495, Interface495Response.class,
                this::onCardsResponse, cardsListener);
    }

    /**
     * Passing null as the listener means a proposals error gets no handling in this class.
     */
    private void fetchProposals() {
        requestManager.sendRequest(new Interface496Request(),
                InterfaceId.INTERFACE_496, Interface496Response.class,
                this::onProposalsResponse, null);
    }

    /**
     * Runs only once after construction or after refresh(), because pendingInit is then cleared. A
     * second reload() on its own refetches without resetting visibility or the error flag.
     */
    private void initializeScreen() {
        if (pendingInit) {
            contentVisible.postValue(true);
            hasError.postValue(false);
            pendingInit = false;
        }
    }

    /**
     * Rebuilds the card list from a cards answer. It adds an optional header row, then other
     * cards, then an optional second header row, then max cards, and attaches any proposals
     * already held. With a null answer it skips the rebuild and re-emits the list as it stands.
     */
    private void buildCardList(final List<CardDetails> list,
                               final List<Proposals> proposals,
                               final androidx.lifecycle.MediatorLiveData<List<CardDetails>> outputLiveData,
                               Interface495Response response) {
        if (response != null) {
            // set here, when the cards are in the list, rather than when the answer arrived: both
            // answers can arrive before either is applied, in either order
            cardsLoaded = true;
            // Cleared first because the list is rebuilt from scratch on every answer; without
            // this, a reload would append duplicate rows.
            list.clear();

            Interface495Response.DO.Pnl pnl = response.getData().getPnl();
            aPanel.postValue(pnl.getAPnl());
            title.postValue(pnl.getHeader());
            summaryPanel.postValue(pnl.getNAPnl());

            // verifyAccount later reads the account id from this card debit.
            AppSession.getInstance().setCardDebit(response.getData().getCardsDebit());
            AppSession.getInstance().setSecondaryCardDebit(response.getData().getSecondaryCardsDebit());

            Interface495Response.DO.Pnl.ChargesCardsPnl regularHeader = pnl.getRegularCharges();
            if (regularHeader != null && regularHeader.getHeader() != null) {
                // Header rows use type 1 for regular charges and type 2 for the max section, and
                // they appear only when that section has a header.
                list.add(new CardDetails(1,
                        regularHeader.getHeader(),
                        regularHeader.getIndexes()));
            }

            // Each card is paired with the charges card whose CIndex equals its index, and the
            // first match wins. A card with no match, or with no regular section, gets a null
            // charges card.
            for (Card card : pnl.getOtherCards()) {
                ChargesCard chargesCard1 = null;
                if (regularHeader != null) {
                    for (ChargesCard chargesCard : regularHeader.getChargesCards()) {
                        if (card.getIndex() == chargesCard.getCIndex()) {
                            chargesCard1 = chargesCard;
                            break;
                        }
                    }
                }
                final CardDetails cardDetail = new CardDetails(card, chargesCard1);
                // Proposals are matched by card position against proposal index, and the first
                // match wins. For example, proposals with indexes 2 and 5 attach only to the cards
                // at positions 2 and 5; this only happens when proposals arrived before cards.
                if (!proposals.isEmpty()) {
                    for (Proposals proposal : proposals) {
                        if (cardDetail.getPosition() == proposal.getIndex()) {
                            cardDetail.setProposal(proposal);
                            break;
                        }
                    }
                }
                list.add(cardDetail);
            }

            Interface495Response.DO.Pnl.ChargesCardsPnl secondaryHeader = pnl.getMyMaxCharges();
            if (secondaryHeader != null && secondaryHeader.getHeader() != null) {
                list.add(new CardDetails(2,
                        secondaryHeader.getHeader(),
                        secondaryHeader.getIndexes()));
            }

            for (Card card : pnl.getMyMaxCards()) {
                ChargesCard chargesCard1 = null;
                if (secondaryHeader != null) {
                    for (ChargesCard chargesCard : secondaryHeader.getChargesCards()) {
                        if (card.getIndex() == chargesCard.getCIndex()) {
                            chargesCard1 = chargesCard;
                            break;
                        }
                    }
                }
                final CardDetails cardDetail = new CardDetails(card, chargesCard1);
                if (!proposals.isEmpty()) {
                    for (Proposals proposal : proposals) {
                        if (cardDetail.getPosition() == proposal.getIndex()) {
                            cardDetail.setProposal(proposal);
                            break;
                        }
                    }
                }
                list.add(cardDetail);
            }
        }
        // setValue is used rather than postValue because mediator source callbacks run on the main
        // thread, so observers get the list synchronously.
        outputLiveData.setValue(list);
    }


    /**
     * Replaces the held proposals and attaches them to the cards already built. If cards have not
     * arrived, the list is empty and buildCardList attaches the proposals later from mSecond.
     */
    private void applyProposals(final List<Proposals> proposals,
                                final List<CardDetails> cards,
                                final androidx.lifecycle.MediatorLiveData<List<CardDetails>> outputLiveData,
                                Interface496Response response) {
        if (response != null) {
            proposalsLoaded = true;
            proposals.clear();
            proposals.addAll(response.getDO().getProposals());
            // There is no break here, unlike buildCardList, so every card whose position equals a
            // proposal's index gets that proposal. When two proposals share an index, the later
            // one in the list ends up attached.
            for (Proposals proposal : proposals) {
                for (CardDetails cardDetails : cards) {
                    if (cardDetails.getPosition() == proposal.getIndex()) {
                        cardDetails.setProposal(proposal);
                    }
                }
            }
            // cardDebtPopUpShown is never reset, so the pop-up is posted at most once per
            // ViewModel, even across reloads.
            if (response.getDO().getCardDebtPopUp() != null && !cardDebtPopUpShown) {
                cardDebtPopUpShown = true;
                cardDebtPopUp.postValue(response.getDO().getCardDebtPopUp());
            }
        }
        // Re-emits the card list rather than the proposals, so onItemsFiltered always receives
        // cards.
        outputLiveData.setValue(cards);
    }

    public androidx.lifecycle.LiveData<List<CardDetails>> getCardItems() { return cardItems; }

    public androidx.lifecycle.LiveData<Interface442Response> getDetailsResponse() { return detailsResponse; }

    public androidx.lifecycle.LiveData<Boolean> getHasError() { return hasError; }

    public androidx.lifecycle.LiveData<List<CardDetails>> getAllItems() { return allItems; }

    public androidx.lifecycle.LiveData<Interface382Response> getVerifyResponse() { return verifyResponse; }

    public androidx.lifecycle.LiveData<String> getErrorMessage() { return errorMessage; }

    public androidx.lifecycle.LiveData<Gen442> getGen442Data() { return gen442Data; }

    public androidx.lifecycle.LiveData<BaseResponse.CR> getCardResult() { return cardResult; }

    public androidx.lifecycle.LiveData<Title> getTitle() { return title; }

    public androidx.lifecycle.LiveData<Interface440Response> getUpdateResponse() { return updateResponse; }

    public androidx.lifecycle.LiveData<Boolean> getContentVisible() { return contentVisible; }

    public androidx.lifecycle.LiveData<Interface682Response> getConfigResponse() { return configResponse; }

    public androidx.lifecycle.LiveData<Boolean> getLoading() { return loading; }

    public androidx.lifecycle.LiveData<CardDebtPopUp> getCardDebtPopUp() { return cardDebtPopUp; }

    public androidx.lifecycle.LiveData<APnl> getSummaryPanel() { return summaryPanel; }

    public androidx.lifecycle.LiveData<Interface373Response> getRestrictResponse() { return restrictResponse; }

    public androidx.lifecycle.LiveData<Interface434Response.DO> getSummaryData() { return summaryData; }

    public androidx.lifecycle.LiveData<APnl> getAPanel() { return aPanel; }

    /** The account panel (APnl) the card-details section binds: the same as getAPanel. */
    public androidx.lifecycle.LiveData<APnl> getPanel() { return aPanel; }

    /**
     * Re-arms initializeScreen, so this reload shows the content again and clears the error flag,
     * unlike a plain reload().
     */
    public void refresh() {
        pendingInit = true;
        reload();
    }

    public void requestOtp() {
        loading.postValue(true);
        requestManager.sendRequest(new Interface369Request(),
                InterfaceId.INTERFACE_369, Interface369Response.class,
                this::onOtpResponse, defaultListener);
    }

    /**
     * Cancels whatever RequestManager holds before sending. The account id comes from the card
     * debit in AppSession, so a cards answer must have stored one first.
     */
    public void verifyAccount(String accountId) {
        loading.postValue(true);
        RequestManager.getInstance().cancelAll();

        requestManager.sendRequest(new Interface382Request(AppSession.getInstance().getCardDebit().getAccountId(), 0, accountId),
                InterfaceId.INTERFACE_382, Interface382Response.class,
                this::onVerifyResponse, defaultListener);
    }

    /**
     * Uses the caller's account id, not the session card debit, and its answer is handled by
     * onSecondVerifyResponse.
     */
    public void verifyWithDetails(String cardType, String cardId, String accountId) {
        loading.postValue(true);
        RequestManager.getInstance().cancelAll();

        requestManager.sendRequest(new Interface382Request(accountId, 0, cardType, cardId, false),
                InterfaceId.INTERFACE_382, Interface382Response.class,
                this::onSecondVerifyResponse, defaultListener);
    }

    public void requestSummary(int cardId, int moduleId) {
        loading.postValue(true);
        requestManager.sendRequest(new Interface434Request(cardId, moduleId),
                InterfaceId.INTERFACE_434, Interface434Response.class,
                this::onSummaryResponse, defaultListener);
    }

    public void requestUpdate(int cardId) {
        loading.postValue(true);
        requestManager.sendRequest(new Interface440Request(cardId),
                InterfaceId.INTERFACE_440, Interface440Response.class,
                this::onUpdateResponse, defaultListener);
    }

    public void requestDetails(int cardId) {
        loading.postValue(true);
        requestManager.sendRequest(new Interface442Request(cardId, 1),
                InterfaceId.INTERFACE_442, Interface442Response.class,
                this::onDetailsResponse, defaultListener);
    }

    public void requestConfig() {
        loading.postValue(true);
        requestManager.sendRequest(new BaseRequest(),
                InterfaceId.INTERFACE_682, Interface682Response.class,
                this::onConfigResponse, defaultListener);
    }

    /**
     * Fetches both lists without going through initializeScreen, so contentVisible and hasError
     * are left untouched until the answers arrive.
     */
    public void fetchAll() {
        fetchCards();
        fetchProposals();
    }

    /**
     * isChecked is unboxed, so it must not be null. It chooses which of the two process names the
     * restrict request carries.
     */
    public void requestRestrict(Boolean isChecked) {
        loading.postValue(true);
        requestManager.sendRequest(
                new Interface373Request(isChecked ? "OtpRestrictCardDetails" :
                        "process"), InterfaceId.INTERFACE_373,
                        Interface373Response.class, this::onRestrictResponse,
                        defaultListener);
    }

    /**
     * Both fetches are sent together, and their answers may arrive in either order; the mediator
     * merges them as each one lands.
     */
    public void reload() {
        initializeScreen();
        fetchCards();
        fetchProposals();
    }

    /**
     * Returned as MutableLiveData, unlike the other getters, so callers can also post to it.
     */
    public MutableLiveData<Interface369Response> getOtpResponse() { return otpResponse; }
}
