/*
 * Shows one gift card product tile on the home page and sends its user events to a
 * GiftCardViewModel for that product. bindAction has to run first, because the productCode and
 * typeCode it sets key the ViewModel, the refresh group flag and the error action. bindLifecycle
 * then builds the ViewModel, subscribes this view to its LiveData streams and starts the first
 * load. Results come back through those observers, which update the panel, the spinners, the error
 * state and navigation. Panel events are saved as a pending ActionType in the companion object,
 * and performPendingAction then runs that action against the ViewModel.
 */
package com.raltevo.android.vhbuildertools.giftcard

import android.animation.Animator
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import com.raltevo.android.vhbuildertools.panel.SummaryModel
import com.raltevo.android.vhbuildertools.viewmodel.GiftCardViewModel
import com.raltevo.android.vhbuildertools.viewmodel.GiftCardViewModelFactory
import com.raltevo.android.vhbuildertools.actions.ActionCode
import com.raltevo.android.vhbuildertools.status.ResponseStatus
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.actions.ActionClickListener
import com.raltevo.android.vhbuildertools.actions.ProductsViewModel
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.GiftcardProductSectionBinding
import com.raltevo.android.vhbuildertools.tooltip.TooltipHelper
import com.raltevo.android.vhbuildertools.giftcard3.GiftCardSection
import com.raltevo.android.vhbuildertools.giftcard4.GiftCardPopupDialog
import com.raltevo.android.vhbuildertools.giftcard4.PopupActionListener
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel
import com.raltevo.android.vhbuildertools.homepage.Refreshable
import com.raltevo.android.vhbuildertools.cards.BaseCardView
import com.raltevo.android.vhbuildertools.menu.MenuSection
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.util.ScreenPercent
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.fragments.gift_card.GiftCardFragment
import com.elvevo.app.fragments.gift_card.GiftCardGenericPopup
import com.elvevo.app.fragments.home_page.HomePageLayout
import com.elvevo.app.fragments.home_page.navigation.BottomNavigationFragment
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.GeneralPopupObj
import com.elvevo.app.models.response.Interface300Response.Action
import com.elvevo.app.models.response.Interface472Response
import com.elvevo.app.models.response.Interface504Response
import com.elvevo.app.models.response.Interface602Response

/**
 * Both popups this view opens pass it as their navigator, so onPopupResult and navigateTo below
 * receive their callbacks. The listener argument goes only to BaseCardView; the homePage field
 * stays null until setHomePageView is called.
 */
