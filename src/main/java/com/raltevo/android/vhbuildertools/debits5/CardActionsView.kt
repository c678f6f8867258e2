/*
 * A home-page section view for the debit card product. It takes the card with pnlId 3 from loaded
 * card details, shows or hides a progress animation and an error footer, and sizes itself by how
 * many items share the row. Card actions become drill-down screens opened through the
 * HomePageListener. Input arrives through DebitsSectionPresenter overrides, and output leaves as
 * Bundles passed to openScreen, most carrying the product's dlCards under "CARD305". binding is
 * assigned only in initView, so every method that touches binding needs initView to have run
 * first.
 */
package com.raltevo.android.vhbuildertools.debits5

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.raltevo.android.vhbuildertools.bindings.HomePageProductBindingBase
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.tooltip.TooltipHelper
import com.raltevo.android.vhbuildertools.debits4.DebitsSectionPresenter
import com.raltevo.android.vhbuildertools.util.ScreenPercent
import com.raltevo.android.vhbuildertools.cards4.CardDetails
import com.raltevo.android.vhbuildertools.cards4.ProposalAction
import com.renletix.leumicard.R
import com.elvevo.app.fragments.DrillDownFragment
import com.elvevo.app.fragments.home_page.HomePageLayout.HomePageListener
import com.elvevo.app.fragments.profile.profile_credit_limit_expand.ProfileCreditLimitExpandFragment
import com.elvevo.app.fragments.profile.profile_repayments.RepaymentFragment
import com.elvevo.app.models.response.Interface300Response
import com.elvevo.app.models.response.Interface369Response
import com.elvevo.app.models.response.Interface440Response
import com.elvevo.app.models.response.Interface442Response
import java.io.Serializable
import com.raltevo.android.vhbuildertools.session.AppSession

class CardActionsView : DebitsSectionPresenter {

    /**
     * Set in initView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomePageProductBindingBase

    /**
     * lazy computes once, on the first read from setErrorState, and keeps the result even when it
     * is null. Later changes to the session's splash actions are not picked up.
     */
    private val errorAction: Interface300Response.Action? by lazy {
        findDefaultAction()
    }

    /**
     * Passes a null listener, so every homePageView?.openScreen call on such an instance does
     * nothing.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, homePageView: HomePageListener?) : super(context, homePageView)

    // The error view shows the action whose type is 0.
    private fun findDefaultAction(): Interface300Response.Action? {
        val splashResponse: List<Interface300Response.Action> =
            AppSession.getInstance().getSplashResponse().getResponseData().actions
        // Returns the first match if several actions have type 0. Returns null for an empty list
        // or when nothing matches.
        return splashResponse.firstOrNull() { item ->
            item.actionType == 0
        }
    }

    private fun getErrorData(): Interface300Response.Action? {
        return errorAction
    }

    private fun bindSelf() {
        binding.productSection = this
    }

    // A single item fills the row; several items share the screen width.
    private fun applyItemWidth(root: View, count: Int) {
        // Only the one-item case gets MATCH_PARENT, and it leaves the header background unchanged.
        if (count == 1) {
            val layoutParams = root.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            setLayoutParams(layoutParams)
        } else {
            if (count == 2) {
                val layoutParams = root.layoutParams
                // Half the system screen width minus 28dp. For example, at 1080 px wide and
                // density 2.625, 28dp is 73.5 px, toInt gives 73, and the width is 540 - 73 = 467
                // px.
                val baseWidth = Resources.getSystem().displayMetrics.widthPixels / 2
                layoutParams.width = baseWidth - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    28f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                root.layoutParams = layoutParams
            }
            // Three or more items each get a fixed width from ScreenPercent.widthPercent(40.0), so
            // the row can be wider than the screen. A count of 0 or less matches neither branch
            // and changes no width.
            if (count > 2) {
                val layoutParams = root.layoutParams
                layoutParams.width = ScreenPercent.widthPercent(40.0)
                root.layoutParams = layoutParams
            }
            // Runs for every count other than 1, including 0.
            binding.headerLayout.setBackgroundResource(R.drawable.rounded_background_item)
        }
    }

    /**
     * true plays the animation and shows it; false cancels it and removes it from layout with
     * GONE.
     */
    override fun onFlagUpdated(value: Boolean) {
        if (value) {
            binding.summaryInclude.let {
                it.progressAnimation.playAnimation()
                it.progressAnimation.visibility = View.VISIBLE
            }
        } else {
            binding.summaryInclude.let {
                it.progressAnimation.cancelAnimation()
                it.progressAnimation.visibility = View.GONE
            }
        }
    }

    /**
     * Loading is cleared before navigation. If homePageView is null, only the loading change
     * happens.
     */
    override fun showRecoverPinFlow() {
        setLoading(false)
        homePageView?.openScreen(
            DrillDownFragment.ScreenType.PROFILE_CARD_RECOVER_PASSWORD,
            Bundle().apply {
                putSerializable("CARD305", binding.debitsProduct?.dlCards)
            }
        )
    }

