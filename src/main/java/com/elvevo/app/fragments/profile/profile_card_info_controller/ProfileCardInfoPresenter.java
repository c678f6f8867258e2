/*
 * Drives the card profile screen: request methods build numbered interface requests and send them
 * through ProfileCardInfoService, and the on...Response handlers turn each reply into calls on
 * ProfileCardInfoView, the shared error dialog or session stores. Replies arriving while l() is
 * false wait in one field per reply type until replayPendingResponses() feeds them back through
 * the same handlers. Three fields carry state from request to reply: requestBenefitInfo stores a
 * fragment and a benefit history, and requestCardModeChange stores a mode, so a shown reply uses
 * the values of the latest such request. The methods named after screen actions near the end each
 * forward to one request method.
 */
package com.elvevo.app.fragments.profile.profile_card_info_controller;

import androidx.fragment.app.Fragment;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.loginflow.NavigationManager;
import com.raltevo.android.vhbuildertools.Hc.ProfileCardInfoService;
import com.elvevo.App;
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface114Request;
import com.elvevo.app.models.requests.Interface125Request;
import com.elvevo.app.models.requests.Interface313Request;
import com.elvevo.app.models.requests.Interface318Request;
import com.elvevo.app.models.requests.Interface369Request;
import com.elvevo.app.models.requests.Interface371Request;
import com.elvevo.app.models.requests.Interface403Request;
import com.elvevo.app.models.requests.Interface406Request;
import com.elvevo.app.models.requests.Interface410Request;
import com.elvevo.app.models.requests.Interface415Request;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.requests.Interface435Request;
import com.elvevo.app.models.requests.Interface442Request;
import com.elvevo.app.models.requests.Interface446Request;
import com.elvevo.app.models.requests.Interface451Request;
import com.elvevo.app.models.requests.Interface472Request;
import com.elvevo.app.models.requests.Interface511Request;
import com.elvevo.app.models.requests.Interface550Request;
import com.elvevo.app.models.requests.Interface552Request;
import com.elvevo.app.models.requests.Interface582Request;
import com.elvevo.app.models.requests.Interface586Request;
import com.elvevo.app.models.requests.Interface588Request;
import com.elvevo.app.models.requests.Interface602Request;
import com.elvevo.app.models.requests.Interface609Request;
import com.elvevo.app.models.requests.Interface610Request;
import com.elvevo.app.models.requests.Interface614Request;
import com.elvevo.app.models.requests.Interface616Request;
import com.elvevo.app.models.requests.Interface652Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DO115;
import com.elvevo.app.models.response.DO318;
import com.elvevo.app.models.response.Interface114Response;
import com.elvevo.app.models.response.Interface125Response;
import com.elvevo.app.models.response.Interface313Response;
import com.elvevo.app.models.response.Interface318Response;
import com.elvevo.app.models.response.Interface369Response;
import com.elvevo.app.models.response.Interface371Response;
import com.elvevo.app.models.response.Interface395Response;
import com.elvevo.app.models.response.Interface403Response;
import com.elvevo.app.models.response.Interface404Response;
import com.elvevo.app.models.response.Interface406Response;
import com.elvevo.app.models.response.Interface410Response;
import com.elvevo.app.models.response.Interface415Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface435Response;
import com.elvevo.app.models.response.Interface440Response;
import com.elvevo.app.models.response.Interface442Response;
import com.elvevo.app.models.response.Interface446Response;
import com.elvevo.app.models.response.Interface451Response;
import com.elvevo.app.models.response.Interface472Response;
import com.elvevo.app.models.response.Interface475Response;
import com.elvevo.app.models.response.Interface481Response;
import com.elvevo.app.models.response.Interface484Response;
import com.elvevo.app.models.response.Interface490Response;
import com.elvevo.app.models.response.Interface511Response;
import com.elvevo.app.models.response.Interface550Response;
import com.elvevo.app.models.response.Interface552Response;
import com.elvevo.app.models.response.Interface582Response;
import com.elvevo.app.models.response.Interface586Response;
import com.elvevo.app.models.response.Interface588Response;
import com.elvevo.app.models.response.Interface602Response;
import com.elvevo.app.models.response.Interface609Response;
import com.elvevo.app.models.response.Interface610Response;
import com.elvevo.app.models.response.Interface614Response;
import com.elvevo.app.models.response.Interface616Response;
import com.elvevo.app.models.response.Interface652Response;
import com.elvevo.app.models.response.Interface654Response;
import com.elvevo.app.models.response.Interface678Response;

/**
 * Sends card requests through w and hands each reply to ProfileCardInfoView. Most on...Response
 * handlers follow one rule. While l() is false, the reply is kept in that handler's field for replayPendingResponses()
 * to show later. Once l() is true, the field is cleared and the reply is shown. A system error
 * goes to ErrorDialogHandler.getInstance().showResponseError(result, false), and a redirect goes to a view error method. Where a handler
 * departs from this, its own comment says so.
 */
public class ProfileCardInfoPresenter extends com.raltevo.android.vhbuildertools.Sf.b {

