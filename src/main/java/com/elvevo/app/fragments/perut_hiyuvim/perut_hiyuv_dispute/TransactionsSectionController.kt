/*
 * Renders one transactions section of a dispute screen as rows inside a LinearLayout and lets a
 * header toggle between the first collapsedCount rows and all of them. Construction hides the
 * section when it has no transactions, otherwise renders it collapsed. Every render clears the
 * container, inflates the rows plus a spacer, and re-attaches the header click listener, with
 * TransactionType choosing which header view and text field are used. A toggle flips expanded,
 * re-renders, animates the container height and the icon, and logs an analytics event only when
 * opening.
 */
package com.elvevo.app.fragments.perut_hiyuvim.perut_hiyuv_dispute

import android.animation.ValueAnimator
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.DisputeBinding
import com.raltevo.android.vhbuildertools.bindings.DisputeSameDayPurchasesBinding
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.renletix.leumicard.R
import com.elvevo.app.models.response.Interface658Response

/**
 * Handles collapse/expand behavior for each transactions section.
 */
class TransactionsSectionController(
    private val container: LinearLayout,
    private val binder: DisputeBinding,
    private val data: Interface658Response.ScreenData.TransactionsSection,
    private val transactionType: TransactionType
) {
    /**
     * Flipped by header clicks; it decides the header text, the row count, the icon direction and
     * whether analytics are logged.
     */
    private var expanded = false

    enum class TransactionType {
        BUSINESS, DATE
    }

    init {
        // hide the container if there are no transactions
        if (data.transactions.isEmpty()) {
            container.visibility = View.GONE
        } else {
            collapse()
        }
    }

    private fun collapse() {
        expanded = false
        renderTransactions(data.collapsedCount)
    }

    /**
     * Adds a full-width gap of 14dp converted to pixels with the system display metrics, so at
     * density 3.0 it is 42 px tall.
     */
    private fun addSpacer() {
        val v = View(container.context)
        val param = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 14f,
                Resources.getSystem().displayMetrics
            ).toInt()//px
        )
        v.layoutParams = param
        container.addView(v)
    }

    private fun animateExpansion(v: View, expanded: Boolean) {
        // The height from the last layout pass, read before the forced measure below overwrites
        // measuredHeight.
        val initialHeight = v.measuredHeight

        // Measures at the parent's exact width with unbounded height to find the height the newly
        // rendered rows need.
        val matchParentMeasureSpec =
            View.MeasureSpec.makeMeasureSpec((v.parent as android.view.View).width, View.MeasureSpec.EXACTLY)
        val wrapContentMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        v.measure(matchParentMeasureSpec, wrapContentMeasureSpec)
        val targetHeight = v.measuredHeight

        ValueAnimator.ofInt(initialHeight, targetHeight).apply {
            addUpdateListener { animation ->
                v.layoutParams.height = animation.animatedValue as Int
                v.requestLayout()
                val icon =
                    (if (transactionType == TransactionType.DATE) binder.detailsIcon else binder.disputeIcon)

                // Expanding turns the icon from 0 to -180 degrees and collapsing from -180 back to
                // 0; halfway either way it sits at -90.
                icon.rotation =
                    -180 * (if (expanded) animation.animatedFraction else 1 - animation.animatedFraction)
            }
            duration = 500
            start()
        }
    }

    private fun renderTransactions(rows: Int) {
        container.removeAllViews()
        data.transactions.take(rows).forEach { txn ->
            val binder: DisputeSameDayPurchasesBinding = DisputeSameDayPurchasesBinding.inflate(
                LayoutInflater.from(container.context),
                null, false
            )
            binder.setTransactions(txn)
            container.addView(binder.root)
        }
        addSpacer()

        // Ensure the header click toggles this section
        if (transactionType == TransactionType.DATE) {
            // The qualified binder is the screen's DisputeBinding, since the plain name in the
            // loop above means each row's binding. Each render sets this listener anew, replacing
            // the previous one.
            this@TransactionsSectionController.binder.amountContainer.setOnClickListener {
                expanded = !expanded
                this@TransactionsSectionController.binder.amountValue.text =
                    if (expanded) data.collapseTextOpen else data.collapseTextClose
                // With five transactions and collapsedCount 2, the first tap renders all five rows
                // and the next tap renders two again.
                renderTransactions(if (expanded) data.transactions.size else data.collapsedCount)
                animateExpansion(container, expanded)
                if (expanded){
                    EventTracker.getInstance().logEvent(
                        AppUtils.getResourceString(R.string.analytics_more_details_transaction_category),
                        AppUtils.getResourceString(R.string.analytics_more_details_transaction_action_transactions_in_the_same_day),
                        AppUtils.getResourceString(R.string.analytics_more_details_transaction_label_click_show_more)
                    )
                }
            }
        } else if (transactionType == TransactionType.BUSINESS) {
            this@TransactionsSectionController.binder.detailsContainer.setOnClickListener {

                expanded = !expanded

                this@TransactionsSectionController.binder.detailsTitle.text =
                    if (expanded) data.collapseTextOpen else data.collapseTextClose
                renderTransactions(if (expanded) data.transactions.size else data.collapsedCount)
                animateExpansion(container, expanded)
                if (expanded){
                    EventTracker.getInstance().logEvent(
                        AppUtils.getResourceString(R.string.analytics_more_details_transaction_category),
                        AppUtils.getResourceString(R.string.analytics_more_details_transaction_action_transactions_in_the_same_store),
                        AppUtils.getResourceString(R.string.analytics_more_details_transaction_label_click_show_more)
                    )
                }

            }
        }
    }

}