    override fun showDamagedCardFlow(response: Interface369Response) {
        homePageView?.let {
            val bundle = Bundle().apply {
                putSerializable("CARD305", binding.debitsProduct?.dlCards)
                putSerializable("DLASTXT", response.DO.dlAsTxt as Serializable)

                // "index" is added only when the product has dlCards.
                binding.debitsProduct?.dlCards?.let { cards ->
                    putInt("index", cards.index)
                }
            }

            it.openScreen(DrillDownFragment.ScreenType.PROFILE_DAMAGED_CARD, bundle)
        }
    }

    override fun showReturnCardFlow() {
        setLoading(false)
        homePageView?.openScreen(
            DrillDownFragment.ScreenType.PROFILE_RETURN_CARD_TO_ACTIVITY,
            Bundle().apply {
                putSerializable("CARD305", binding.debitsProduct?.dlCards)
                putBoolean("ACTIVATED_CARD", true)
                // cardIndex comes from the presenter's state, not from dlCards as in the
                // damaged-card flow.
                putInt("index", cardIndex)
            }
        )
    }

    override fun onDebitsLoaded(response: List<CardDetails>) {
        var mainDebitData: CardDetails? = null

        // The first card with pnlId 3 wins. If none matches, binding keeps whatever product it had
        // before.
        for (item in response) {
            val cardDetails = item

            if (cardDetails.pnlId == 3) {
                mainDebitData = cardDetails
                break
            }
        }

        mainDebitData?.let {
            binding.debitsProduct = it
        }
    }

    override fun initView(context: Context, homePageView: HomePageListener?) {
        // With attachToRoot true, the inflated layout becomes a child of this view.
        binding = HomePageProductBindingBase.inflate(LayoutInflater.from(context), this, true)
        bindSelf()
    }

    fun openTransactionDetails(dataObject: CardDetails?) {
        // A null card skips navigation, but the click event below is still logged.
        dataObject?.let {
            // These presenter fields are all assigned before openSelectedScreen is called.
            pendingAction = ProposalAction.TransactionList

            singleCard = true
            cardIndexText = it.position.toString()
            cardNumber = it.cardLabel
            openSelectedScreen()
        }

        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_my_info),
            getString(R.string.analytics_action_debits),
            getString(R.string.analytics_label_debits_on_card_clicked)
        )
    }

    fun handleActionClick(dataObject: CardDetails) {
        // paymentActionParams changes only for PaymentSplit with a non-null alias. Otherwise it
        // keeps its previous value.
        if (dataObject.proposalIndex == ProposalAction.PaymentSplit.value) {
            dataObject.cardAlias?.let {
                paymentActionParams = it
            }
        }

        openCardAction(
            dataObject.position,
            dataObject.proposalIndex,
            dataObject.actionParams
        )


        // Without an indication, only the first tag of type 1 is logged, with its own category,
        // action, label and value. If no such tag exists, nothing is logged. With an indication, a
        // fixed digital-card event is logged instead.
        if (!dataObject.hasIndication()) {
            dataObject.btnTagsData.find { tag -> tag.type == 1 }?.let { tag ->
                EventTracker.getInstance().logEventWithValue(tag.category, tag.action, tag.label, tag.value)
            }
        } else {
            EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_my_info),
                getString(R.string.analytics_action_debits_digital_card),
                getString(R.string.analytics_label_debits_digital_card_clicked)
            )
        }
    }

    override fun openRepaymentScreen(response: Interface442Response) {
        val bundle = RepaymentFragment.createArguments(
            response,
            binding.debitsProduct?.dlCards
        )
        homePageView?.openScreen(DrillDownFragment.ScreenType.PROFILE_REPAYMENT, bundle)
    }

    fun showDigitalCardTooltip(view: View, title: String, text: String) {
        // Only text is passed to the tooltip.
        TooltipHelper.show(view, text)

        EventTracker.getInstance().logEvent(
            getString(R.string.analytics_category_my_info),
            getString(R.string.analytics_action_debits_digital_card),
            getString(R.string.analytics_label_my_info_digital_card_tool_tip_present)
        )
    }

    override fun setErrorState(hasError: Boolean) {
        if (hasError) {
            // The footer gets the cached type-0 action and this view as its viewModel before the
            // error view is shown.
            binding.footerInclude.let {
                it.action = getErrorData()
                it.loadingErrorView.visibility = View.VISIBLE
                it.viewModel = this
            }

            EventTracker.getInstance().logEvent(
                getString(R.string.analytics_category_my_info),
                getString(R.string.analytics_action_debits_error_loading),
                getString(R.string.analytics_label_error_loading_present)
            )
        } else {
            // Hiding the error logs no event.
            binding.footerInclude.loadingErrorView.visibility = View.GONE
        }
    }

    fun setItemWidth(count: Int, action: Interface300Response.Action) {
        // Sizes the inflated root from the item count.
        applyItemWidth(binding.root, count)
    }

    override fun openCreditLimitScreen(response: Interface440Response) {
        // Same pattern as openRepaymentScreen: the response and the current dlCards go into the
        // fragment's arguments.
        val bundle = ProfileCreditLimitExpandFragment.createArguments(
            response,
            binding.debitsProduct?.dlCards
        )
        homePageView?.openScreen(DrillDownFragment.ScreenType.PROFILE_INCREASE_CREDIT, bundle)
    }
}
