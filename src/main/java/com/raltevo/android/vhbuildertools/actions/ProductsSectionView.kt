/*
 * Renders a home page card listing removable product actions taken from the session's splash
 * response, and hides itself when there are none. initView builds the first adapter and adds list
 * spacing once. bindLifecycle then shares this card through an activity-scoped ProductsViewModel
 * and rebuilds the adapter whenever the home page refreshing value emits. Clicking an action
 * removes it through the adapter and logs an analytics event based on the action type.
 */
package com.raltevo.android.vhbuildertools.actions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.ProductsSectionBinding
import com.raltevo.android.vhbuildertools.homepage.HomePageViewModel
import com.raltevo.android.vhbuildertools.cards.BaseCardView
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.spacing.ListSpacingDecoration
import com.renletix.leumicard.R
import com.elvevo.app.fragments.home_page.HomePageLayout.HomePageListener as HomePageView
import com.elvevo.app.models.response.Interface300Response

class ProductsSectionView(
    context: Context,
    homePageView: HomePageView?
) : BaseCardView(context), ActionClickListener {

    var binding: ProductsSectionBinding? = null

    init {
        // Lets child views draw outside this card's bounds.
        clipChildren = false
    }

    override fun initView(context: Context?, homePageView: HomePageView?) {
        // The layout is attached to this card directly; binding stays null until this runs, so
        // later accesses go through safe calls.
        val binding = ProductsSectionBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding

        bindProducts()
    }

    override fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        // Activity scope lets other parts of the same activity reach this card through
        // actionLiveData.
        ViewModelProvider(requireActivity()).get(ProductsViewModel::class.java).run {
             actionLiveData.value = this@ProductsSectionView
             // On destroy the shared reference is cleared only if it still points at this
             // instance, so a newer card that registered later keeps its place.
             lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                 if (event == Lifecycle.Event.ON_DESTROY && actionLiveData.value === this@ProductsSectionView) actionLiveData.value = null
             })
        }

        val viewModel = ViewModelProvider(requireActivity()).get(HomePageViewModel::class.java)
        // Any emission, true or false, rebuilds the list from the current session actions.
        viewModel.refreshing.observe(lifecycleOwner) {
            showProductsIfAvailable()
        }
    }


    override fun clearListener() {
        // Do not go with the default implementation of this.
    }

    override fun onActionClick(action: Interface300Response.Action) {
        // The adapter receives a callback that hides the whole section, and the adapter decides
        // when to run it.
        binding?.recyclerView?.let {
            (it.adapter as ProductsSectionAdapter).removeAction(action) {
                visibility = View.GONE
            }
        }

        trackActionClick(action)
    }


    private fun getActions(): List<Interface300Response.Action>? =
        AppSession.getInstance().splashResponse?.responseData?.actions

    // region section visibility
    private fun showProductsIfAvailable(){
        // Unlike bindProducts, this also makes the card visible and swaps in a new adapter without
        // adding another decoration, because the spacing added earlier stays on the RecyclerView.
        getActions()?.let { actions ->
            visibility = View.VISIBLE

            binding?.recyclerView?.let {
                val adapter = ProductsSectionAdapter()
                adapter.updateActions(actions)
                it.setAdapter(adapter)
            }

        } ?: run { visibility = View.GONE }
    }

    private fun bindProducts() {
        // Called from initView; a null action list hides the card, while a present one leaves
        // visibility unchanged.
        getActions()?.let { actions ->
            binding?.recyclerView?.let {
                val adapter = ProductsSectionAdapter()
                adapter.replaceActions(actions)
                it.adapter = adapter

                it.addItemDecoration(
                    ListSpacingDecoration()
                )
            }
        } ?: run { visibility = View.GONE }
    }

    fun refreshItems() {
        val adapter = binding?.recyclerView?.adapter as ProductsSectionAdapter
        adapter.applyPendingScroll()
    }

    fun resetItems() {
        val adapter = binding?.recyclerView?.adapter as ProductsSectionAdapter
        adapter.refreshSection()
    }
    // endregion

    // region Analytics
    private fun getActionLabel(action: Interface300Response.Action) = when (action.actionType) {
        // Action types 1 to 7 each map to their own analytics label; any other type is logged with
        // an empty label.
        1 -> getString(R.string.analytics_label_business_credits_name)
        2 -> getString(R.string.analytics_label_freelance_name)
        3 -> getString(R.string.analytics_label_crypto_name)
        4 -> getString(R.string.analytics_label_savings_name)
        5 -> getString(R.string.analytics_label_savings_plus_name)
        6 -> getString(R.string.analytics_label_rechargeable_gift_card_name)
        7 -> getString(R.string.analytics_label_gift_card_name)
        else -> ""
    }

    /**
     * Logs under the my-info category with the removable-products action, labelled by the clicked
     * action's type.
     */
    private fun trackActionClick(action: Interface300Response.Action) {
        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_my_info),
            getString(R.string.analytics_action_removable_products),
            getActionLabel(action)
        )
    }
    // endregion
}