    /**
     * Each field holds at most one reply of its kind that arrived while l() was false. If a second
     * reply of the same kind comes before replayPendingResponses() runs, it replaces the first, so only the latest is
     * shown. The handlers set their field to null on the path that shows the reply.
     */
    private Interface114Response benefitInfoResponse;
    private Interface125Response cardStatusResponse;
    private Interface313Response transactionsResponse;
    private Interface318Response summaryResponse;
    private Interface369Response modeResponse;
    private Interface371Response settingsResponse;
    /**
     * Filled by onCardInfoResponse; requestCardInfo asks for this reply type with a bare
     * BaseRequest sent under INTERFACE_395.
     */
    private Interface395Response infoResponse;
    /**
     * Only onCardLimitResponse fills this slot; onCardLimitChange and onCardLimitChecked take the
     * same Interface403Response type but either show it at once or drop it.
     */
    private Interface403Response cardLimitResponse;
    private Interface404Response feesResponse;
    private Interface406Response benefitsResponse;
    /**
     * Four request methods build Interface434Request objects with different constructors, yet held
     * Interface434Response replies share this one slot, so a newer held reply replaces an older
     * one whichever variant was sent.
     */
    private Interface434Response addressResponse;
    private Interface435Response contactResponse;
    private Interface410Response cardDetailsResponse;
    private Interface440Response termsResponse;
    private Interface442Response lockResponse;
    private Interface446Response alertResponse;
    private Interface451Response rewardResponse;
    private Interface472Response pinResponse;
    private Interface475Response statementResponse;
    private Interface481Response securityResponse;
    private Interface484Response rewardsSummaryResponse;
    private Interface490Response offersResponse;
    /**
     * Held Interface415Response replies share this slot; requestFixedChargeEdit and
     * requestEditFixedCharge both reach requestCardBalance, so the slot cannot tell which of them
     * a held reply followed.
     */
    private Interface415Response balanceResponse;
    private Interface511Response accountResponse;
    private Interface550Response limitUpdateResponse;
    private Interface582Response imageResponse;
    private Interface586Response profileResponse;
    private Interface588Response historyResponse;
    private Interface602Response updateResponse;
    private Interface609Response preferencesResponse;
    private Interface610Response unlockResponse;
    private Interface614Response reissueResponse;
    private Interface616Response activationResponse;
    private Interface552Response nicknameResponse;
    private Interface652Response pinStatusResponse;
    private Interface654Response securityInfoResponse;
    private Interface678Response typesResponse;


    /**
     * This field and benefitHistory are set only in requestBenefitInfo. They are read only when a
     * benefit info reply is shown, including one held and replayed by replayPendingResponses(). Both are null until the
     * first requestBenefitInfo call. A newer request overwrites them before an older reply is
     * shown.
     */
    private Fragment fragmentManager;
    private DO115.BenefitHistory benefitHistory;
    /**
     * Starts at -1 and is overwritten by each requestCardModeChange call before its request is
     * sent. The mode is not put into the request; it is only handed to showCardMode. Example:
     * requestCardModeChange(4, 2) then requestCardModeChange(4, 3) before any reply means each
     * mode reply shown after that carries 3 until the next call. With no such call yet,
     * showCardMode receives -1.
     */
    private int requestMode = -1;

    /**
     * The screen code goes straight to the superclass constructor; this class keeps no copy of it.
     */
    public ProfileCardInfoPresenter(String screenCode) {
        super(screenCode);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        // Returns the same constant for every instance, whatever screen code the presenter was
        // built with.
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.PROFILE_CARD_INFO_CONTROLLER;
    }

    @Override
    protected ProfileCardInfoService createRequestModule() {
        // The service gets this presenter as its constructor argument; getRequestApi casts
        // getRequestModule() to this same service type, so changing the type built here needs a
        // matching change there.
        return new ProfileCardInfoService(this);
    }

    // Delivers responses that arrived while the view was not ready.
    @Override
    protected void replayPendingResponses(boolean isRedirect) {
        // Each block passes a held reply to its own handler, which checks l() again before showing
        // it. The slot is then emptied, so a held reply is passed on at most once per replayPendingResponses() call.
        // The view gets these replies in this fixed order, not in the order they arrived. The
        // isRedirect argument is not read here.
        if (benefitInfoResponse!=null){
            // The benefit info handler reads fragmentManager and benefitHistory at this moment, so
            // a requestBenefitInfo call made after the reply was held decides which fragment and
            // history the view gets.
            onBenefitInfoResponse(benefitInfoResponse);
            benefitInfoResponse = null;
        }

        if (cardStatusResponse!=null){
            onCardStatusUpdateResponse(cardStatusResponse);
            cardStatusResponse = null;
        }

        if (infoResponse!=null){
            onCardInfoResponse(infoResponse);
            infoResponse = null;
        }

        if (cardLimitResponse!=null){
            onCardLimitResponse(cardLimitResponse);
            cardLimitResponse = null;
        }

        if (feesResponse!=null){
            onCardFeesResponse(feesResponse);
            feesResponse = null;
        }

        if (transactionsResponse!=null){
            onCardTransactionsResponse(transactionsResponse);
            transactionsResponse = null;
        }

        if (summaryResponse!=null){
            // Replaying a summary reply also writes its payment list into AppSession now, not when
            // the reply first arrived, so the session value lags while the reply is held.
            onCardSummaryResponse(summaryResponse);
            summaryResponse = null;
        }

        if (modeResponse != null){
            // The mode handler reads requestMode at replay time, so a requestCardModeChange made
            // while the reply was held changes the mode shown with it.
            onCardModeResponse(modeResponse);
            modeResponse = null;
        }

        if (settingsResponse!=null){
            onCardSettingsResponse(settingsResponse);
            settingsResponse = null;
        }

        if (benefitsResponse!=null){
            onCardBenefitsResponse(benefitsResponse);
            benefitsResponse = null;
        }

        if (addressResponse!=null){
            onCardAddressResponse(addressResponse);
            addressResponse = null;
        }

        if (contactResponse!=null){
            onCardContactResponse(contactResponse);
            contactResponse = null;
        }

        if (cardDetailsResponse!=null){
            // Login data from a held card details reply reaches NavigationManager only here, when
            // the reply is replayed and shown, not when it first arrived.
            onCardDetailsResponse(cardDetailsResponse);
            cardDetailsResponse = null;
        }

        if (statementResponse != null) {
            // As with card details above, a held statement reply passes its login data to
            // NavigationManager only when it is replayed and shown.
            onCardStatementResponse(statementResponse);
            statementResponse = null;
        }

        if (securityResponse != null) {
            onCardSecurityResponse(securityResponse);
            securityResponse = null;
        }

        if (rewardsSummaryResponse != null) {
            onCardRewardsSummaryResponse(rewardsSummaryResponse);
            rewardsSummaryResponse = null;
        }

        if (offersResponse != null) {
            onCardOffersResponse(offersResponse);
            offersResponse = null;
        }

        if (termsResponse != null) {
            onCardTermsResponse(termsResponse);
            termsResponse = null;
        }

        if (lockResponse != null) {
            onCardLockResponse(lockResponse);
            lockResponse = null;
        }

        if (alertResponse != null) {
            onCardAlertResponse(alertResponse);
            alertResponse = null;
        }

        if (rewardResponse != null) {
            onCardRewardResponse(rewardResponse);
            rewardResponse = null;
        }

        if (pinResponse != null) {
            onCardPinResponse(pinResponse);
            pinResponse = null;
        }

        if (balanceResponse != null) {
            onCardBalanceResponse(balanceResponse);
            balanceResponse = null;
        }

        if (limitUpdateResponse != null) {
            onCardLimitUpdateResponse(limitUpdateResponse);
            limitUpdateResponse = null;
        }

        if (imageResponse != null) {
            onCardImageResponse(imageResponse);
            imageResponse = null;
        }

        if (profileResponse != null) {
            onCardProfileResponse(profileResponse);
            profileResponse = null;
        }

        if (historyResponse != null) {
            onCardHistoryResponse(historyResponse);
            historyResponse = null;
        }

        if (updateResponse != null) {
            onCardUpdateResponse(updateResponse);
            updateResponse = null;
        }

        if (preferencesResponse != null) {
            onCardPreferencesResponse(preferencesResponse);
            preferencesResponse = null;
        }

        if (unlockResponse != null) {
            onCardUnlockResponse(unlockResponse);
            unlockResponse = null;
        }

        if (reissueResponse != null) {
            onCardReissueResponse(reissueResponse);
            reissueResponse = null;
        }

        if (activationResponse != null) {
            onCardActivationResponse(activationResponse);
            activationResponse = null;
        }

        if (nicknameResponse != null) {
            onCardNicknameResponse(nicknameResponse);
            nicknameResponse = null;
        }

        if (accountResponse != null) {
            onCardAccountResponse(accountResponse);
            accountResponse = null;
        }

        if (pinStatusResponse != null) {
            onCardPinStatusResponse(pinStatusResponse);
            pinStatusResponse = null;
        }

        if (securityInfoResponse != null) {
            onCardSecurityInfoResponse(securityInfoResponse);
            securityInfoResponse = null;
        }

        if (typesResponse != null) {
            onCardTypesResponse(typesResponse);
            typesResponse = null;
        }


    }


