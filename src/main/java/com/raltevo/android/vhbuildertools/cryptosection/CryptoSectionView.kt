/*
 * Shows the crypto product card on the home page, driven by the CryptoViewModel scoped to the
 * activity. initView inflates the binding. bindLifecycle must run next: it attaches the observers
 * and starts the first load, and the view model's streams then drive the loading, progress, error,
 * panel and removal handlers here. Button taps go through onButtonClicked, which records a
 * PendingAction in the companion object so that performPendingAction can replay it later. That
 * pending action and the selected card index are shared by every instance. bindAction sizes the
 * card by how many cards share the row and remembers which splash action it stands for.
 */
package com.raltevo.android.vhbuildertools.cryptosection

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.actions.ActionClickListener
import com.raltevo.android.vhbuildertools.actions.ProductsViewModel
import com.raltevo.android.vhbuildertools.analytics2.DialogManager
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.api.InterfaceId
import com.raltevo.android.vhbuildertools.bindings.HomePageCryptoProductSectionBinding
import com.raltevo.android.vhbuildertools.cards.BaseCardView
import com.raltevo.android.vhbuildertools.crypto.CryptoDataObject
import com.raltevo.android.vhbuildertools.cryptoviewmodel.CryptoViewModel
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel
import com.raltevo.android.vhbuildertools.homepage.Refreshable
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.tooltip.TooltipHelper
import com.raltevo.android.vhbuildertools.util.ScreenPercent
import com.renletix.leumicard.R
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.fragments.home_page.HomePageLayout
import com.elvevo.app.models.response.BaseResponse
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface300Response
import com.elvevo.app.models.response.Interface587Response

