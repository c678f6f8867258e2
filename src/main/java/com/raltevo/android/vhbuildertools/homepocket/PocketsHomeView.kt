/*
 * Shows a home-page card with the user's money pockets, driven by an activity-scoped
 * CardStatusViewModel. A host calls bindAction first to record the action and size the panel, then
 * bindLifecycle, which gets the view model and starts the load. The view model's LiveData streams
 * drive everything after that: loading flags, rendered pockets, failures, error state, messages
 * and process results. A tap on the action area stores a process code and message id in companion
 * fields, then runs performPendingAction. That method asks the view model to start the process for
 * the three money-pocket codes only.
 */
package com.raltevo.android.vhbuildertools.homepocket

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.raltevo.android.vhbuildertools.bindings.HomePageMoneyPocketsProductSectionBinding
import com.raltevo.android.vhbuildertools.cards.BaseCardView
import com.raltevo.android.vhbuildertools.actions.ActionCode
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel
import com.raltevo.android.vhbuildertools.homepage.Refreshable
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.G9.PocketPanelData
import com.raltevo.android.vhbuildertools.cardstatus.CardStatusViewModel
import com.raltevo.android.vhbuildertools.cardstatus.CardStatusViewModelFactory
import com.raltevo.android.vhbuildertools.actions.ActionClickListener
import com.raltevo.android.vhbuildertools.actions.ProductsViewModel
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.tooltip.TooltipHelper
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.raltevo.android.vhbuildertools.util.widthPercent
import com.renletix.leumicard.R
import com.elvevo.app.activities.main.MainActivity
import com.elvevo.app.fragments.home_page.HomePageLayout
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.Interface300Response
import com.elvevo.app.models.response.Interface602Response
import com.elvevo.app.models.response.Interface606Response