    /**
     * Casts getAttachedView() to ProfileCardInfoView, so a getAttachedView() of any other type throws ClassCastException. The
     * handlers call this only after l() has returned true.
     */
    protected ProfileCardInfoView getView() {
        return (ProfileCardInfoView) getAttachedView();
    }

    /**
     * Casts getRequestModule() to w, the type that createRequestModule() builds.
     */
    protected ProfileCardInfoService getRequestApi() {
        return (ProfileCardInfoService) getRequestModule();
    }

    /**
     * A system error does not go to ErrorDialogHandler.getInstance().l here. System errors and redirects both end in
     * showError. Only the success path uses the fragment manager and history stored by
     * requestBenefitInfo.
     */
    public void onBenefitInfoResponse(Interface114Response response){
        // l() is read once per call, so the reply is either stored for replay or shown, never
        // both; on the showing path the slot is cleared before the view is called.
        if (!l()) {
            this.benefitInfoResponse = response;
        }else{
            this.benefitInfoResponse = null;
            if (response.isSystemError() || response.isRedirect()){
                getView().showError(response.getResult());
            }else{
                // fragmentManager and benefitHistory are null here if requestBenefitInfo has not
                // yet been called on this presenter, and they are passed on as they are.
                getView().showBenefitInfo(response, fragmentManager, benefitHistory);
            }
        }
    }

    /**
     * Success goes to showCardStatusChange. Both error kinds first hand the whole reply to
     * showCardStatusUpdate and only then raise the error dialog or showError, so the view sees
     * failed replies too.
     */
    public void onCardStatusUpdateResponse(Interface125Response response){
        if (!l()) {
            this.cardStatusResponse = response;
        } else {
            this.cardStatusResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().showCardStatusChange(response);
            } else {
                getView().showCardStatusUpdate(response);
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    /**
     * Redirects here go to showNetworkError instead of showError; showNetworkError is called by no
     * other handler in this class.
     */
    public void onCardTransactionsResponse(Interface313Response response){
        if (!l()) {
            this.transactionsResponse = response;
        } else {
            this.transactionsResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                // Only the payload is passed on, so the view gets no result object from a
                // successful reply.
                getView().showCardTransactions(response.getPayload());
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showNetworkError(response.getResult());
                }
            }
        }
    }

