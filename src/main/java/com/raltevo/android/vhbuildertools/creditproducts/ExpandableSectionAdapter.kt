/*
 * Shows a list of credit product data objects as expandable expense card sections and loan panels,
 * picking each row's view from the item's own type field, with list changes diffed through
 * DiffCallback. The adapter keeps the attached RecyclerView and a shared count of expanded
 * sections. Every ExpenseCardView gets the same ExpandCallback, which walks the holders currently
 * laid out to open, collapse or reset sections and panels. The callback only reaches views after
 * onAttachedToRecyclerView has stored the RecyclerView; before that, its loops find no holders and
 * change nothing but the count.
 */
package com.raltevo.android.vhbuildertools.creditproducts

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.creditlist.CreditProductsDataObject
import com.raltevo.android.vhbuildertools.expand.ExpandCallback
import com.raltevo.android.vhbuildertools.expensecard.ExpenseCardView
import com.raltevo.android.vhbuildertools.q8.ScreenActionListener
import com.raltevo.android.vhbuildertools.loanpanel.LoanPanelView
import com.raltevo.android.vhbuildertools.diff.DiffCallback

class ExpandableSectionAdapter(
    private val listener: ScreenActionListener,
) : ListAdapter<CreditProductsDataObject, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Set in onAttachedToRecyclerView; while null, each findViewHolderForAdapterPosition call is
     * skipped by the safe call and the loops do nothing.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * One instance shared by every ExpenseCardView created in onCreateViewHolder, so all sections
     * update the same expandCount.
     */
    val expandListener: ExpandCallback

    // Number of sections currently expanded
    private var expandCount = 0

    init {
        expandListener = object : ExpandCallback {
            override fun onExpandChanged(isExpand: Boolean) {
                // Ignores isExpand: it resets the count and closes every laid-out section and
                // panel without animating sections.
                expandCount = 0
                for (i in 0..itemCount) {
                    when (val vh = recyclerView?.findViewHolderForAdapterPosition(i)) {
                        is SectionViewHolder -> vh.getSection().setExpanded(false)
                        is ItemViewHolder -> vh.getItem().animateExpand(false)
                        else -> {}
                    }
                }
            }

            override fun onExpandChangedForType(isExpand: Boolean, type: Int) {
                if (isExpand) {
                    // Post-increment: with count 0 the test passes, count becomes 1 and everything
                    // animates open; with count 1 the test fails, count becomes 2 and the else
                    // branch brings it back to 1.
                    if (expandCount++ == 0)
                        for (i in 0..itemCount) {
                            when (val vh = recyclerView?.findViewHolderForAdapterPosition(i)) {
                                is SectionViewHolder -> vh.getSection().animateCollapsibleSection(isExpand)
                                is ItemViewHolder -> vh.getItem().animateExpand(isExpand)
                                else -> {}
                            }
                        }
                    else {
                        // Another section was already expanded: collapse every section except the one of this type
                        expandCount--

                        for (i in 0..itemCount) {
                            when (val vh = recyclerView?.findViewHolderForAdapterPosition(i)) {
                                is SectionViewHolder -> {
                                    // The tag holds the loanType set in bindSectionHolder, so the
                                    // section whose loan type equals type is left open.
                                    if (vh.getSection().tag != type)
                                        vh.getSection().collapseIfExpanded(isExpand)
                                }

                                else -> {}
                            }
                        }
                    }
                } else {
                    // Pre-decrement: going from 1 to 0 animates everything closed; any other
                    // result leaves the views as they are.
                    if (--expandCount == 0)
                        for (i in 0..itemCount) {
                            when (val vh = recyclerView?.findViewHolderForAdapterPosition(i)) {
                                is SectionViewHolder -> vh.getSection().animateCollapsibleSection(isExpand)
                                is ItemViewHolder -> vh.getItem().animateExpand(isExpand)
                                else -> {}
                            }
                        }
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Keeps the reference that the expand callback uses to look up holders by adapter
        // position.
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than the two constants gets a bare View in a placeholder holder.
        return when (viewType) {
            TYPE_SECTION -> {
                val expenseCardView =
                    ExpenseCardView(parent.context, expandListener)
                return SectionViewHolder(expenseCardView)
            }
            TYPE_LOAN_PANEL -> {
                val item = LoanPanelView(parent.context)
                ItemViewHolder(item)
            }
            else -> {
                PlaceholderViewHolder(View(parent.context))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder having built the matching holder for the same view
        // type; unknown types are hidden with GONE.
        when (getItemViewType(position)) {
            TYPE_SECTION -> bindSectionHolder(holder as SectionViewHolder, position)
            TYPE_LOAN_PANEL -> bindItemHolder(holder as ItemViewHolder, position)
            else -> holder.itemView.visibility = View.GONE
        }
    }

    private fun bindSectionHolder(holder: SectionViewHolder, position: Int) {
        val creditProductsDataObject = getItem(position)
        // A null loansData leaves the tag null, so the type comparison in the callback never
        // matches that section.
        holder.getSection().tag = creditProductsDataObject.loansData?.loanType
        holder.getSection().bind(creditProductsDataObject, listener)
    }

    private fun bindItemHolder(holder: ItemViewHolder, position: Int) {
        // Loan panels show only the item's proposal, with the same listener given to sections.
        holder.getItem().bindProposal(getItem(position).proposal, listener)
    }

    fun updateItems(data: List<CreditProductsDataObject>) {
        // ListAdapter diffs the new list on a background thread before updating rows.
        submitList(data)
    }

    override fun getItemViewType(position: Int): Int {
        // The item's type must equal TYPE_SECTION or TYPE_LOAN_PANEL to show a real view.
        return getItem(position).type
    }

    private inner class PlaceholderViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    private inner class SectionViewHolder(private val section: ExpenseCardView) :
        RecyclerView.ViewHolder(section) {

        fun getSection(): ExpenseCardView = section
    }

    private inner class ItemViewHolder(private val item: LoanPanelView) :
        RecyclerView.ViewHolder(item) {

        fun getItem(): LoanPanelView = item
    }

    companion object {
        const val TYPE_SECTION = 0
        const val TYPE_LOAN_PANEL = 1
    }
}
