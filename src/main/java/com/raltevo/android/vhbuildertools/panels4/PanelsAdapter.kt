/*
 * Shows a list of panels in a RecyclerView and picks a view for each panel by its numeric id.
 * getItemViewType returns the panel id, and onCreateViewHolder maps that id to a holder that wraps
 * a specific view. onBindViewHolder maps the same id to a bind method, and most of these hand the
 * panel to the view. Lists arrive through submitPanels and are diffed with PanelsDiffCallback. An
 * id outside the handled set gets an empty, hidden view, and the id lists in the two switches and
 * in onAttachedToRecyclerView cover the same ids.
 */
package com.raltevo.android.vhbuildertools.panels4

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.raltevo.android.vhbuildertools.banner.BannerView
import com.raltevo.android.vhbuildertools.currencycalc.CurrencyCalculatorView
import com.raltevo.android.vhbuildertools.travel2.HomeTravelView
import com.raltevo.android.vhbuildertools.pockets.AbroadPocketsView
import com.raltevo.android.vhbuildertools.expenses.ExpenseItem
import com.raltevo.android.vhbuildertools.insurance4.InsuranceFragment
import com.raltevo.android.vhbuildertools.travellobby2.OfferWidget
import com.raltevo.android.vhbuildertools.spacer.SpacerView
import com.raltevo.android.vhbuildertools.form.FormView
import com.raltevo.android.vhbuildertools.actions.ActionListener
import com.raltevo.android.vhbuildertools.header.HeaderView
import com.raltevo.android.vhbuildertools.travel.AddVacationFragment
import com.raltevo.android.vhbuildertools.adventures.AdventuresModel
import com.raltevo.android.vhbuildertools.benefits.BenefitsViewModel
import com.raltevo.android.vhbuildertools.diff.PanelsDiffCallback
import com.elvevo.app.models.response.Interface614Response.Panels

class PanelsAdapter : ListAdapter<Panels, ViewHolder>(PanelsDiffCallback()) {

    private var recyclerView: RecyclerView? = null
    private val lock = Any()

