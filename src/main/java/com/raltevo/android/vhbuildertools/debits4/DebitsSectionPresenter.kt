/*
 * Drives the debits section of the home page. It connects a DebitsViewModel's LiveData streams to
 * view hooks and turns a chosen card proposal into either a request or a screen change.
 * openCardAction stores the card and action in companion fields and sends a restrict request. When
 * restrictResponse arrives, performPendingAction acts on pendingAction: it opens a screen at once,
 * or it starts a request whose observer opens the screen later. bindLifecycle must run first,
 * because it creates the view model; until then every viewModel?. call does nothing.
 */
package com.raltevo.android.vhbuildertools.debits4

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.badges.BadgeCounter
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.debits3.DebitsViewModel
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel
import com.raltevo.android.vhbuildertools.homepage.Refreshable
import com.raltevo.android.vhbuildertools.cards.BaseCardView
import com.raltevo.android.vhbuildertools.popups.FailWithApproveUrlDialog
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.cards4.CardDetails
import com.raltevo.android.vhbuildertools.cards4.ProposalAction
import com.raltevo.android.vhbuildertools.adapters.DebitsAdapter
import com.renletix.leumicard.R
import com.elvevo.app.activities.interceptor.InterceptorService
import com.elvevo.app.fragments.DrillDownFragment.ScreenType
import com.elvevo.app.fragments.home_page.HomePageLayout
import com.elvevo.app.fragments.profile.profile_credit_limit_expand.ProfileCreditLimitExpandFragment
import com.elvevo.app.fragments.profile.profile_repayments.RepaymentFragment
import com.elvevo.app.models.app.SsoObject
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface369Response
import com.elvevo.app.models.response.Interface373Response
import com.elvevo.app.models.response.Interface382Response
import com.elvevo.app.models.response.Interface434Response
import com.elvevo.app.models.response.Interface440Response
import com.elvevo.app.models.response.Interface442Response
import com.elvevo.app.models.response.Interface442Response.Gen442
import com.elvevo.app.models.response.Interface495Response.DO.Pnl.APnl
import com.elvevo.app.models.response.Interface495Response.DO.Pnl.Title
import com.elvevo.app.models.response.Interface496Response.DO.CardDebtPopUp
import com.elvevo.app.models.response.Interface682Response
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

/**
 * Open, so subclasses can fill the empty hooks (onDebitsLoaded, onTitleChanged, onPnlChanged,
 * onAltPnlChanged, onFlagUpdated, setErrorState), which receive the display streams but do nothing
 * here.
 */
