/*
 * A home-page section that shows card debits, built on DebitsSectionPresenter and reacting to its
 * callbacks. initView inflates the layout and builds the adapter. onFlagUpdated toggles a progress
 * animation, onDebitsLoaded feeds panel-3 items into the list and reveals it, and setErrorState
 * swaps the list for an error header. Card clicks go through an adapter handler that writes shared
 * static fields on DebitsSectionPresenter before opening a screen, then logs analytics. Every
 * method that touches binding depends on initView having assigned it first.
 */
package com.raltevo.android.vhbuildertools.debits2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.raltevo.android.vhbuildertools.adapters.DebitsAdapter
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.HomePageDebitsSingleSectionBinding
import com.raltevo.android.vhbuildertools.cards4.CardDetails
import com.raltevo.android.vhbuildertools.cards4.ProposalAction
import com.raltevo.android.vhbuildertools.debits4.DebitsSectionPresenter
import com.raltevo.android.vhbuildertools.decoration2.SpacingItemDecoration
import com.raltevo.android.vhbuildertools.session.AppSession
import com.raltevo.android.vhbuildertools.tooltip.TooltipHelper
import com.renletix.leumicard.R
import com.elvevo.app.fragments.home_page.HomePageLayout
import com.elvevo.app.models.response.Interface300Response

class DebitsView(context: Context, homePageView: HomePageLayout.HomePageListener?) :
    DebitsSectionPresenter(context, homePageView) {

    /**
     * Assigned only in initView; any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomePageDebitsSingleSectionBinding

    /**
     * Defers the panel lookup until the first error state and caches the result, null included,
     * for the life of this view.
     */
    private val errorPanelLazy = lazy {
        findErrorPanel()
    }

    private val errorData: Interface300Response.DLPanels?
        get() = errorPanelLazy.value

    private fun findErrorPanel(): Interface300Response.DLPanels? {
        // singleOrNull yields null both when no panel has id 101 and when several do, so the error
        // header can receive a null panel.
        return AppSession.getInstance().splashResponse.responseData.panels.singleOrNull {
            it.id == 101
        }
    }

    private fun setupDebitsAdapter() {
        // Assigns the inherited debitsAdapter with a handler for the three click kinds the adapter
        // reports.
        debitsAdapter = DebitsAdapter(object : DebitsAdapter.ActionHandler {
            override fun onDigitalCardTooltipClick(view: View, title: String, text: String) {
                TooltipHelper.showTooltip(view, text)

                EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_my_info),
                    getString(R.string.analytics_action_debits_digital_card),
                    getString(R.string.analytics_label_my_info_digital_card_tool_tip_present)
                )
            }

            override fun onCardActionClick(dataObject: CardDetails) {
                // Only a PaymentSplit proposal stores the card alias in the shared
                // paymentActionParams, and a null alias leaves any earlier value in place.
                if (dataObject.proposalIndex == ProposalAction.PaymentSplit.value) {
                    dataObject.cardAlias?.let {
                        DebitsSectionPresenter.paymentActionParams = (
                            it
                        )
                    }
                }

                // Runs for every card action, before any analytics is logged.
                openCardAction(
                    dataObject.position,
                    dataObject.proposalIndex,
                    dataObject.actionParams
                )

                // Cards without an indication log the first tag of type 1, if there is one, with
                // that tag's own category, action, label and value. The early return means the
                // generic digital-card event below is logged only for cards with hasIndication.
                if (!dataObject.hasIndication) {
                    dataObject.btnTagsData.firstOrNull { it.type == 1 }?.let { pendingTag ->
                        EventTracker.getInstance().logEventWithValue(
                            pendingTag.category,
                            pendingTag.action,
                            pendingTag.label,
                            pendingTag.value
                        )
                    }
                    return
                }

                EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_my_info),
                    getString(R.string.analytics_action_debits_digital_card),
                    getString(R.string.analytics_label_debits_digital_card_clicked)
                )
            }


            override fun onCardClick(dataObject: CardDetails) {
                // Shared presenter state describing the tapped card is set before
                // openSelectedScreen is called; for example, position 2 becomes the text "2".
                DebitsSectionPresenter.pendingAction = ProposalAction.TransactionList
                DebitsSectionPresenter.singleCard = true
                DebitsSectionPresenter.cardIndexText = dataObject.position.toString()
                DebitsSectionPresenter.cardNumber = dataObject.cardLabel

                openSelectedScreen()
                EventTracker.getInstance().logEvent(
                    getString(R.string.analytics_category_my_info),
                    getString(R.string.analytics_action_debits),
                    getString(R.string.analytics_label_debits_on_card_clicked)
                )
            }
        })

        // RecyclerView keeps every decoration added, so this setup must run once per view, as it
        // does from initView.
        binding.debitsRecycler.adapter = debitsAdapter
        binding.debitsRecycler.addItemDecoration(SpacingItemDecoration())
    }

    private fun hideDebitsRecycler() {
        // Invisible rather than gone, so the list keeps its layout space while the loader or error
        // shows.
        binding.debitsRecycler.isInvisible = true
    }

    override fun onFlagUpdated(isLoading: Boolean) {
        if (isLoading) {
            hideDebitsRecycler()
            binding.loadingInclude.progressAnimation.apply {
                playAnimation()
                visibility = View.VISIBLE
            }
        } else {
            binding.loadingInclude.progressAnimation.apply {
                cancelAnimation()
                visibility = View.GONE
            }
        }
    }

    /** updates adapter data with the loaded items of panel 3
     * and shows the list
     * @param response loaded debits items
     */
    override fun onDebitsLoaded(response: List<CardDetails>) {
        // Keeps only items whose pnlId is 3; for example, 5 loaded items of which 2 match give the
        // adapter 2 items.
        val filteredResponse = response.filter { it.pnlId == 3 }

        // With no matching items, the adapter keeps its previous items and the list's visibility
        // is left unchanged.
        if (filteredResponse.isNotEmpty()) {
            debitsAdapter?.setItems(filteredResponse)

            if (binding.debitsRecycler.isVisible.not()) {
                binding.debitsRecycler.isVisible = true
            }
        }
    }

    /**
     * inflates the layout and sets up the debits list
     */
    override fun initView(context: Context, homePageView: HomePageLayout.HomePageListener?) {
        // attachToParent true adds the inflated layout as a child of this view.
        binding = HomePageDebitsSingleSectionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        setupDebitsAdapter()
    }

    override fun setErrorState(isError: Boolean) {
        // Hides the list, binds the cached error panel into the header, shows the error view and
        // logs that the error appeared.
        if (isError) {
            hideDebitsRecycler()
            binding.headerInclude.apply {
                // The first error state triggers the lazy panel lookup here.
                setPanel(errorData)
                loadingErrorView.isVisible = true
                setViewModel(this@DebitsView)
            }

            EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_my_info),
                getString(R.string.analytics_action_debits_error_loading),
                getString(R.string.analytics_label_error_loading_present)
            )
        } else {
            // Clearing the error only removes the error view; the list stays as it was.
            binding.headerInclude.loadingErrorView.isGone = true
        }
    }
}