    // View types are the panel ids returned by getItemViewType.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        // Each id creates a fresh view from the parent's context. Any id not listed here, such as
        // 602, 605 or 612, falls through to a plain View wrapped in EmptyHolder.
        600 -> SummaryHolder(BenefitsViewModel(parent.context))
        601 -> FormHolder(FormView(parent.context))
        603 -> FieldHolder(AbroadPocketsView(parent.context))
        604 -> BannerHolder(AddVacationFragment(parent.context))
        606 -> InputHolder(BannerView(parent.context))
        607 -> ChartHolder(HomeTravelView(parent.context))
        608 -> SpacerHolder(SpacerView(parent.context))
        609 -> HeaderHolder(HeaderView(parent.context))
        610 -> TableHolder(CurrencyCalculatorView(parent.context))
        611 -> CardHolder(ExpenseItem(parent.context))
        613 -> DividerHolder(ActionListener(parent.context))
        614 -> ListItemHolder(AdventuresModel(parent.context))
        615 -> ButtonHolder(InsuranceFragment(parent.context))
        616 -> NoticeHolder(OfferWidget(parent.context))
        else -> EmptyHolder(View(parent.context))
    }

    /**
     * Each branch's cast holds only because onCreateViewHolder built that holder class for the
     * same id. Adding or changing an id therefore means changing both switches. An unlisted id's
     * plain view is hidden with GONE.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            600 -> bindSummaryHolder(holder as SummaryHolder, position)
            601 -> bindFormHolder(holder as FormHolder, position)
            603 -> bindFieldHolder(holder as FieldHolder, position)
            604 -> bindBannerHolder(holder as BannerHolder, position)
            606 -> bindInputHolder(holder as InputHolder, position)
            607 -> bindChartHolder(holder as ChartHolder, position)
            608 -> bindSpacerHolder(holder as SpacerHolder, position)
            609 -> bindHeaderHolder(holder as HeaderHolder, position)
            610 -> bindTableHolder(holder as TableHolder, position)
            611 -> bindCardHolder(holder as CardHolder, position)
            613 -> bindDividerHolder(holder as DividerHolder, position)
            614 -> bindListItemHolder(holder as ListItemHolder, position)
            615 -> bindButtonHolder(holder as ButtonHolder, position)
            616 -> bindNoticeHolder(holder as NoticeHolder, position)
            else -> holder.itemView.visibility = View.GONE
        }
    }

    /**
     * The panel id doubles as the view type, so panels with equal ids always share a holder class.
     * A position outside currentList throws IndexOutOfBoundsException.
     */
    override fun getItemViewType(position: Int): Int = currentList[position].id

    /**
     * Sets the recycled-view-pool size of every handled view type to zero. A holder that scrolls
     * off is then not kept in the pool, and that type gets a new view from onCreateViewHolder when
     * it is next needed. The type of EmptyHolder is left at the pool's default limit.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        recyclerView.recycledViewPool.setMaxRecycledViews(600, 0)
        recyclerView.recycledViewPool.setMaxRecycledViews(601, 0)
        recyclerView.recycledViewPool.setMaxRecycledViews(603, 0)
        recyclerView.recycledViewPool.setMaxRecycledViews(604, 0)
        recyclerView.recycledViewPool.setMaxRecycledViews(606, 0)
        recyclerView.recycledViewPool.setMaxRecycledViews(607, 0)
        recyclerView.recycledViewPool.setMaxRecycledViews(608, 0)
        recyclerView.recycledViewPool.setMaxRecycledViews(609, 0)
        recyclerView.recycledViewPool.setMaxRecycledViews(610, 0)
        recyclerView.recycledViewPool.setMaxRecycledViews(611, 0)
        recyclerView.recycledViewPool.setMaxRecycledViews(613, 0)
        recyclerView.recycledViewPool.setMaxRecycledViews(614, 0)
        recyclerView.recycledViewPool.setMaxRecycledViews(615, 0)
        recyclerView.recycledViewPool.setMaxRecycledViews(616, 0)
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Panel data reaches the view through its errorData property. The form, field, table, card,
     * list item, button and notice binders follow the same pattern.
     */
    private fun bindSummaryHolder(holder: SummaryHolder, position: Int) {
        holder.sectionView.errorData = currentList[position]
    }
    private fun bindFormHolder(holder: FormHolder, position: Int) {
        holder.sectionView.errorData = currentList[position]

    }
    private fun bindFieldHolder(holder: FieldHolder, position: Int) {
        holder.sectionView.errorData = currentList[position]
    }
    /**
     * Banner holders get nothing from the list. The chart, spacer, header and divider binders are
     * empty as well, so no panel data reaches those views.
     */
    private fun bindBannerHolder(holder: BannerHolder, position: Int) {
    }
    /**
     * This view receives the panel through a setErrorData method rather than the errorData
     * property used by the other binders.
     */
    private fun bindInputHolder(holder: InputHolder, position: Int) {
        holder.sectionView.setErrorData(currentList[position])
    }
    private fun bindChartHolder(holder: ChartHolder, position: Int) {
    }
    private fun bindSpacerHolder(holder: SpacerHolder, position: Int) {
    }
    private fun bindHeaderHolder(holder: HeaderHolder, position: Int) {
    }
    private fun bindTableHolder(holder: TableHolder, position: Int) {
        holder.sectionView.errorData = currentList[position]
    }
    private fun bindCardHolder(holder: CardHolder, position: Int) {
        holder.sectionView.errorData = currentList[position]
    }
    private fun bindDividerHolder(holder: DividerHolder, position: Int) {
    }
    private fun bindListItemHolder(holder: ListItemHolder, position: Int) {
        holder.sectionView.errorData = currentList[position]
    }
    private fun bindButtonHolder(holder: ButtonHolder, position: Int) {
        holder.sectionView.errorData = currentList[position]
    }
    private fun bindNoticeHolder(holder: NoticeHolder, position: Int) {
        holder.sectionView.errorData = currentList[position]
    }

    /**
     * Removes the panel at [position] from a copy of the current list and notifies the removal.
     *
     * @param position the position of the panel to be removed.
     */
    fun removePanel(position: Int) {
        val origin = currentList.toMutableList()
        origin.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Submits a list of panels to the RecyclerView.
     *
     * @param data the list of items to be submitted to the RecyclerView for display.
     */
    fun submitPanels(data: List<Panels>) {
        // ListAdapter diffs the new list against the current one with PanelsDiffCallback off the
        // main thread and replaces currentList only when the diff is done. Right after this
        // returns, currentList may still hold the old panels.
        submitList(data)
    }

    companion object

    /**
     * EmptyHolder wraps the plain View used for unknown ids. The holders below pair each id with
     * its view. Those whose bind methods pass the panel expose sectionView publicly, while the
     * banner, chart, spacer, header and divider holders keep it private.
     */
    private inner class EmptyHolder(itemView: View) : ViewHolder(itemView)
    private inner class SummaryHolder(val sectionView: BenefitsViewModel) : ViewHolder(sectionView)
    private inner class FormHolder(val sectionView: FormView) : ViewHolder(sectionView)
    private inner class FieldHolder(val sectionView: AbroadPocketsView) : ViewHolder(sectionView)
    private inner class BannerHolder(private val sectionView: AddVacationFragment) : ViewHolder(sectionView)
    private inner class InputHolder(val sectionView: BannerView) : ViewHolder(sectionView)
    private inner class ChartHolder(private val sectionView: HomeTravelView) : ViewHolder(sectionView)
    private inner class SpacerHolder(private val sectionView: SpacerView) : ViewHolder(sectionView)
    private inner class HeaderHolder(private val sectionView: HeaderView) : ViewHolder(sectionView)
    private inner class TableHolder(val sectionView: CurrencyCalculatorView) : ViewHolder(sectionView)
    private inner class CardHolder(val sectionView: ExpenseItem) : ViewHolder(sectionView)
    private inner class DividerHolder(private val sectionView: ActionListener) : ViewHolder(sectionView)
    private inner class ListItemHolder(val sectionView: AdventuresModel) : ViewHolder(sectionView)
    private inner class ButtonHolder(val sectionView: InsuranceFragment) : ViewHolder(sectionView)
    private inner class NoticeHolder(val sectionView: OfferWidget) : ViewHolder(sectionView)
}