class PocketsHomeView(
    context: Context,
    homePageView: HomePageLayout.HomePageListener?
) : BaseCardView(context, homePageView), Refreshable {

    /**
     * Lets the view be built from code with only a context, so the home-page listener is null.
     */
    constructor(context: Context) : this(context, null)

    /**
     * Assigned in initView; any method that reads binding before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomePageMoneyPocketsProductSectionBinding
    /**
     * actionId receives the action's actionType and actionType receives its index (see
     * bindAction); both stay -1 until bindAction runs, and both go into getPocketsOwnerTag.
     */
    private var actionId = -1
    private var actionType = -1

    /**
     * Handed back to actionHandler whenever needsConfirmation emits (see removeAction).
     */
    private var selectedAction: Interface300Response.Action? = null

    /**
     * Holds the latest listener from ProductsViewModel.actionLiveData and stays null until that
     * LiveData emits.
     */
    private var actionHandler: ActionClickListener? = null

    /**
     * Set in bindLifecycle; before that, refresh, reloadPockets and performPendingAction do
     * nothing through the safe calls.
     */
    private var pocketsViewModel: CardStatusViewModel? = null
    private var homeViewModel: HomePageViewModel? = null
    /**
     * showPockets attaches a new adapter on every render, which replaces this one on the list.
     */
    private var pocketsAdapter: PocketPanelAdapter? = null

    override fun initView(context: Context, homePageView: HomePageLayout.HomePageListener?) {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        binding = HomePageMoneyPocketsProductSectionBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    fun showLoadingAnimation() {
        binding.animationView.visibility = VISIBLE
        binding.animationView.playAnimation()
    }

    /**
     * Must run before bindLifecycle, because the view-model key and the first load request both
     * read actionId and actionType.
     */
    fun bindAction(size: Int, action: Interface300Response.Action) {
        selectedAction = action
        actionId = action.actionType
        actionType = action.index
        setPanelWidth(binding.root, size)
    }

    /**
     * Reloads with actionType; results come back through the observers registered in
     * bindViewModel.
     */
    override fun refresh() {
        pocketsViewModel?.reload(actionType)
    }

    /**
     * Called when the home page's create-section flag turns true.
     */
    fun reloadPockets() {
        pocketsViewModel?.retryCardDetails(actionType)
    }

    /**
     * All three view models are scoped to the activity, so they outlive this view and are shared
     * with any view that asks for the same key.
     */
    override fun bindLifecycle(lifecycleOwner: androidx.lifecycle.LifecycleOwner) {
        pocketsViewModel = bindViewModel(lifecycleOwner).also {
            it.loadCard(actionType)
        }
        val viewModel = ViewModelProvider(requireActivity()).get(HomePageViewModel::class.java).also {
            homeViewModel = it
        }
        // createSectionFlag may return null, and then nothing is observed; a false value is
        // ignored.
        viewModel.createSectionFlag(actionType)?.observe(lifecycleOwner) {
            if (it) reloadPockets()
        }
        // Only the most recent listener is kept.
        ViewModelProvider(requireActivity()).get(ProductsViewModel::class.java)
            .actionLiveData.observe(lifecycleOwner) {
                actionHandler = it
            }
    }

    /**
     * Reads the companion fields set by setOnClickAction. For the three money-pocket codes, the
     * message id is sent as a string, so a missing id becomes "-1". Any other code only dismisses
     * the global loading indicator.
     */
    override fun performPendingAction() {
        when (processCode) {
            ActionCode.MoneyPocketManagementFromHomePage.value,
            ActionCode.MoneyPocketJoinFromHomePage.value,
            ActionCode.MoneyPocketAddMoney.value -> {
                pocketsViewModel?.requestProcess(processCode, pocketMessageId.toString())
            }
            else -> LoadingIndicator.dismiss()
        }
    }

    /**
     * Passes view-model failures to BaseCardView.handleFailure, with this view as the second
     * argument.
     */
    override fun onFailure(failResponse: BaseResponse.CR) {
        super.handleFailure(failResponse, this)
    }

    /**
     * Evaluated once, on first use in showErrorState. It picks the first splash action whose
     * actionType equals actionId, and it is null when none matches. A later bindAction does not
     * update it.
     */
    private val errorData by lazy {
        AppSession.getInstance()
            .splashResponse.responseData.actions
            .firstOrNull { it.actionType == actionId }
    }

    /**
     * The owner tag is both the factory argument and the ViewModelProvider key, so each
     * actionId/actionType pair gets its own view model in the activity.
     */
    private fun bindViewModel(lifecycleOwner: androidx.lifecycle.LifecycleOwner): CardStatusViewModel {
        return ViewModelProvider(requireActivity(), CardStatusViewModelFactory(getPocketsOwnerTag()))
            .get(getPocketsOwnerTag(), CardStatusViewModel::class.java).apply {
                // cardLoading drives the full-screen LoadingIndicator, while indexLoading drives
                // the in-card progress animation.
                cardLoading.observe(lifecycleOwner, ::setLoading)
                // Observed with lifecycleOwner, so this observer lives as long as that owner.
                indexLoading.observe(lifecycleOwner, ::showProgress)
                failure.observe(lifecycleOwner) { onFailure(it) }
                // Each new card-details value re-renders the panel; processResult carries the
                // web-link response of a started process.
                cardDetails.observe(lifecycleOwner, ::renderPockets)
                processResult.observe(lifecycleOwner, ::handleWebViewResponse)
                needsConfirmation.observe(lifecycleOwner, ::removeAction)
                // message delivers toast text, and showError toggles the retry/error layout.
                message.observe(lifecycleOwner, ::showError)
                showError.observe(lifecycleOwner, ::showErrorState)
            }
    }

    /**
     * The animation is started before it is shown and cancelled before it is hidden.
     */
    private fun showProgress(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingLayout.apply {
                progressAnimation.playAnimation()
                progressAnimation.visibility = VISIBLE
            }
        } else {
            binding.loadingLayout.apply {
                progressAnimation.cancelAnimation()
                progressAnimation.visibility = GONE
            }
        }
    }

    private fun initViews() {
        // Gives the layout this view as its section model, so layout bindings can call back into
        // it.
        binding.setSectionModel(this)
        pocketsAdapter = PocketPanelAdapter().also {
            binding.productList.adapter = it
        }
    }

    private fun showError(error: String) {
        DialogManager.getInstance().showToast(error)
    }

    /**
     * For in-app links, it shows the loading indicator, puts the response data and the current
     * processCode in a Bundle, and navigates to the generic web-view screen. Other links open in
     * the browser through AppUtils.
     */
    private fun handleWebViewResponse(response: Interface602Response) {
        if (response.dO.getWebLink().isOpenInApp()) {
            LoadingIndicator.show(mainActivity)
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_CHECKO_RESPONSE, response.dO)
            bundle.putSerializable(EXTRA_PROCESS, processCode)
            mainActivity.navigateTo(MainActivity.Screen.GENERIC_WEB_VIEW_MODEL, bundle)
        } else {
            AppUtils.openBrowserUrl(mainActivity, response.dO.getWebLink().getUrl())
        }
    }

    /**
     * On error, it stops the spinner and fills the product view with the splash action from
     * errorData. It also sets this view as the product view's view model. On false, only the error
     * view is hidden.
     */
    private fun showErrorState(isError: Boolean) {
        if (isError) {
            showProgress(false)
            binding.productView.run {
                setAction(errorData)
                loadingErrorView.visibility = VISIBLE
                setViewModel(this@PocketsHomeView)
            }
        } else {
            binding.productView.loadingErrorView.visibility = GONE
        }
    }

    /**
     * Does nothing if bindAction or ProductsViewModel has not supplied a value yet.
     */
    private fun removeAction(remove: Boolean) {
        selectedAction?.let {
            actionHandler?.onActionClick(it)
        }
    }

    /**
     * The tag event for LOG_EVENT_LISTED_VALUE_THREE is logged on the first render only, because
     * cardLocked is then set true on the view model, which outlives this view. cardLocked is set
     * even when no tag matches.
     */
    private fun renderPockets(response: Interface606Response.DO) {
        if (pocketsViewModel?.cardLocked == false) {
            response.pocketPanel?.also { pocketPanel ->
                pocketPanel.tags?.firstOrNull {
                    it.value5 == LOG_EVENT_LISTED_VALUE_THREE
                }?.also {
                    EventTracker.getInstance().logEventWithValue(it.category, it.action, it.label, it.value5)
                }
            }

            pocketsViewModel?.cardLocked = true
        }

        // The container is only ever made visible here, so it stays shown after the first render.
        binding.pocketsContainer.also {
            if (it.visibility != VISIBLE) {
                it.visibility = VISIBLE
            }
        }

        // With a null pocketPanel, the header, click action and spacers keep their previous state,
        // but showPockets still rebuilds the list.
        response.pocketPanel?.also { pocketPanel ->
            binding.setPocketsData(PocketPanelData(pocketPanel))
            setOnClickAction(pocketPanel)
            setPocketsListTopAndBottomMargin(PocketPanelData(pocketPanel))
            binding.actionIcon.setOnClickListener {
                TooltipHelper.showTooltip(it, pocketPanel.tooltip)
            }
        }

        showPockets(response)
    }

    /**
     * Passes the whole response to updateData on a fresh adapter each time.
     */
    private fun showPockets(panels: Interface606Response.DO) {
        val pocketsAdapter = PocketPanelAdapter()
        pocketsAdapter.updateData(panels)
        binding.productList.adapter = pocketsAdapter
    }

    /**
     * With size 1, this view's width becomes MATCH_PARENT. With size 2, the width is half the
     * screen width minus 28dp; on a 1080px screen at density 2.625 that is 540 - 73 = 467px. With
     * size above 2, the width is whatever widthPercent returns for 40.0. Any size other than 1,
     * including 0, also gets rounded backgrounds.
     */
    private fun setPanelWidth(root: View, size: Int) {
        if (size == 1) {
            layoutParams = root.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
        } else {
            if (size == 2) {
                root.layoutParams = root.layoutParams.apply {
                    width = Resources.getSystem()
                        .displayMetrics.widthPixels / 2 - TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        CONTAINER_WITH_TWO_DEFAULT_WIDTH,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                }
            }
            if (size > 2) {
                root.layoutParams = root.layoutParams.apply {
                    width = CONTAINER_WITH_FOUR_DEFAULT_WIDTH_PERCENT.widthPercent()
                }
            }
            binding.actionContainer.setBackgroundResource(R.drawable.rounded_background_item)
            binding.contentLayout.setBackgroundResource(R.drawable.rounded_background_item)
        }
    }

    /**
     * Shows or hides the global indicator attached to mainActivity.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            LoadingIndicator.show(mainActivity)
        } else {
            LoadingIndicator.dismiss()
        }
    }

    /**
     * The click listener is replaced on every render. A non-numeric actionCode such as "abc" is
     * printed and ignored, so processCode keeps its earlier value, while pocketMessageId has
     * already been updated.
     */
    private fun setOnClickAction(panels: Interface606Response.PocketPanel) {
        binding.actionLayout.setOnClickListener {
            panels.tags?.firstOrNull {
                it.value5 == LOG_EVENT_LISTED_VALUE_TWO
            }?.also {
                EventTracker.getInstance().logEventWithValue(it.category, it.action, it.label, it.value5)
            }

            // This is a companion field, shared by every PocketsHomeView instance.
            pocketMessageId = panels.messageId ?: -1

            panels.button.actionCode?.also {
                try {
                    processCode = it.toInt()
                    performPendingAction()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Picks the top spacer height in dp from the pocket count and content, then converts it to
     * pixels. For example, 2 pockets with an empty tooltip and some, but not all, inactive give
     * 38dp, which is 114px at density 3. Tooltip text wins over the other checks, and counts
     * outside 1..4 get 20dp.
     */
    private fun setPocketsListTopAndBottomMargin(pocketsData: PocketPanelData) {
        val topMargin = when (pocketsData.pocketsSize) {
            1 -> 30
            2 -> {
                when {
                    pocketsData.tooltip.isNotEmpty() -> 24
                    pocketsData.isSomeNotActive && !pocketsData.isAllNotActive -> 38
                    else -> 30
                }
            }
            3 -> {
                if (pocketsData.tooltip.isNotEmpty()) 16 else 20
            }
            4 -> {
                when {
                    pocketsData.tooltip.isNotEmpty() -> 16
                    pocketsData.pocketWithMinusText.isNotEmpty() -> 18
                    else -> 20
                }
            }
            else -> 20
        }

        binding.dividerView.layoutParams = binding.dividerView.layoutParams.apply {
            height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                topMargin.toFloat(),
                Resources.getSystem().displayMetrics
            ).toInt()
        }

        // Changes only when some pocket has minus text: 7dp for two pockets, 0 for three or more,
        // and the current height otherwise.
        if (pocketsData.pocketWithMinusText.isNotEmpty()) {
            binding.bottomDivider.layoutParams = binding.bottomDivider.layoutParams.apply {
                height = when (pocketsData.pocketsSize) {
                    2 -> TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        BOTTOM_MARGIN_FOR_TWO_POCKETS,
                        Resources.getSystem().displayMetrics
                    ).toInt()

                    in 3..Int.MAX_VALUE -> TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        BOTTOM_MARGIN_FOR_THREE_POCKETS,
                        Resources.getSystem().displayMetrics
                    ).toInt()

                    else -> height
                }
            }
        }
    }

    /**
     * Before bindAction runs, this gives "ProductsPockets-1-1".
     */
    private fun getPocketsOwnerTag() = POCKETS_LOADING_OWNER + actionId + actionType

    companion object {
        private const val POCKETS_LOADING_OWNER = "ProductsPockets"
        private const val EXTRA_CHECKO_RESPONSE = "interface_602_response"
        private const val EXTRA_PROCESS = "PROCESS"
        private const val LOG_EVENT_LISTED_VALUE_TWO = "2"
        private const val LOG_EVENT_LISTED_VALUE_THREE = "1"
        private const val BOTTOM_MARGIN_FOR_TWO_POCKETS = 7f
        private const val BOTTOM_MARGIN_FOR_THREE_POCKETS = 0f
        private const val CONTAINER_WITH_FOUR_DEFAULT_WIDTH_PERCENT = 40.0
        private const val CONTAINER_WITH_TWO_DEFAULT_WIDTH = 28f

        /**
         * One value for the whole process, set through track.
         */
        var pocketSelection = 0

        /** Keeps the number of pocket products the home page shows after a reload. */
        @JvmStatic
        fun track(size: Int) {
            pocketSelection = size
        }

        /**
         * Because these live in the companion, a tap on one pockets card overwrites the values
         * that every instance reads in performPendingAction and handleWebViewResponse.
         */
        private var processCode = -1
        private var pocketMessageId = -1
    }
}