    public void onCardSummaryResponse(Interface318Response response){
        if (!l()) {
            this.summaryResponse = response;
        } else {
            this.summaryResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                // The payment list is stored in AppSession before the view is called, and the same
                // object's getGen() feeds the view, so a successful reply must carry a non-null
                // payment list.
                com.raltevo.android.vhbuildertools.session.AppSession.getInstance().setDl318Response(response.getPaymentListResponse());
                getView().showCardSummary(response.getPaymentListResponse().getGen());
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    /**
     * Login data goes to NavigationManager.getInstance().x only when both the data and its login data are present.
     * showCardMode runs either way and receives the stored requestMode.
     */
    public void onCardModeResponse(Interface369Response response){
        if (!l()) {
            this.modeResponse = response;
        }else{
            this.modeResponse = null;
            if (!response.isSystemError() && !response.isRedirect()){
                if (response.getDO() != null && response.getDO().getUserProfile() != null) {
                    NavigationManager.getInstance().saveLoginData(response.getDO().getUserProfile(), null);
                }
                // requestMode is -1 here when no requestCardModeChange call came first; otherwise
                // it is the mode of the latest call, not necessarily the one this reply answers.
                getView().showCardMode(response, requestMode);
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardSettingsResponse(Interface371Response response){
        if (!l()) {
            this.settingsResponse = response;
        }else{
            this.settingsResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                // Settings follow the plain pattern: the whole reply goes to showCardSettings on
                // success.
                getView().showCardSettings(response);
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    /**
     * This reply type matches requestCardInfo, which sends a bare BaseRequest under INTERFACE_395
     * through the generic sendRequest path.
     */
    public void onCardInfoResponse(Interface395Response response){
        if (!l()) {
            this.infoResponse = response;
        }else{
            this.infoResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().showCardInfo(response);
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    /**
     * Unlike the on...Response handlers, this one keeps nothing. If l() is false, the response is
     * dropped and replayPendingResponses() never shows it.
     */
    public void onCardLimitChange(Interface403Response response){
        if (l()) {
            getView().showCardLimitChange(response);
        }
    }

    /**
     * Mirrors onCardStatusUpdateResponse: success goes to showCardLimitUpdate, while an error
     * reply first reaches showCardLimitChange and then the error dialog or showError.
     */
    public void onCardLimitResponse(Interface403Response response){
        if (!l()) {
            this.cardLimitResponse = response;
        }else{
            this.cardLimitResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().showCardLimitUpdate(response);
            } else {
                getView().showCardLimitChange(response);
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    /**
     * A failed 403 limit check: the view drops its loading state and redraws the selected card.
     */
    public void onCardLimitChecked(Interface403Response response) {
        // Neither error flag is read, so the reply goes to showCardLimitChange whatever its
        // result; when l() is false it is neither stored nor shown.
        if (l()) {
            getView().showCardLimitChange(response);
        }
    }

    public void onCardFeesResponse(Interface404Response response){
        if (!l()) {
            this.feesResponse = response;
        }else{
            this.feesResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                // The whole reply goes to showCardFeeDetails; onCardDetailsResponse below calls
                // the similarly named showCardFees instead.
                getView().showCardFeeDetails(response);
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardBenefitsResponse(Interface406Response response){
        if (!l()) {
            this.benefitsResponse = response;
        }else{
            this.benefitsResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                // Only the payload reaches showCardBenefits, as with the transactions reply.
                getView().showCardBenefits(response.getPayload());
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardAddressResponse(Interface434Response response){
        if (!l()) {
            this.addressResponse = response;
        }else{
            this.addressResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                // The view gets getData() only; the result object is used on the error path alone.
                getView().showCardAddress(response.getData());
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardContactResponse(Interface435Response response){
        if (!l()) {
            this.contactResponse = response;
        }else{
            this.contactResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                // Like the address handler, only getData() reaches the view.
                getView().showCardContact(response.getData());
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    /**
     * On success, login data is saved before the view is called, and only when the payload and its
     * DO305 part are both non-null; showCardFees runs either way.
     */
    public void onCardDetailsResponse(Interface410Response response){
        if (!l()) {
            this.cardDetailsResponse = response;
        }else{
            this.cardDetailsResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                if (response.getPayload() != null && response.getPayload().getDO305() != null) {
                    NavigationManager.getInstance().saveLoginData(response.getPayload().getDO305(), null);
                }
                getView().showCardFees(response);
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    /**
     * Login data is forwarded to NavigationManager.getInstance().x only when both the data and its login data are present.
     * The statement is shown either way.
     */
    public void onCardStatementResponse(Interface475Response response) {
        if (!l()) {
            this.statementResponse = response;
        }else{
            this.statementResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                if (response.getDO() != null && response.getDO().getDo305() != null) {
                    NavigationManager.getInstance().saveLoginData(response.getDO().getDo305(), null);
                }
                getView().showCardStatement(response);
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardSecurityResponse(Interface481Response response) {
        if (!l()) {
            this.securityResponse = response;
        }else{
            this.securityResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().showCardSecurity(response);
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardRewardsSummaryResponse(Interface484Response response) {
        if (!l()) {
            this.rewardsSummaryResponse = response;
        }else{
            this.rewardsSummaryResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().showCardRewardsSummary(response);
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardOffersResponse(Interface490Response response) {
        if (!l()) {
            this.offersResponse = response;
        }else{
            this.offersResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().showCardOffers(response);
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardTermsResponse(Interface440Response response) {
        if (!l()) {
            this.termsResponse = response;
        }else{
            this.termsResponse = null;
            // This reply type keeps its flags on getResult(), so both checks read the result
            // object rather than the reply itself; that same result goes to the dialog or
            // showError.
            if (!response.getResult().isSystemError() && !response.getResult().isRedirect()) {
                getView().showCardTerms(response);
            } else {
                if (response.getResult().isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    /**
     * The result sits in the CR field. It is read directly for the flags and passed as it is to
     * ErrorDialogHandler.getInstance().l and showError.
     */
    public void onCardLockResponse(Interface442Response response) {
        if (!l()) {
            this.lockResponse = response;
        }else{
            this.lockResponse = null;
            if (!response.CR.isSystemError() && !response.CR.isRedirect()) {
                getView().showCardLock(response);
            } else {
                if (response.CR.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.CR, false);
                } else {
                    getView().showError(response.CR);
                }
            }
        }
    }

    public void onCardAlertResponse(Interface446Response response) {
        if (!l()) {
            this.alertResponse = response;
        }else{
            this.alertResponse = null;
            // Same CR-field pattern as onCardLockResponse: flags are read from CR and CR itself is
            // handed on.
            if (!response.CR.isSystemError() && !response.CR.isRedirect()) {
                getView().showCardAlert(response);
            } else {
                if (response.CR.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.CR, false);
                } else {
                    getView().showError(response.CR);
                }
            }
        }
    }

    public void onCardRewardResponse(Interface451Response response) {
        if (!l()) {
            this.rewardResponse = response;
        }else{
            this.rewardResponse = null;
            // Flags come from the reply itself, while the dialog and showError get getResult().
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().showCardReward(response);
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardPinResponse(Interface472Response response) {
        if (!l()) {
            this.pinResponse = response;
        }else{
            this.pinResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                // Success goes to showCardRewardAction, the view method declared for the
                // Interface472Response type.
                getView().showCardRewardAction(response);
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardBalanceResponse(Interface415Response response) {
        if (!l()) {
            this.balanceResponse = response;
        }else{
            this.balanceResponse = null;
            // From here to the end, most handlers read the flags through getResult(), as
            // onCardTermsResponse does.
            if (!response.getResult().isSystemError() && !response.getResult().isRedirect()) {
                getView().showCardBalance(response);
            } else {
                if (response.getResult().isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardAccountResponse(Interface511Response response) {
        if (!l()) {
            this.accountResponse = response;
        }else{
            this.accountResponse = null;
            if (!response.getResult().isSystemError() && !response.getResult().isRedirect()) {
                getView().showCardAccount(response);
            } else {
                if (response.getResult().isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardLimitUpdateResponse(Interface550Response response) {
        if (!l()) {
            this.limitUpdateResponse = response;
        }else{
            this.limitUpdateResponse = null;
            if (!response.getResult().isSystemError() && !response.getResult().isRedirect()) {
                // Success goes to showCardLimit, distinct from the 403 view methods
                // showCardLimitChange and showCardLimitUpdate.
                getView().showCardLimit(response);
            } else {
                if (response.getResult().isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardNicknameResponse(Interface552Response response) {
        if (!l()) {
            this.nicknameResponse = response;
        }else{
            this.nicknameResponse = null;
            if (!response.getResult().isSystemError() && !response.getResult().isRedirect()) {
                getView().showCardNickname(response);
            } else {
                if (response.getResult().isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardImageResponse(Interface582Response response) {
        if (!l()) {
            this.imageResponse = response;
        }else{
            this.imageResponse = null;
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().showCardImage(response);
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    // Redirects go to showServerError, which only this handler calls; system
                    // errors still use the shared dialog.
                    getView().showServerError(response.getResult());
                }
            }
        }
    }

    public void onCardProfileResponse(Interface586Response response) {
        if (!l()) {
            this.profileResponse = response;
        }else{
            this.profileResponse = null;
            if (!response.getResult().isSystemError() && !response.getResult().isRedirect()) {
                getView().showCardProfile(response);
            } else {
                if (response.getResult().isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardHistoryResponse(Interface588Response response) {
        if (!l()) {
            this.historyResponse = response;
        }else{
            this.historyResponse = null;
            if (!response.getResult().isSystemError() && !response.getResult().isRedirect()) {
                getView().showCardHistory(response);
            } else {
                if (response.getResult().isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardUpdateResponse(Interface602Response response) {
        if (!l()) {
            this.updateResponse = response;
        }else{
            this.updateResponse = null;
            if (!response.getResult().isSystemError() && !response.getResult().isRedirect()) {
                getView().showCardUpdate(response);
            } else {
                if (response.getResult().isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardPreferencesResponse(Interface609Response response) {
        if (!l()) {
            this.preferencesResponse = response;
        }else{
            this.preferencesResponse = null;
            if (!response.getResult().isSystemError() && !response.getResult().isRedirect()) {
                getView().showCardPreferences(response);
            } else {
                if (response.getResult().isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardUnlockResponse(Interface610Response response) {
        if (!l()) {
            this.unlockResponse = response;
        }else{
            this.unlockResponse = null;
            if (!response.getResult().isSystemError() && !response.getResult().isRedirect()) {
                getView().showCardUnlock(response);
            } else {
                if (response.getResult().isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardReissueResponse(Interface614Response response) {
        if (!l()) {
            this.reissueResponse = response;
        }else{
            this.reissueResponse = null;
            if (!response.getResult().isSystemError() && !response.getResult().isRedirect()) {
                getView().showCardReissue(response);
            } else {
                if (response.getResult().isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardActivationResponse(Interface616Response response) {
        if (!l()) {
            this.activationResponse = response;
        }else{
            this.activationResponse = null;
            if (!response.getResult().isSystemError() && !response.getResult().isRedirect()) {
                getView().showCardActivation(response);
            } else {
                if (response.getResult().isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardPinStatusResponse(Interface652Response response) {
        if (!l()) {
            this.pinStatusResponse = response;
        }else{
            this.pinStatusResponse = null;
            // The success test reads the flags on the reply itself, while the branch below reads
            // isSystemError from getResult(); the two checks look at different objects.
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().showCardPinStatus(response);
            } else {
                if (response.getResult().isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardSecurityInfoResponse(Interface654Response response) {
        if (!l()) {
            this.securityInfoResponse = response;
        }else{
            this.securityInfoResponse = null;
            if (!response.getResult().isSystemError() && !response.getResult().isRedirect()) {
                getView().showCardSecurityInfo(response);
            } else {
                if (response.getResult().isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    public void onCardTypesResponse(Interface678Response response) {
        if (!l()) {
            this.typesResponse = response;
        }else{
            this.typesResponse = null;
            if (!response.getResult().isSystemError() && !response.getResult().isRedirect()) {
                getView().showCardTypes(response);
            } else {
                if (response.getResult().isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        }
    }

    /**
     * Declares one show method per reply kind plus three error sinks; showLoading, which the
     * request methods call on the view, is not declared here and so comes from the superinterface
     * b_2.
     */
    public interface ProfileCardInfoView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
        /**
         * Receives the fragment and history held by the presenter, which can be null before any
         * requestBenefitInfo call.
         */
        void showBenefitInfo(Interface114Response response, Fragment fragmentManager, DO115.BenefitHistory benefitHistory);
        void showCardSummary(DO318.Gen gen);
        void showCardStatusChange(Interface125Response response);
        void showCardStatusUpdate(Interface125Response response);
        void showCardTransactions(Interface313Response.DO data);
        /**
         * mode is the presenter's requestMode, -1 until requestCardModeChange has been called.
         */
        void showCardMode(Interface369Response response, int mode);
        void showCardSettings(Interface371Response response);
        void showCardInfo(Interface395Response response);
        void showCardLimitChange(Interface403Response response);
        void showCardLimitUpdate(Interface403Response response);
        void showCardFeeDetails(Interface404Response response);
        void showCardBenefits(Interface406Response.DO data);
        void showCardAddress(Interface434Response.DO data);
        void showCardContact(Interface435Response.DO data);
        void showCardFees(Interface410Response response);
        void showCardStatement(Interface475Response response);
        void showCardSecurity(Interface481Response response);
        void showCardRewardsSummary(Interface484Response response);
        void showCardOffers(Interface490Response response);
        void showCardTerms(Interface440Response response);
        void showCardLock(Interface442Response response);
        void showCardAlert(Interface446Response response);
        void showCardReward(Interface451Response response);
        void showCardRewardAction(Interface472Response response);
        void showCardBalance(Interface415Response response);
        void showCardAccount(Interface511Response response);
        void showCardLimit(Interface550Response response);
        void showCardNickname(Interface552Response response);
        void showCardImage(Interface582Response response);
        /**
         * Called only from onCardImageResponse, for redirect replies.
         */
        void showServerError(BaseResponse.CR result);
        void showCardProfile(Interface586Response response);
        void showCardHistory(Interface588Response response);
        void showCardUpdate(Interface602Response response);
        void showCardPreferences(Interface609Response response);
        void showCardUnlock(Interface610Response response);
        void showCardReissue(Interface614Response response);
        void showCardActivation(Interface616Response response);
        void showCardPinStatus(Interface652Response response);
        void showCardSecurityInfo(Interface654Response response);
        /**
         * The common sink for redirect results in most handlers, and for both error kinds of the
         * benefit info reply.
         */
        void showError(BaseResponse.CR result);
        /**
         * Called only from onCardTransactionsResponse, for redirect replies.
         */
        void showNetworkError(BaseResponse.CR result);
        void showCardTypes(Interface678Response response);
    }

    /**
     * The fragment manager and history are stored before sending, so they are in place when the
     * reply is shown, even if that reply is held and replayed by replayPendingResponses(). All numeric arguments and
     * the token are passed to Interface114Request unchanged.
     */
    public void requestBenefitInfo(int cardId, double amount, double value, int benefitId, int panIndex,
                                   String token, Fragment fragmentManager, DO115.BenefitHistory benefitHistory) {
        this.benefitHistory = benefitHistory;
        this.fragmentManager = fragmentManager;
        if (l()) {
            getView().showLoading();
        }
        getRequestApi().requestInterface114(new Interface114Request(cardId, amount, value, benefitId, panIndex, token));
    }

    /**
     * Like the other request methods except requestCardPinStatus, this calls showLoading on the view only
     * when l() is true. The request is sent either way.
     */
    public void requestCardStatusUpdate(int payIndex, boolean status) {
        if (l()) {
            getView().showLoading();
        }
        // payIndex and status go into Interface125Request as they are; requestAbroadPayments
        // reaches this with its enabled flag as status.
        getRequestApi().requestInterface125(new Interface125Request(payIndex, status));
    }

    public void requestCardTransactions(int panIndex) {
        if (l()) {
            getView().showLoading();
        }
        getRequestApi().requestInterface313(new Interface313Request(panIndex));
    }

    public void requestCardSummary() {
        if (l()) {
            getView().showLoading();
        }
        // Both constructor arguments are fixed at zero, so every summary request built here is the
        // same.
        getRequestApi().requestInterface318(new Interface318Request(0, 0));
    }

    /**
     * payIndex is a boxed Integer and is passed into Interface369Request without a null check.
     */
    public void requestCardModeChange(Integer payIndex, int mode) {
        // Stored before the request is sent, so the value is in place when the reply is shown,
        // even for a reply held and replayed later.
        requestMode = mode;
        if (l()) {
            getView().showLoading();
        }
        getRequestApi().requestInterface369(new Interface369Request(payIndex));
    }

    public void requestCardSettings() {
        if (l()) {
            getView().showLoading();
        }
        // Uses the generic sendRequest path, which takes the request object, its InterfaceId and
        // the response class; the dedicated requestInterfaceNNN methods take only the request.
        getRequestApi().sendRequest(new Interface371Request(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_371, Interface371Response.class);
    }

    public void requestCardInfo() {
        if (l()) {
            getView().showLoading();
        }
        // No card-specific data is sent: a bare BaseRequest goes out under INTERFACE_395, and the
        // 654, 490 and 678 requests below use the same form.
        getRequestApi().sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_395, Interface395Response.class);
    }

    public void requestCardLimitChange(int payIndex, int category, int serverId) {
        if (l()) {
            getView().showLoading();
        }
        // No named action below reaches this method; its three ints go into Interface403Request
        // unchanged.
        getRequestApi().requestInterface403(new Interface403Request(payIndex, category, serverId));
    }

    public void requestCardBenefits() {
        if (l()) {
            getView().showLoading();
        }
        // Interface406Request takes no arguments, so every benefits request built here is alike.
        getRequestApi().requestInterface406(new Interface406Request());
    }

    public void requestCardFees() {
        if (l()) {
            getView().showLoading();
        }
        getRequestApi().requestInterface410(new Interface410Request());
    }

    public void requestCardContactChange(int addressId) {
        if (l()) {
            getView().showLoading();
        }
        // Sends interface 435 with addressId alone; requestChangeBillingDate passes a card index
        // in this position.
        getRequestApi().requestInterface435(new Interface435Request(addressId));
    }

    /**
     * The four 434 methods differ only in which Interface434Request constructor they pick: (int,
     * String) here, then (int, int), (int, int, String) and (int) below.
     */
    public void requestCardAddressByText(int panIndex, String address) {
        if (l()) {
            getView().showLoading();
        }
        getRequestApi().requestInterface434(new Interface434Request(panIndex, address));
    }

    /**
     * Example: requestActionLink(7, 3) arrives here as oldId 7 and newId 3 and builds
     * Interface434Request(7, 3).
     */
    public void requestCardAddressByIds(int oldId, int newId) {
        if (l()) {
            getView().showLoading();
        }
        getRequestApi().requestInterface434(new Interface434Request(oldId, newId));
    }

    /**
     * requestActionLinkWithData(actionCode, cardIndex, data) maps its arguments to panIndex,
     * addressId and address in that order.
     */
    public void requestCardAddressWithText(int panIndex, int addressId, String address) {
        if (l()) {
            getView().showLoading();
        }
        getRequestApi().requestInterface434(new Interface434Request(panIndex, addressId, address));
    }

    /**
     * requestAction sends its action code in this panIndex position.
     */
    public void requestCardAddress(int panIndex) {
        if (l()) {
            getView().showLoading();
        }
        getRequestApi().requestInterface434(new Interface434Request(panIndex));
    }

    public void requestCardLock(int panIndex, int action) {
        if (l()) {
            getView().showLoading();
        }
        // Reached from requestTransactionsRepay, whose card index and action map to panIndex and
        // action.
        getRequestApi().requestInterface442(new Interface442Request(panIndex, action));
    }

    public void requestCardLockAction(int action) {
        if (l()) {
            getView().showLoading();
        }
        // Only one int goes into Interface446Request; requestLoadGiftCard passes a card index as
        // this action value.
        getRequestApi().requestInterface446(new Interface446Request(action));
    }

    public void requestCardBalance() {
        if (l()) {
            getView().showLoading();
        }
        getRequestApi().requestInterface415(new Interface415Request());
    }

    public void requestCardAlertAction(int alertId) {
        if (l()) {
            getView().showLoading();
        }
        // Sent through sendRequest with INTERFACE_451 and the response class Interface451Response.
        getRequestApi().sendRequest(new Interface451Request(alertId), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_451, Interface451Response.class);
    }

    public void requestCardRewardAction(int pin, int entryId) {
        if (l()) {
            getView().showLoading();
        }
        // pin and entryId go into Interface472Request in that order; requestGiftCardLoading passes
        // the gift card index as pin.
        getRequestApi().sendRequest(new Interface472Request(pin, entryId), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_472, Interface472Response.class);
    }

    public void requestCardAccount(Long cardId) {
        if (l()) {
            getView().showLoading();
        }
        // cardId is a boxed Long and is handed on without a null check.
        getRequestApi().requestInterface511(new Interface511Request(cardId));
    }

    public void requestCardLimit(int limit) {
        if (l()) {
            getView().showLoading();
        }
        // The limit value is sent alone; requestEzCountSsoLink passes an action code in this
        // position.
        getRequestApi().requestInterface550(new Interface550Request(limit));
    }

    public void requestCardNickname(String nickname) {
        if (l()) {
            getView().showLoading();
        }
        // The string goes into Interface552Request as given; requestPopupAction passes its popup
        // value here.
        getRequestApi().requestInterface552(new Interface552Request(nickname));
    }

    public void requestCardImage(Integer cardId) {
        if (l()) {
            getView().showLoading();
        }
        // cardId is a boxed Integer; requestGooglePayRegistration autoboxes its int card index
        // into it.
        getRequestApi().requestInterface582(new Interface582Request(cardId));
    }

    public void requestCardProfile(String cardId) {
        if (l()) {
            getView().showLoading();
        }
        // The 586 request goes through sendRequest, while the 588 request below has a dedicated
        // request method.
        getRequestApi().sendRequest(new Interface586Request(cardId), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_586, Interface586Response.class);
    }

    public void requestCardHistory(String cardId) {
        if (l()) {
            getView().showLoading();
        }
        getRequestApi().requestInterface588(new Interface588Request(cardId));
    }

    public void requestCardUpdate(int id, String newId) {
        if (l()) {
            getView().showLoading();
        }
        // id and newId are passed in this order to Interface602Request; no named action below
        // calls this method.
        getRequestApi().requestInterface602(new Interface602Request(id, newId));
    }

    public void requestCardPreferences() {
        if (l()) {
            getView().showLoading();
        }
        // Takes no arguments; requestEcoBillRegistration reaches interface 609 through here.
        getRequestApi().requestInterface609(new Interface609Request());
    }

    public void requestCardUnlock() {
        if (l()) {
            getView().showLoading();
        }
        getRequestApi().requestInterface610(new Interface610Request());
    }

    public void requestCardReissue() {
        if (l()) {
            getView().showLoading();
        }
        getRequestApi().requestInterface614(new Interface614Request());
    }

    public void requestCardActivation(int pin) {
        if (l()) {
            getView().showLoading();
        }
        // The pin value goes alone into Interface616Request; requestInsuranceLink passes a link id
        // here.
        getRequestApi().requestInterface616(new Interface616Request(pin));
    }

    /**
     * No showLoading call comes before this request, whatever l() returns. The pin is sent together with
     * the string getAppSignature returns for App.getAppContext(), and that string is fetched again
     * on every call.
     */
    public void requestCardPinStatus(int pin) {
        // Neither l() nor getView() is used, so this request can be sent with no view attached;
        // the hash is taken from the application context, not from the view.
        getRequestApi().sendRequest(
                new Interface652Request(
                        pin, SmsRetrieverHelper.getInstance().getAppHash(App.getAppContext())),
                com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_652, Interface652Response.class);
    }

    public void requestCardSecurityInfo() {
        if (l()) {
            getView().showLoading();
        }
        getRequestApi().sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_654, Interface654Response.class);
    }

    public void requestCardStatement() {
        if (l()) {
            getView().showLoading();
        }
        // A bare BaseRequest goes to the dedicated requestInterface475 method rather than through
        // sendRequest.
        getRequestApi().requestInterface475(new BaseRequest());
    }

    public void requestCardOffers() {
        if (l()) {
            getView().showLoading();
        }
        getRequestApi().sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_490, Interface490Response.class);
    }

    public void requestCardTypes() {
        if (l()) {
            getView().showLoading();
        }
        getRequestApi().sendRequest(new BaseRequest(), com.raltevo.android.vhbuildertools.api.InterfaceId.INTERFACE_678, Interface678Response.class);
    }

    /*
     * The card screen asks for its actions by what they do; each is one of the interface requests
     * above (the stand-in backend and the fragment's handler for the reply name the interface).
     */

    /** The card's benefit details (114). */
    public void requestBenefitDetails(int cardId, double amount, double value, int benefitId, int panIndex,
                                      String token, Fragment fragmentManager, DO115.BenefitHistory benefitHistory) {
        // Forwards all eight arguments in the same order, so the fragment and history are stored
        // exactly as in requestBenefitInfo.
        requestBenefitInfo(cardId, amount, value, benefitId, panIndex, token, fragmentManager, benefitHistory);
    }

    /** Payments abroad on or off for the card (125). */
    public void requestAbroadPayments(int cardIndex, boolean enabled) {
        // enabled becomes the status flag of Interface125Request.
        requestCardStatusUpdate(cardIndex, enabled);
    }

    /** Points of the card, for converting them (313). */
    public void requestConvertPoints(int cardIndex) {
        // cardIndex becomes the panIndex of Interface313Request.
        requestCardTransactions(cardIndex);
    }

    /** The P2P history (318). */
    public void requestP2PHistory() {
        // Takes no arguments, so the summary request is the same on each call.
        requestCardSummary();
    }

    /** The service and support centre (371). */
    public void requestServiceAndSupport() {
        requestCardSettings();
    }

    /** The budget state (395). */
    public void requestBudget() {
        requestCardInfo();
    }

    /** The legacy fixed debit, shown in the loans screen (410). */
    public void requestFixedDebit() {
        // Goes to interface 410, whose success handler saves login data and then calls
        // showCardFees.
        requestCardFees();
    }

    /** The fixed monthly charge, for editing it (415). */
    public void requestFixedChargeEdit() {
        // Both this and requestEditFixedCharge send an argument-free Interface415Request, so
        // callers may use either.
        requestCardBalance();
    }

    /** The same request as requestFixedChargeEdit (415). */
    public void requestEditFixedCharge() {
        requestCardBalance();
    }

    /** An action link (434) by its action code alone. */
    public void requestAction(int actionCode) {
        // actionCode is sent in the panIndex position of the one-argument Interface434Request.
        requestCardAddress(actionCode);
    }

    /** An action link (434) for an action code and a card. */
    public void requestActionLink(int actionCode, int cardIndex) {
        requestCardAddressByIds(actionCode, cardIndex);
    }

    /** An action link (434) for an action code and a card, with the action's data. */
    public void requestActionLinkWithData(int actionCode, int cardIndex, String data) {
        requestCardAddressWithText(actionCode, cardIndex, data);
    }

    /** The action link (434) an error drawer's button names: the card and the button's data. */
    public void requestDrawerAction(int cardIndex, String data) {
        // cardIndex and data become panIndex and address of the (int, String) constructor.
        requestCardAddressByText(cardIndex, data);
    }

    /** A new billing date for the card (435). */
    public void requestChangeBillingDate(int cardIndex) {
        // The card index is sent as addressId.
        requestCardContactChange(cardIndex);
    }

    /** The card's deals that can be repaid (442). */
    public void requestTransactionsRepay(int cardIndex, int action) {
        requestCardLock(cardIndex, action);
    }

    /** The gift card's load screen (446). */
    public void requestLoadGiftCard(int cardIndex) {
        requestCardLockAction(cardIndex);
    }

    /** The lost or stolen card screen (451). */
    public void requestStolenCard(int cardIndex) {
        // The card index is sent as the alertId of Interface451Request.
        requestCardAlertAction(cardIndex);
    }

    /** Loads a gift card from another card (472). */
    public void requestGiftCardLoading(int giftCardIndex, int cardIndex) {
        requestCardRewardAction(giftCardIndex, cardIndex);
    }

    /** Tap-to-pay in the wallet (490). */
    public void requestTapWallet() {
        // Sends a bare BaseRequest under INTERFACE_490, with Interface490Response as the response
        // class.
        requestCardOffers();
    }

    /** Using a gift card (511). */
    public void requestGiftCardUse(Long cardId) {
        requestCardAccount(cardId);
    }

    /** The SSO link of the ez-count product (550). */
    public void requestEzCountSsoLink(int actionCode) {
        requestCardLimit(actionCode);
    }

    /** The link a popup's action (type 18) names (552). */
    public void requestPopupAction(String value) {
        requestCardNickname(value);
    }

    /** Adding the card to Google Pay (582). */
    public void requestGooglePayRegistration(int cardIndex) {
        requestCardImage(cardIndex);
    }

    /** The link of a panel of the card (586). */
    public void requestPanelData(String panelData) {
        // panelData is sent as the cardId string of Interface586Request.
        requestCardProfile(panelData);
    }

    /** Joining digital ("eco") bills (609). */
    public void requestEcoBillRegistration() {
        requestCardPreferences();
    }

    /** The digital bills web page (610). */
    public void requestEcoBillWeb() {
        // Sends an argument-free Interface610Request.
        requestCardUnlock();
    }

    /** The travel lobby (614). */
    public void requestTravelLobby() {
        requestCardReissue();
    }

    /** The insurance link (616). */
    public void requestInsuranceLink(int linkId) {
        requestCardActivation(linkId);
    }

    /** The digital card details (652). */
    public void requestDigitalCard(int cardId) {
        // Unlike every other named action here, no loading state is shown, because
        // requestCardPinStatus makes no showLoading call.
        requestCardPinStatus(cardId);
    }

    /** The summary of the trip, back home (654). */
    public void requestTravelLobbyBackHome() {
        // Sends a bare BaseRequest under INTERFACE_654.
        requestCardSecurityInfo();
    }

    /** The car-loan lead (678). */
    public void requestCarLead() {
        // Sends a bare BaseRequest under INTERFACE_678.
        requestCardTypes();
    }

    /**
     * The user leaves for another app: replies are held as while paused, and delivered when the
     * screen is started again.
     */
    public void onOpenExternalUri() {
        // Only the paused flag is set here; no held reply is cleared and no request is cancelled.
        setPaused(true);
    }

}