class GiftCardHomeView(context: Context, homePageView: HomePageLayout.HomePageListener?) :
    BaseCardView(context, homePageView), Refreshable, GiftCardGenericPopup.PopupNavigator {

    /**
     * With this constructor no listener is passed at all, so navigation waits until the
     * pageChanged observer in bindLifecycle supplies one.
     */
    constructor(context: Context) : this(context, null)

    /**
     * Values are compared with the type field of a panel event. They are 0, 1, 2 and 4, with no 3.
     */
    enum class EventType(val value: Int) {
        None(0),
        Controller(1),
        GcPopup(2),
        GcCardsPop(4);

        companion object {
            /**
             * Unknown values fall back to None. For example, 3 gives None, which handleEventPanel
             * ignores.
             */
            fun findByValue(value: Int): EventType = entries.find { it.value == value } ?: None
        }
    }

    /**
     * Selects which ViewModel call performPendingAction makes. None makes no call.
     */
    enum class ActionType(val value: Int) {
        None(0),
        GiftCardClicked(1),
        LoadGiftCard(2),
        LoadGiftCardPolice(3),
        GiftCardSsoLink(4)
    }

    /**
     * Both codes stay -1 until bindAction copies them from its Action.
     */
    private var typeCode = -1
    private var productCode = -1

    /**
     * Computed once, on its first read in showLoadingError, from the productCode current at that
     * moment. Later calls to bindAction do not recompute it.
     */
    private val errorData: Action? by lazy { findSelectedAction() }
    /**
     * Set by bindAction and handed to actionHandler when the ViewModel emits removeEvent.
     */
    private var selectedAction: Action? = null
    /**
     * Filled from ProductsViewModel.actionLiveData. While it is still null, removeAction does
     * nothing.
     */
    private var actionHandler: ActionClickListener? = null

    private var homePage: HomePageLayout.HomePageListener? = null
    private var viewModel: GiftCardViewModel? = null

    private lateinit var binding: GiftcardProductSectionBinding

    private fun findSelectedAction(): Action? {
        // Returns the first splash response action whose actionType equals productCode, or null
        // when none matches.
        val actions = AppSession.getInstance().splashResponse.responseData.actions
        return actions.find { it.actionType == productCode }
    }

    override fun initView(context: Context, homePageView: HomePageLayout.HomePageListener?) {
        val inflater = LayoutInflater.from(context)

        // Inflate with the existing layout binding class
        binding = GiftcardProductSectionBinding.inflate(inflater, this, true)

        // Exposes this view to the layout as its productSection variable.
        bindViewCallbacks()
    }

    override fun refresh() {
        // Reloads with the same codes as the first load, then logs a refresh from the error state.
        // productCode 6 picks the rechargeable action label, 7 the gift card label, and any other
        // code logs an empty action.
        viewModel?.reloadGiftCards(productCode, typeCode)

        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_my_info),
            when (productCode) {
                6 -> getString(R.string.analytics_action_rechargeable_gift_card_error_loading)
                7 -> getString(R.string.analytics_action_gift_card_error_loading)
                else -> ""
            },
            getString(R.string.analytics_label_error_loading_refresh)
        )
    }

    private fun bindViewCallbacks() {
        binding.productSection = this
    }

    /**
     * Needs bindAction to have run first, since productCode and typeCode feed the ViewModel tag,
     * both loads and the group flag key.
     */
    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        val vm = createViewModel(lifecycleOwner)
        viewModel = vm

        // Load cards
        vm.loadGiftCards(productCode, typeCode)
        // Listen to group changes
        ViewModelProvider(requireActivity())
            .get(HomePageViewModel::class.java)
            .createGroupFlag(("$productCode$typeCode").toInt())
            .observe(lifecycleOwner) { needRefresh ->
                if (needRefresh) refreshGiftCards()
            }

        // Listen to page changes
        ViewModelProvider(requireActivity())
            .get(HomePageViewModel::class.java).pageChanged.observe(lifecycleOwner) { pageView -> setHomePageView(pageView) }

        // Listen to action clicks
        ViewModelProvider(requireActivity())
            .get(ProductsViewModel::class.java).actionLiveData.observe(lifecycleOwner) { handler -> actionHandler = handler }
    }

    private fun createViewModel(lifecycleOwner: LifecycleOwner): GiftCardViewModel {
        // Scoped to the activity and keyed by giftCardOwnerTag. Each product and type pair gets
        // its own ViewModel, which outlives this view, and views with the same pair share one.
        val gc = ViewModelProvider(
            requireActivity(),
            GiftCardViewModelFactory(giftCardOwnerTag)
        ).get(giftCardOwnerTag, GiftCardViewModel::class.java)

        // Loading state
        gc.loadingEvent.observe(lifecycleOwner) { state -> setLoading(state) }
        // setLoading drives the activity-wide indicator, while this flag drives the progress
        // animation inside the card.
        gc.progressFlag.observe(lifecycleOwner) { isVisible -> setProgressVisible(isVisible) }

        gc.errorEvent.observe(lifecycleOwner) { errResp -> onFailure(errResp) }
        // Every panel response is rebound here. bindPanelAnimation reads the same LiveData value
        // later.
        gc.panelData.observe(lifecycleOwner) { responseData -> bindPanel(responseData) }
        gc.removeEvent.observe(lifecycleOwner) { result -> removeAction(result) }

        // Panel events are routed through handleEventPanel, not handleEvent.
        gc.eventEvent.observe(lifecycleOwner) { data -> handleEventPanel(data) }
        gc.giftCardEvent.observe(lifecycleOwner) { cardData -> openGiftCardScreen(cardData) }
        gc.profileEvent.observe(lifecycleOwner) { parameters -> openProfileGiftCard(parameters) }
        gc.teachersEvent.observe(lifecycleOwner) { cardData -> handleTeachersCard(cardData) }

        gc.errorTextEvent.observe(lifecycleOwner) { message -> showErrorMessage(message) }
        gc.errorVisibleFlag.observe(lifecycleOwner) { isVisible -> showLoadingError(isVisible) }
        // Link URLs from the ViewModel are opened in a browser, not inside the app.
        gc.linkEvent.observe(lifecycleOwner) { url -> AppUtils.openBrowserUrl(activity, url) }

        return gc
    }

    /**
     * For example, product 7 and type 1 give ProductsGiftCards71.
     */
    private val giftCardOwnerTag: String
        get() = "ProductsGiftCards$productCode$typeCode"

    private fun openGiftCardScreen(cardData: Interface472Response) {
        // Sets the shared giftCardOpened flag before navigating. secondaryIndex fills both of the
        // first two index arguments, and tertiaryIndex the third.
        GiftCardSection.giftCardOpened = true
        homePage?.openScreen(
            DrillDownFragment.ScreenType.GIFT_CARD, GiftCardFragment.createArguments(
                cardData, secondaryIndex, secondaryIndex, tertiaryIndex
            )
        )
    }

    private fun openProfileGiftCard(parameters: Bundle?) {
        homePage?.openScreen(DrillDownFragment.ScreenType.PROFILE_GIFTCARD, parameters)
    }

    /**
     * Switches the bottom navigation to the actions section. It is passed as the button callback
     * of the cards popup.
     */
    private fun openActionsTab() {
        BottomNavigationFragment.selectSectionFromHost(MenuSection.ACTIONS, true)
    }

    private fun removeAction(remove: Boolean) {
        // Nothing happens if bindAction has not supplied an action or no click handler has arrived
        // yet.
        selectedAction?.let { actionHandler?.onActionClick(it) }
    }

    private fun handleEventPanel(responseData: Interface504Response.DO) {
        val panel = responseData.panel
        // Returns early when the response has no panel or the panel has no event.
        val event = panel?.event ?: return

        when (EventType.findByValue(event.type)) {
            EventType.Controller -> {
                when (event.value) {
                    // Each Controller case stores the event's indices in the shared companion
                    // fields before setting currentAction, because performPendingAction reads only
                    // those fields.
                    GiftCardHomeView.loadPoliceCode -> {
                        primaryIndex = event.cIndex

                        currentAction = ActionType.LoadGiftCardPolice
                        performPendingAction()

                        trackRechargeableLinkToActions()
                    }

                    GiftCardHomeView.loadCardCode -> {
                        primaryIndex = event.cIndex
                        secondaryIndex = event.gcIndex
                        tertiaryIndex = event.gc

                        currentAction = ActionType.LoadGiftCard
                        performPendingAction()

                        trackRechargeableLinkToActions()
                    }

                    GiftCardHomeView.ssoCode -> {
                        // Kept as text here. performPendingAction parses it with toLong, which
                        // throws NumberFormatException if it holds anything but a valid number.
                        giftCardId = event.parameters

                        currentAction = ActionType.GiftCardSsoLink
                        performPendingAction()
                    }

                    // Activation calls the ViewModel directly and does not set currentAction, so
                    // performPendingAction() cannot replay it.
                    GiftCardHomeView.activateCode -> {
                        primaryIndex = event.cIndex

                        viewModel?.requestProcess(event.processId, primaryIndex)
                    }
                }
            }

            EventType.GcPopup -> {
                // Without popup data the branch returns before showing anything or logging.
                val popup = responseData.aPopUp ?: return
                showActivationPopup(popup, event.gcIndex, event.cIndex)

                trackLinkToActivate()
            }

            EventType.GcCardsPop -> {
                // Shows the message popup whose button opens the actions tab.
                val popupData = responseData.mcPopUp ?: return
                showGiftCardCardsPopup(popupData)
                trackRechargeableLinkToActions()
            }

            else -> {}
        }
    }

    fun handleTeachersCard(response: Interface602Response) {
        // Responses whose header code is not SUCCESS are ignored.
        if (response.dO.header.code == ResponseStatus.SUCCESS.value) {
            if (response.dO.body.hasCard()) {
                val bundle = Bundle()
                // The whole response body is passed to the web view screen along with the process
                // code.
                bundle.putSerializable("interface_602_response", response.dO)
                bundle.putSerializable("PROCESS", ActionCode.TeachersGiftCardLoadingFromHomePage.value)
                mainActivity.navigateTo(MainActivity.Screen.GENERIC_WEB_VIEW_MODEL, bundle)
            } else {
                // With no card, the body message is used as the URL to open.
                AppUtils.openBrowserUrl(activity, response.dO.body.message)
            }
        }
    }

    companion object {
        /**
         * Compared with the string value of an event, in handleEvent and in the Controller branch
         * of handleEventPanel.
         */
        private const val loadPoliceCode = "446"
        private const val loadCardCode = "472"
        private const val clickCode = "504"
        private const val ssoCode = "511"
        private const val activateCode = "602"

        // Pending event state, shared by all instances
        private var currentAction: ActionType = ActionType.None

        private var primaryIndex = -1
        private var secondaryIndex = -1
        private var tertiaryIndex = -1
        private var giftCardId = ""

        /**
         * Overwritten on every track call. Nothing in this class reads it.
         */
        var sharedIndex: Int = 0

        /** Keeps the number of gift card products the home page shows after a reload. */
        @JvmStatic
        fun track(size: Int) {
            sharedIndex = size
        }
    }

    /**
     * Runs whatever currentAction and indices the companion holds. currentAction is never reset,
     * so repeated calls run the same action again. LoadGiftCard passes secondaryIndex before
     * primaryIndex.
     */
    override fun performPendingAction() {
        when (currentAction) {
            ActionType.LoadGiftCard -> {
                viewModel?.loadGiftCard(secondaryIndex, primaryIndex)
            }

            ActionType.LoadGiftCardPolice -> {
                viewModel?.loadPoliceCard(primaryIndex)
            }

            ActionType.GiftCardSsoLink -> {
                viewModel?.requestSsoLink(giftCardId.toLong())
            }

            ActionType.GiftCardClicked -> {
                // Only handleEvent sets GiftCardClicked; handleEventPanel has no click case.
                viewModel?.clickGiftCard(tertiaryIndex, productCode, typeCode)
            }

            else -> {}
        }
    }

    private fun trackLinkToActivate() {
        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_my_info),
            getString(R.string.analytics_action_gift_card),
            getString(R.string.analytics_label_gift_card_link_to_activate)
        )
    }

    private fun trackLinkToActions() {
        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_my_info),
            getString(R.string.analytics_action_gift_card),
            getString(R.string.analytics_label_gift_card_link_to_actions)
        )
    }

    private fun trackRechargeableLinkToActions() {
        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_my_info),
            getString(R.string.analytics_action_rechargeable_gift_card),
            getString(R.string.analytics_label_rechargeable_gift_card_link_to_actions)
        )
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // Shown over the whole activity, unlike the card-local animation in
            // setProgressVisible.
            LoadingIndicator.show(mainActivity)
        } else {
            LoadingIndicator.dismiss()
        }
    }

    private fun setProgressVisible(isLoading: Boolean) {
        // The animation is stopped as well as hidden, so it does not keep running while gone.
        val progressBinding = binding.progressBinding
        if (isLoading) {
            progressBinding.progressAnimation.playAnimation()
            progressBinding.progressAnimation.visibility = View.VISIBLE
        } else {
            progressBinding.progressAnimation.cancelAnimation()
            progressBinding.progressAnimation.visibility = View.GONE
        }
    }

    private fun showLoadingError(isError: Boolean) {
        if (isError) {
            // The progress animation is hidden first so the spinner and the error view are never
            // shown together.
            setProgressVisible(false)

            val errorBinding = binding.errorBinding
            // errorData may be null when no splash action matches productCode. The layout then
            // gets a null action.
            errorBinding.action = errorData
            errorBinding.loadingErrorView.visibility = VISIBLE
            // Gives the error layout this view as homeView.
            errorBinding.homeView = this
            EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_my_info), when (productCode) {
                    6 -> getString(R.string.analytics_action_rechargeable_gift_card_error_loading)
                    7 -> getString(R.string.analytics_action_gift_card_error_loading)
                    else -> ""
                }, getString(R.string.analytics_label_error_loading_present)
            )
        } else {
            val errorBinding = binding.errorBinding
            errorBinding.loadingErrorView.visibility = GONE
        }
    }

    /**
     * Does nothing when the panel is null. executePendingBindings applies the new SummaryModel at
     * once instead of on the next frame.
     */
    private fun bindPanel(responseData: Interface504Response.DO) {
        val panel = responseData.panel
        if (panel != null) {
            binding.setProductItem(SummaryModel(panel))
            binding.executePendingBindings()
        }
    }

    private fun showErrorMessage(error: String?) {
        DialogManager.getInstance().showToast(error)
    }

    override fun onPopupClosed() {
    }

    /**
     * Opens the follow-up activation popup with the same indices as the first one, passing -1 for
     * the three remaining indices.
     */
    override fun onPopupResult(popup: GeneralPopupObj, gcIndex: Int, cIndex: Int) {
        GiftCardGenericPopup.show(
            fragmentManager,
            popup,
            GiftCardGenericPopup.PopupType.ACTIVATION_AFTER,
            gcIndex,
            cIndex,
            -1,
            -1,
            -1,
            this
        )
    }

    override fun navigateTo(fragmentType: DrillDownFragment.ScreenType, parameters: Bundle?) {
        homePage?.openScreen(fragmentType, parameters)
    }

    override fun onFailure(failResponse: BaseResponse.CR) {
        homePage?.showDialogError(failResponse, this)
    }

    /**
     * Must be called before bindLifecycle. The action's index becomes typeCode and its actionType
     * becomes productCode.
     */
    fun bindAction(size: Int, action: Action) {
        selectedAction = action
        typeCode = action.index
        productCode = action.actionType

        val root = binding.root
        adjustItemWidth(root, size)
    }

    /**
     * size is the number of tiles in the row. With 1 tile the card fills the parent and the method
     * returns before the rounded background is set. With 2 tiles the width is half the screen
     * minus 28dp: on a 1080px screen at density 2.625 that is 540 - 73 = 467px. With 3 or more it
     * is 40 percent of the width. With 0 or fewer the width is unchanged but the background is
     * still applied.
     */
    private fun adjustItemWidth(root: View, size: Int) {
        if (size == 1) {
            val params = root.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams = params

            return
        }

        if (size == 2) {
            // Two items
            val params = root.layoutParams
            val itemWidth = (Resources.getSystem().displayMetrics.widthPixels / 2) -
                    (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 28f, Resources.getSystem().displayMetrics
                    )
                        .toInt())
            params.width = itemWidth
            root.layoutParams = params
        }

        if (size > 2) {
            // Three or more items
            val params = root.layoutParams
            params.width = ScreenPercent.widthPercent(40.0)
            root.layoutParams = params
        }

        val binder = binding.itemRoot
        binder.setBackgroundResource(R.drawable.rounded_background_item)
    }

    override fun bindPanelAnimation() {
        // When the panel carries a pre-animation balance, both texts are set before the animation
        // starts. The listener rebinds the final panel once the animation ends.
        if ((viewModel?.panelData?.value as? Interface504Response.DO)?.panel?.BalanceBeforeAnimation != null) {
            binding.balanceText.setText((viewModel?.panelData?.value as? Interface504Response.DO)?.panel?.BalanceBeforeAnimation)
            binding.cTxtBaText.setText((viewModel?.panelData?.value as? Interface504Response.DO)?.panel?.CTxtBA)
        }
        val lottieAnimationView = binding.lottieView
        lottieAnimationView.playAnimation()
        // A new listener is added on each call.
        lottieAnimationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                if ((viewModel?.panelData?.value as? Interface504Response.DO) != null) {
                    bindPanel((viewModel?.panelData?.value as? Interface504Response.DO)!!)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    /**
     * Handles events that arrive outside a panel response. Unlike the Controller branch in
     * handleEventPanel, it also handles clickCode and logs the SSO link. Values that match no code
     * are ignored.
     */
    fun handleEvent(event: Interface504Response.DO.Event?) {
        event ?: return
        when (event.value) {
            loadPoliceCode -> {
                primaryIndex = event.cIndex

                currentAction = ActionType.LoadGiftCardPolice
                performPendingAction()

                trackRechargeableLinkToActions()
            }

            loadCardCode -> {
                primaryIndex = event.cIndex
                secondaryIndex = event.gcIndex
                tertiaryIndex = event.gc

                currentAction = ActionType.LoadGiftCard
                performPendingAction()

                trackRechargeableLinkToActions()
            }

            // Only tertiaryIndex is stored, since GiftCardClicked uses tertiaryIndex together with
            // this tile's own codes.
            clickCode -> {
                tertiaryIndex = event.gc

                currentAction = ActionType.GiftCardClicked
                performPendingAction()
            }

            ssoCode -> {
                giftCardId = event.parameters

                currentAction = ActionType.GiftCardSsoLink
                performPendingAction()

                trackLinkToActions()
            }

            activateCode -> {
                // Activation calls the ViewModel directly and leaves currentAction as it was.
                primaryIndex = event.cIndex

                viewModel?.requestProcess(event.processId, primaryIndex)
            }
        }
    }

    fun showSnackbar(view: View, text: String) {
        // The tooltip is anchored to the view's parent, not to the view itself.
        TooltipHelper.showTooltip(view.parent as View, text)
    }

    fun refreshGiftCards() {
        // Runs when the home page group flag emits true, as well as when called directly.
        viewModel?.refreshGiftCards(productCode, typeCode)
    }

    fun setHomePageView(homePageView: HomePageLayout.HomePageListener) {
        homePage = homePageView
    }

    private fun showGiftCardCardsPopup(popupData: Interface504Response.DO.MCPopUp) {
        // The button name may be null when the popup has no button.
        GiftCardPopupDialog.newInstance(
            PopupActionListener { openActionsTab() }, popupData.txt, popupData.btn?.name
        )
            .show(fragmentManager, "GiftCardHomePageDialog")
    }

    /**
     * Opens the first activation popup for the given gift card and card indices. onPopupResult
     * opens the follow-up.
     */
    private fun showActivationPopup(popup: GeneralPopupObj, gcIndex: Int, cIndex: Int) {
        GiftCardGenericPopup.show(
            fragmentManager,
            popup,
            GiftCardGenericPopup.PopupType.ACTIVATION_BEFOR,
            gcIndex,
            cIndex,
            -1,
            -1,
            -1,
            this
        )
    }

}