open class DebitsSectionPresenter(context: Context, homePageView: HomePageLayout.HomePageListener?) :
    BaseCardView(context, homePageView), Refreshable {
    /**
     * Null until bindLifecycle assigns it. Every use goes through ?., so any request made before
     * binding is dropped without an error.
     */
    var viewModel: DebitsViewModel? = null

    /**
     * Assigned from outside. While it is null, every getCardAt lookup gives null, so the card
     * flows put a null CARD305 argument and leave out the card's own "index".
     */
    var debitsAdapter: DebitsAdapter? = null

    /**
     * Stores the response in the session first. It then opens the cards screen with the
     * companion's single-card flag and card number, but only if homePageView has been assigned.
     */
    private fun openCardsScreen(response: Interface382Response) {
        AppSession.getInstance().setInterface382Response(response)
        // Reading an unassigned lateinit would throw, so the screen change is skipped instead.
        if (::homePageView.isInitialized) {
            val args = Bundle()
            args.putBoolean("mSingleCard", singleCard)
            args.putString("mCardNumber", cardNumber)
            homePageView.openScreen(ScreenType.PERUT_HIYUVIM_MAIN, args)
        }
        // The badge update runs even when no screen was opened.
        BadgeCounter(activity.application).update(1);
    }

    private fun showErrorMessage(error: String) {
        DialogManager.getInstance().showToast(error)
    }

    private fun showGenericMessage(gen: Gen442) {
        DialogManager.getInstance().showMessage(null, gen.message, gen.phoneNumber, 0)
    }

    /**
     * The view model comes from the activity's ViewModelProvider, so every presenter in the same
     * activity shares one instance and its LiveData values. Display streams and cardResult are
     * observed with the activity as owner. Request responses use the given lifecycleOwner, so they
     * stop being delivered once that owner is destroyed. Each call registers a new set of
     * observers.
     */
    private fun initViewModel(lifecycleOwner: LifecycleOwner): DebitsViewModel {
        val viewModel: DebitsViewModel =
            androidx.lifecycle.ViewModelProvider(requireActivity()).get(
                DebitsViewModel::class.java
            )
        // The next seven streams feed the open display hooks and showCardDebtPopup.
        viewModel.aPanel.observe(requireActivity(), Observer { x: APnl ->
            this.onPnlChanged(
                x
            )
        })
        viewModel.title.observe(requireActivity(), Observer { x: Title ->
            this.onTitleChanged(
                x
            )
        })
        viewModel.summaryPanel.observe(requireActivity(), Observer { x: APnl ->
            this.onAltPnlChanged(
                x
            )
        })
        viewModel.allItems.observe(requireActivity(), Observer { x: List<CardDetails> ->
            this.onDebitsLoaded(
                x
            )
        })
        viewModel.hasError.observe(requireActivity(), Observer { x: Boolean ->
            this.setErrorState(
                x
            )
        })
        viewModel.cardDebtPopUp.observe(requireActivity(), Observer { x: CardDebtPopUp ->
            this.showCardDebtPopup(
                x
            )
        })
        viewModel.contentVisible.observe(requireActivity(), Observer { x: Boolean ->
            this.onFlagUpdated(
                x
            )
        })
        // From here on, each response belongs to a request started by performPendingAction, and
        // its handler ends that action.
        viewModel.verifyResponse.observe(lifecycleOwner, { x: Interface382Response ->
            this.openCardsScreen(x)
        })
        viewModel.cardItems.observe(lifecycleOwner, { x: List<CardDetails> ->
            this.trackProposals(
                x
            )
        })

        // Any restrict response runs the pending action, whatever it contains, because
        // executePendingAction ignores its argument.
        viewModel.restrictResponse.observe(lifecycleOwner, { x: Interface373Response ->
            this.executePendingAction(
                x
            )
        })
        viewModel.detailsResponse.observe(lifecycleOwner, { x: Interface442Response ->
            this.openRepaymentScreen(
                x
            )
        })
        viewModel.updateResponse.observe(lifecycleOwner, { x: Interface440Response ->
            this.openCreditLimitScreen(
                x
            )
        })
        viewModel.otpResponse.observe(lifecycleOwner, { x: Interface369Response ->
            this.showDamagedCardFlow(
                x
            )
        })
        viewModel.configResponse.observe(lifecycleOwner, { x: Interface682Response ->
            this.showBlockedCardFlow(
                x
            )
        })
        // A summary response, requested for PaymentSplit or GetSSOLink, opens its link URL in a
        // browser.
        viewModel.summaryData.observe(lifecycleOwner, { x: Interface434Response.DO ->
            this.showTextToast(
                x
            )
        })
        viewModel.loading.observe(lifecycleOwner, { x: Boolean ->
            this.setLoading(
                x
            )
        })
        viewModel.errorMessage.observe(lifecycleOwner, { x: String ->
            this.showErrorMessage(
                x
            )
        })
        viewModel.gen442Data.observe(lifecycleOwner, { x: Gen442 ->
            this.showGenericMessage(
                x
            )
        })
        // Failures are passed to homePageView, which must already be assigned or the lateinit
        // access throws.
        viewModel.cardResult.observe(requireActivity(), { x: BaseResponse.CR ->
            this.onFailure(
                x
            )
        })
        return viewModel
    }

    private fun executePendingAction(response: Interface373Response) {
        this.performPendingAction()
    }

    private fun showTextToast(data: Interface434Response.DO) {
        AppUtils.openBrowserUrl(context, data.link.url)
    }

    /**
     * Used for OpenUrl: hides the loader, then opens the companion's actionParams string as a
     * browser URL.
     */
    private fun showPendingToast() {
        setLoading(false)
        AppUtils.openBrowserUrl(context, actionParams)
    }

    /**
     * Shows the debt popup with its title tt, the first button's text and URL, and the second
     * button's text.
     */
    private fun showCardDebtPopup(debtPopUp: CardDebtPopUp) {
        FailWithApproveUrlDialog.showUrlDialogWithLink(
            fragmentManager, ownerTag, null, debtPopUp.tt, debtPopUp.btn.text,
            debtPopUp.btn.url, debtPopUp.btn2.text, true
        )
    }

    /**
     * Looks up the card at the shared adapter position cardIndex and opens the recover-password
     * screen with it.
     */
    open fun showRecoverPinFlow() {
        setLoading(false)
        val cards = debitsAdapter?.getCardAt(cardIndex)?.dlCards
        val args = Bundle()
        args.putSerializable("CARD305", cards)
        homePageView.openScreen(ScreenType.PROFILE_CARD_RECOVER_PASSWORD, args)
    }

    /**
     * Reached through otpResponse for users without biometrics. DLASTXT comes from the response,
     * and "index" is the card's own index field rather than the adapter position.
     */
    open fun showDamagedCardFlow(response: Interface369Response) {
        val args = Bundle()
        val cards = debitsAdapter?.getCardAt(cardIndex)?.dlCards
        args.putSerializable("CARD305", cards)
        args.putSerializable("DLASTXT", response.getDO().dlAsTxt as Serializable)
        debitsAdapter?.getCardAt(cardIndex)?.dlCards?.let {
            args.putInt("index", it.index)
        }
        homePageView.openScreen(ScreenType.PROFILE_DAMAGED_CARD, args)
    }

    /**
     * Reached through configResponse for biometric users. It picks the asterisk texts from the
     * first entry whose cardsIndexes contains the selected card's index. Example: for index 2 and
     * entries [[0,1],[2,3]], the second entry's texts are used. If nothing matches, DLASTXT is
     * null. It opens the same screen as showDamagedCardFlow.
     */
    open fun showBlockedCardFlow(response: Interface682Response) {
        // With no adapter or card, -1 is searched for.
        val selectedCardIndex = debitsAdapter?.getCardAt(cardIndex)?.dlCards?.index ?: -1
        val dlastxt = response.dO?.indexedCardsBlockedAsteriskTextsList
            ?.firstOrNull { it.cardsIndexes.contains(selectedCardIndex) }
            ?.asteriskTexts
        val args = Bundle()
        val cards = debitsAdapter?.getCardAt(cardIndex)?.dlCards
        args.putSerializable("CARD305", cards)
        args.putSerializable("DLASTXT", dlastxt as Serializable?)
        debitsAdapter?.getCardAt(cardIndex)?.dlCards?.let {
            args.putInt("index", it.index)
        }
        homePageView.openScreen(ScreenType.PROFILE_DAMAGED_CARD, args)
    }

    /**
     * Unlike the damaged-card flows, this one puts the adapter position cardIndex itself as
     * "index".
     */
    open fun showReturnCardFlow() {
        setLoading(false)
        val args = Bundle()
        args.putSerializable("CARD305", debitsAdapter?.getCardAt(cardIndex)?.dlCards)
        args.putBoolean("ACTIVATED_CARD", true)
        args.putInt("index", cardIndex)

        homePageView.openScreen(ScreenType.PROFILE_RETURN_CARD_TO_ACTIVITY, args)
    }

    open fun onDebitsLoaded(response: List<CardDetails>) {
    }

    open fun onTitleChanged(title: Title) {
    }

    /**
     * Refreshable entry point: reloads through the view model and logs an analytics event labelled
     * as an error-loading refresh.
     */
    override fun refresh() {
        viewModel?.refresh()
        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_my_info),
            getString(R.string.analytics_action_debits_error_loading),
            getString(R.string.analytics_label_error_loading_refresh)
        )
    }

    /**
     * Called when the home page reports that favourites were updated; it refetches all debits
     * data.
     */
    fun refreshDebits() {
        viewModel?.fetchAll()
        Log.d("UpdateListener", "DebitsSectionView -> onUpdateData")
    }

    open fun onPnlChanged(aPnl: APnl) {
    }

    open fun onAltPnlChanged(title: APnl) {
    }

    /**
     * Maps a proposal action number to its analytics label. Only six actions have a label; any
     * other value, such as OpenUrl or TransactionList, gives an empty string.
     */
    fun getActionLabel(action: Int): String {
        val proposalAction = ProposalAction.fromInt(action)
        when (proposalAction) {
            ProposalAction.PaymentSplit -> {
                return getString(R.string.analytics_label_my_info_proposal_payment_split)
            }

            ProposalAction.ClearFrame -> {
                return getString(R.string.analytics_label_my_info_proposal_repayment_transaction)
            }

            ProposalAction.UnlockCard -> {
                return getString(R.string.analytics_label_my_info_proposal_return_card_for_activity)
            }

            ProposalAction.LimitIncrease -> {
                return getString(R.string.analytics_label_my_info_proposal_increasing_frame)
            }

            ProposalAction.RecoverPinCode -> {
                return getString(R.string.analytics_label_my_info_proposal_recover_pin_code)
            }

            ProposalAction.ReplaceToContactLess -> {
                return getString(R.string.analytics_label_my_info_proposal_contact_less)
            }

            else -> {}
        }
        return ""
    }

    /**
     * Reads only companion state, so it acts on whatever openCardAction last stored, even if
     * another instance stored it. Branches that call the view model finish later in their response
     * observer: requestSummary goes to the browser, requestDetails to repayment, requestUpdate to
     * credit limit and verifyWithDetails to the cards screen.
     */
    override fun performPendingAction() {
        when (pendingAction) {
            ProposalAction.OpenUrl -> showPendingToast()
            ProposalAction.PaymentSplit -> {
                // PaymentSplit parses paymentActionParams, while GetSSOLink parses actionParams.
                // Either one sends -1 when the JSON has no usable "action".
                viewModel?.requestSummary(parseActionId(paymentActionParams), cardIndex)
            }

            ProposalAction.GetSSOLink -> {
                viewModel?.requestSummary(parseActionId(actionParams), cardIndex)
            }

            ProposalAction.ClearFrame -> {
                viewModel?.requestDetails(cardIndex)
            }

            ProposalAction.UnlockCard -> showReturnCardFlow()
            ProposalAction.LimitIncrease -> viewModel?.requestUpdate(cardIndex)
            ProposalAction.RecoverPinCode -> showRecoverPinFlow()
            ProposalAction.TransactionList -> {
                AppUtils.appendToLogStacktrace("Debits call 382 CardIndex -> $cardIndexText Indexes is -> $indexes")
                // The transaction flag is turned into a debit value by the session before the
                // call.
                viewModel?.verifyWithDetails(
                    cardIndexText, indexes,
                    AppSession.getInstance().getCardDebitValue(transactionFlag)
                )
            }

            ProposalAction.ReplaceToContactLess -> {
                // Biometric users go through requestConfig to showBlockedCardFlow; all others go
                // through requestOtp to showDamagedCardFlow.
                if (AppSession.getInstance().isBiometric()) {
                    viewModel?.requestConfig()
                } else {
                    viewModel?.requestOtp()
                }
            }

            ProposalAction.DigitalCard -> openSsoPage()
            else -> {}
        }
    }

    /**
     * Stores the selected card and action in the shared fields, then starts the restrict request;
     * the action itself runs only when restrictResponse arrives. Example: with index 3 and
     * LimitIncrease, cardIndex becomes 3, the restrict request is sent with false, then
     * requestUpdate(3) leads to the credit-limit screen.
     */
    fun openCardAction(index: Int, action: Int, actionParams: String) {
        cardIndex = index
        // Qualified with the class name because the parameter hides the companion field of the
        // same name.
        DebitsSectionPresenter.actionParams = actionParams
        pendingAction = ProposalAction.fromInt(action)
        // The restrict request is flagged true only for DigitalCard.
        setDigitalCardMode(pendingAction == ProposalAction.DigitalCard)
    }

    /**
     * Runs the action already stored in the companion (pendingAction and the card fields) through
     * the same restriction check as openCardAction; performPendingAction follows its answer.
     */
    fun openSelectedScreen() {
        setDigitalCardMode(pendingAction == ProposalAction.DigitalCard)
    }

    /**
     * true shows the loader on mainActivity; false dismisses it.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            LoadingIndicator.show(mainActivity)
        } else {
            LoadingIndicator.dismiss()
        }
    }

    open fun onFlagUpdated(isLoading: Boolean) {
    }

    open fun setErrorState(isError: Boolean) {
    }

    /**
     * Creates the view model and asks it to reload. It then listens to the shared
     * HomePageViewModel: a true favourites update refetches debits, and pageChanged assigns the
     * homePageView that the screen-opening methods need.
     */
    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        this.viewModel = initViewModel(lifecycleOwner)
        viewModel?.reload()
        val homePageViewModel =
            androidx.lifecycle.ViewModelProvider(requireActivity()).get(
                HomePageViewModel::class.java
            )
        homePageViewModel.favouritesUpdated.observe(lifecycleOwner, Observer { x: Boolean ->
            if (x) this.refreshDebits()
        })
        homePageViewModel.pageChanged.observe(lifecycleOwner, Observer { x: HomePageLayout.HomePageListener ->
            this.setHomePageView(x)
        })

    }

    /**
     * Despite the name, this only sends the restrict request; its answer is what starts
     * performPendingAction.
     */
    private fun setDigitalCardMode(isDigitalCard: Boolean) {
        this.viewModel?.requestRestrict(isDigitalCard)
    }

    /**
     * Returns the integer under "action" in a JSON object string. Example: {"action":7} gives 7. A
     * null, empty or malformed string gives -1, and so does a missing key, because getInt throws
     * JSONException, which is caught.
     */
    private fun parseActionId(actionParams: String?): Int {
        var actionId = -1
        if (actionParams != null && actionParams.isNotEmpty()) {
            var json: JSONObject
            try {
                json = JSONObject(actionParams)
                actionId = json.getInt("action")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return actionId
    }

    /**
     * Open repayment screen with currently selected card
     *
     * @param response User's details response
     */
    open fun openRepaymentScreen(response: Interface442Response) {
        // The card may be null when there is no adapter or no card at cardIndex.
        val cards = debitsAdapter?.getCardAt(cardIndex)?.dlCards
        val args = RepaymentFragment.createArguments(response, cards)
        homePageView.openScreen(ScreenType.PROFILE_REPAYMENT, args)
    }

    /**
     * Open credit limit screen with currently selected card
     *
     * @param response Credit limit screen content
     */
    open fun openCreditLimitScreen(response: Interface440Response) {
        // Uses the same card lookup as the repayment screen, by the shared cardIndex.
        val cards = debitsAdapter?.getCardAt(cardIndex)?.dlCards
        val args = ProfileCreditLimitExpandFragment.createArguments(response, cards)
        homePageView.openScreen(ScreenType.PROFILE_INCREASE_CREDIT, args)
    }

    /**
     * Trace and track a list of proposals
     *
     * @param allItems a list of proposals
     */
    private fun trackProposals(allItems: List<CardDetails>) {
        // An empty list logs nothing. Otherwise one summary event carries the count, for example
        // "<present label> - 3".
        if (allItems.isNotEmpty()) {
            EventTracker.getInstance()
                .logEvent(
                    getString(R.string.analytics_category_my_info),
                    getString(R.string.analytics_action_my_info),
                    String.format(
                        "%s - %s",
                        getString(R.string.analytics_label_my_info_present),
                        allItems.size
                    )
                )

            for (cardDetails: CardDetails in allItems) {
                // The threshold is inclusive: with limit text present, a limitValue of 85 logs the
                // frame event and 84 does not.
                if (!TextUtils.isEmpty(cardDetails.limitText) && cardDetails.limitValue >= 85) {
                    EventTracker.getInstance().logEvent(
                        getString(R.string.analytics_category_my_info),
                        getString(R.string.analytics_action_my_info),
                        getString(R.string.analytics_label_my_info_proposal_exception_frame)
                    )
                }
                // Trace and track proposal action
                if (cardDetails.proposalId != null && !cardDetails.hasIndication()) {
                    // A card with an indication skips this proposal event and gets the
                    // digital-card event below instead, so each card logs at most one of the two.
                    EventTracker.getInstance().logEvent(
                        getString(R.string.analytics_category_my_info),
                        getString(R.string.analytics_action_my_info_proposal),
                        getActionLabel(cardDetails.proposalIndex)
                    )
                }
                // Show Indication on Cards
                if (cardDetails.hasIndication()) {
                    // The action string joins the digital-card label with the card's own
                    // indication message.
                    EventTracker.getInstance()
                        .logEvent(
                            getString(R.string.analytics_category_my_info),
                            String.format(
                                "%s - %s",
                                getString(R.string.analytics_action_my_info_digital_card), cardDetails.indicationMessage
                            ),
                            getString(R.string.analytics_action_my_info_digital_card_present)
                        )
                }
                if (cardDetails.tags != null) {
                    // Report the first tag of type 2
                    cardDetails.tags!!.firstOrNull { it.type == 2 }
                        ?.let {
                            // A tag supplies its own category, action, label and value, so no
                            // string resources are used here.
                            EventTracker.getInstance().logEventWithValue(
                                it.category,
                                it.action,
                                it.label,
                                it.value
                            )
                        }
                }

                // Logs an information-tab error for cards with panel id 4 and an empty user name.
                if (cardDetails.pnlId == 4 && (TextUtils.isEmpty(cardDetails.userName))) {
                    EventTracker.getInstance().logEvent(
                        getString(R.string.information_tab_category),
                        getString(R.string.information_tab_action),
                        getString(R.string.information_tab_label_error)
                    )
                }
            }
        }
    }


    /**
     * Builds an SSO object for a fixed screen value and saves the selected card index in the
     * session. It then passes the object to both InterceptorService and the main activity.
     */
    open fun openSsoPage() {
        val screen: String = "109"
        if ("" != screen) {
            val newScreen = screen.toInt()
            val ssoObject: SsoObject = SsoObject()
            ssoObject.setScreen(newScreen)
            AppSession.getInstance().setSelectedCardIndex(cardIndex)
            InterceptorService.setSsoObject(ssoObject)
            mainActivity.onSsoObject(ssoObject)
        }
    }

    /**
     * Throws if homePageView was never assigned, since the lateinit is read without a check.
     */
    override fun onFailure(failResponse: BaseResponse.CR) {
        homePageView.showDialogError(failResponse, this)
    }

    /**
     * Shared by every instance for the life of the process. Values stay from one action to the
     * next until openCardAction or outside code overwrites them.
     */
    companion object {
        var singleCard: Boolean = false
        var cardIndex: Int = 0
        var transactionFlag: Boolean = false
        var indexes: String? = null
        var actionParams: String? = null
        var cardIndexText: String = "-1"
        var cardNumber: String = "-1"
        var pendingAction: ProposalAction = ProposalAction.NoAction
        var paymentActionParams: String = ""

        // The names DebitsSectionView uses for the same shared fields.
        var selectedAction: ProposalAction by this::pendingAction
        /**
         * Gives the setter the Java name setIsSingleCard. Like the other aliases, it reads and
         * writes singleCard's storage through property delegation.
         */
        @set:JvmName("setIsSingleCard")
        var isSingleCard: Boolean by this::singleCard
        var isHighlighted: Boolean by this::transactionFlag
        var cardIndexes: String? by this::indexes
        var cardPosition: String by this::cardIndexText
        var cardLabel: String by this::cardNumber
        var cardAlias: String by this::paymentActionParams
    }

    /**
     * Assigned only through setHomePageView, which the pageChanged observer calls. Most
     * screen-opening methods read it without checking.
     */
    internal lateinit var homePageView: HomePageLayout.HomePageListener

    fun setHomePageView(homePageView: HomePageLayout.HomePageListener) {
        this.homePageView = homePageView
    }

    /**
     * Left empty here; subclasses may override it.
     */
    override fun initView(context: Context, homePageView: HomePageLayout.HomePageListener?) {
    }
}