class CryptoSectionView @JvmOverloads constructor(
    context: Context,
    homePageView: HomePageLayout.HomePageListener? = null
) : BaseCardView(context, homePageView), Refreshable {

    /**
     * Assigned in initView; any handler that touches the binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomePageCryptoProductSectionBinding
    /**
     * Null until bindLifecycle, so before that the refresh, reload and external-link calls made
     * through it do nothing.
     */
    private var viewModel: CryptoViewModel? = null
    /**
     * Stays -1 until bindAction copies the action type; findSelectedAction matches the splash
     * actions against this value.
     */
    private var actionId = -1
    /**
     * Resolved only once, on first access, using whatever actionId holds at that moment; later
     * bindAction calls do not change it.
     */
    private val errorData: Interface300Response.Action? by lazy { findSelectedAction() }
    private var selectedAction: Interface300Response.Action? = null
    /**
     * Delivered through the ProductsViewModel action stream; while it is null, removeAction has no
     * effect.
     */
    private var actionListener: ActionClickListener? = null

    override fun initView(view: Context, homePageView: HomePageLayout.HomePageListener?) {
        binding = HomePageCryptoProductSectionBinding.inflate(LayoutInflater.from(view), this, true)
        bindHandlers()
    }

    override fun bindLifecycle(owner: LifecycleOwner) {
        // The observers are attached before load is called, so the results of that first load
        // reach this view's handlers.
        viewModel = setupObservers(owner)
        viewModel?.load()
        ViewModelProvider(requireActivity())
            .get(HomePageViewModel::class.java)
            .locationChanged
            .observe(owner, Observer {
                // Only a true value triggers a reload; false emissions are ignored.
                if (it) {
                    refreshData()
                }
            })

        ViewModelProvider(requireActivity())
            .get(ProductsViewModel::class.java)
            .actionLiveData
            .observe(owner, Observer {
                actionListener = it
            }
            )
    }

    override fun onErrorResponse(failResponse: BaseResponse.CR, requestType: InterfaceId?) {
        // System errors switch this card to its inline error row; any other failure goes to the
        // shared failure handling with this view as the source.
        if (failResponse.isSystemError) {
            showErrorState(true)
        } else {
            handleFailure(failResponse, this)
        }
    }

    override fun onFailure(failResponse: BaseResponse.CR) {
        // Same split as onErrorResponse, but non-system failures are shown through the home page
        // listener, and nothing happens if that listener is null.
        if (failResponse.isSystemError) {
            showErrorState(true)
        } else {
            getHomePageView()?.showFailure(failResponse, this)
        }
    }

    override fun refresh() {
        // Reloads through the view model and logs the refresh attempt under the error-loading
        // analytics action.
        viewModel?.refresh()
        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_my_info),
            getString(R.string.analytics_action_crypto_error_loading),
            getString(R.string.analytics_label_error_loading_refresh)
        )
    }

    override fun performPendingAction() {
        // Reads the companion-level pendingAction, so it can replay an action recorded by another
        // instance; None does nothing.
        when (pendingAction) {
            PendingAction.ExternalLink -> viewModel?.openExternalLink()
            PendingAction.ActivateCard -> navigateToActivateCard()
            else -> {}
        }
    }

    @Suppress("MagicNumber")
    enum class PendingAction(val value: Int) {
        None(-1),
        ExternalLink(1),
        ActivateCard(2);

        companion object
    }

    @Suppress("MagicNumber")
    enum class ButtonAction(val value: Int) {
        NONE(-1),
        EXTERNAL_LINK(588),
        ACTIVATE_CARD(11);

        companion object {
            /**
             * Any code without a matching entry falls back to NONE, for example 588 gives
             * EXTERNAL_LINK, 11 gives ACTIVATE_CARD and 7 gives NONE.
             */
            fun findByValue(value: Int): ButtonAction =
                values().firstOrNull { it.value == value } ?: NONE
        }
    }

    @Suppress("MagicNumber")
    fun bindAction(maxViews: Int, action: Interface300Response.Action) {
        selectedAction = action
        actionId = action.actionType
        val v: View = binding.root

        // With one card in the row, it fills the parent's width.
        if (maxViews == 1) {
            val params: ViewGroup.LayoutParams = v.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams = params
        } else if (maxViews == 2) {
            val params: ViewGroup.LayoutParams = v.layoutParams
            // Half the system screen width minus 28dp, truncated to whole pixels; for example 1080
            // px at density 2.625 gives 540 - 73 = 467 px.
            params.width = Resources.getSystem().displayMetrics.widthPixels / 2 -
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    28f,
                    Resources.getSystem().displayMetrics
                ).toInt()
            v.layoutParams = params
        }
        // With three or more cards, each takes the width ScreenPercent.widthPercent gives for
        // 40.0.
        if (maxViews > 2) {
            val params: ViewGroup.LayoutParams = v.layoutParams
            params.width = ScreenPercent.widthPercent(40.0)
            v.layoutParams = params
        }

        // Every case except a single card, including zero or negative counts, gets the rounded
        // item background.
        if (maxViews != 1) {
            binding.overlayLayout.setBackgroundResource(R.drawable.rounded_background_item)
        }
    }

    private fun findSelectedAction(): Interface300Response.Action? {
        val actions = AppSession.getInstance().splashResponse.responseData.actions
        // The first splash action with a matching type wins; null if none matches, including while
        // actionId is still -1.
        return actions.firstOrNull { it.actionType == actionId }
    }

    fun onButtonClicked(button: ClientButton) {
        // Buttons with an empty name are ignored entirely.
        if (button.name.isNotEmpty()) {
            when (ButtonAction.findByValue(button.action)) {
                ButtonAction.EXTERNAL_LINK -> {
                    pendingAction = PendingAction.ExternalLink
                    viewModel?.openExternalLink()
                    trackCryptoLinkClicked()
                }

                ButtonAction.ACTIVATE_CARD -> {
                    pendingAction = PendingAction.ActivateCard
                    // actionParams must hold a decimal integer, or toInt throws
                    // NumberFormatException.
                    selectedCardIndex = button.actionParams.toInt()
                    navigateToActivateCard()
                }

                else -> {}
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun navigateToActivateCard() {
        // Without account info, an alert is shown and no screen opens.
        if (AppSession.getInstance().hasAccountInfo()) {
            setLoading(false)
            getHomePageView()?.openScreen(
                DrillDownFragment.ScreenType.PROFILE_ACTIVATE_CARD,
                Bundle().apply {
                    // first throws NoSuchElementException unless some card is a registered holder,
                    // active, and has the stored index.
                    val card = AppSession.getInstance().cards.first {
                        it.isRegHolder && it.isActiveStatus &&
                            it.index == selectedCardIndex
                    }
                    putSerializable("CARD305", card)
                    putBoolean("ACTIVATED_CARD", true)
                    putInt("index", selectedCardIndex)
                }
            )
        } else {
            getHomePageView()?.showAlert(this)
        }
    }

    private fun bindHandlers() {
        binding.sectionViewModel = this
    }

    private fun setupObservers(owner: LifecycleOwner): CryptoViewModel {
        // The instance is scoped to the activity, so other views in the same activity share it;
        // the observers stop with the owner's lifecycle.
        return ViewModelProvider(requireActivity())
            .get(CryptoViewModel::class.java).apply {
                loadingEvent.observe(owner, n(::setLoading))
                progressLiveData.observe(owner, n(::showProgress))
                failResponseEvent.observe(owner, n(::onServiceError))
                errorMessageEvent.observe(owner, n(::reportError))
                cryptoDataLiveData.observe(owner, n(::bindCryptoPanels))
                removeEvent.observe(owner, n(::removeAction))
                errorVisibilityLiveData.observe(owner, n(::showErrorState))
            }
    }

    /** Wraps a handler of this view as the observer of one view model stream. */
    private fun <T> n(handler: (T) -> Unit): Observer<T> = Observer { handler(it) }

    /** A failed request of the view model goes the way of any other failure. */
    private fun onServiceError(failResponse: BaseResponse.CR) {
        onFailure(failResponse)
    }

    private fun showProgress(isProgress: Boolean) {
        with(binding.nestedRow.progressAnimation) {
            if (isProgress) {
                playAnimation()
                visibility = View.VISIBLE
            } else {
                cancelAnimation()
                visibility = View.GONE
            }
        }
    }

    private fun reportError(error: String) {
        DialogManager.getInstance().showToast(error)
    }

    /**
     * The Boolean value is ignored; any emission forwards the bound action to the listener, if
     * both exist.
     */
    private fun removeAction(removeAction: Boolean) {
        selectedAction?.let {
            actionListener?.onActionClick(it)
        }
    }

    private fun trackCryptoLinkClicked() {
        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_my_info),
            getString(R.string.analytics_action_crypto),
            getString(R.string.analytics_label_crypto_link_clicked)
        )
    }

    private fun bindCryptoPanels(cryptoResponse: Interface587Response) {
        // The panels are checked in order and each non-null one replaces the previous one: the
        // error recommendation beats the recommendation, which beats the crypto panel.
        cryptoResponse.dO.panels.cryptoPanel?.let {
            this.binding.productViewModel = CryptoDataObject(cryptoResponse.dO.panels.cryptoPanel)
        }
        if (cryptoResponse.dO.panels.recommendationPanel != null) {
            this.binding.productViewModel =
                CryptoDataObject(cryptoResponse.dO.panels.recommendationPanel)
        }
        if (cryptoResponse.dO.panels.errorRecommendationPanel != null) {
            this.binding.productViewModel =
                CryptoDataObject(cryptoResponse.dO.panels.errorRecommendationPanel)
        }
        // Applies the new productViewModel right away instead of waiting for the next frame.
        binding.executePendingBindings()
    }

    private fun showErrorState(visible: Boolean) {
        if (visible) {
            binding.includedRow.apply {
                // Binds the error row to the lazily resolved splash action and to this view, so
                // the row's controls call back here.
                action = errorData
                loadingErrorView.visibility = View.VISIBLE
                viewModel = this@CryptoSectionView
            }
            // Logged each time the error state is shown, not only the first time.
            EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_my_info),
                getString(R.string.analytics_action_crypto_error_loading),
                getString(R.string.analytics_label_error_loading_present)
            )
        } else {
            binding.includedRow.apply {
                loadingErrorView.visibility = View.GONE
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            // Needs the view's activity; hiding does not depend on it.
            LoadingIndicator.show(activity)
        } else {
            LoadingIndicator.dismiss()
        }
    }

    fun showToolTip(view: View, tooltipMessage: String) {
        TooltipHelper.showTooltip(view, tooltipMessage)
        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_my_info),
            getString(R.string.analytics_action_crypto),
            getString(R.string.analytics_label_crypto_tool_tip_clicked)
        )
    }

    fun refreshData() {
        Log.d("UpdateListener", "ProductsCryptoSectionView -> onUpdateData")
        viewModel?.reload()
    }

    companion object {
        private var pendingAction: PendingAction = PendingAction.None
        private var selectedCardIndex = -1
    }
}
