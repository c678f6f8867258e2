/*
 * Shows a list of card menu entries of five kinds in a RecyclerView, building a view for each
 * entry from its integer type and binding the matching field of that entry together with the
 * shared action listener. submitList replaces the whole list and redraws every row. The adapter
 * keeps the RecyclerView it is attached to, so the expand listener and setCategoryExpanded can
 * reach the category views on screen. Every category view built here gets the same expand
 * listener, so one view changing its state updates the other visible ones.
 */
package com.raltevo.android.vhbuildertools.cardactions2

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.expand2.ExpandListener
import com.raltevo.android.vhbuildertools.newaction.NewActionView
import com.raltevo.android.vhbuildertools.promoted.PromotedActionButtonView
import com.raltevo.android.vhbuildertools.promoted.PromotedActionView
import com.raltevo.android.vhbuildertools.cardactions.CardActionsView
import com.raltevo.android.vhbuildertools.cardactions3.ExpandableCategoryView
import com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment

class CardsActionsAdapter(
    private val listener: ProfileCardActionsMainFragment.OnCardActionListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onAttachedToRecyclerView; while it is null, both loops find no holder and change no
     * view.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Positions index straight into this list, so it must match what the RecyclerView was last
     * told about.
     */
    private var items: MutableList<CardsActionsObject> = mutableListOf()

    // Applies the expand state to every category view except the one that reported the change
    private val expandCollapseListener = object : ExpandListener {
        override fun onExpandChanged(isExpand: Boolean, id: Int) {
            // Only positions with a bound on-screen holder are found; category rows that are off
            // screen are not reached.
            for (i in 0..itemCount) {
                val view =
                    (recyclerView?.findViewHolderForAdapterPosition(i) as? CardActionViewHolder)?.view
                // A position without a category holder gives a null view; its null id differs from
                // id, but the safe call then does nothing.
                if (view?.viewId != id) {
                    view?.setExpanded(isExpand)
                }
            }
        }
    }

    /**
     * Passes the selection to the first on-screen category view whose item is collapsed, then
     * stops; with collapsed categories visible at positions 2 and 4, only position 2 gets
     * toggleExpanded.
     */
    fun setCategoryExpanded(isCategorySelected: Boolean, position: Int) {
        for (i in 0..itemCount) {
            val holder = (recyclerView?.findViewHolderForAdapterPosition(i) as? CardActionViewHolder)
            // The holder check comes first, so items is read only for positions that have an
            // on-screen category holder.
            if (holder != null && items[i].category?.isCollapsed == true) {
                holder.view.toggleExpanded(isCategorySelected, position)
                break
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(data: List<CardsActionsObject>) {
        // A new list is made from data, so later changes to the caller's list do not reach the
        // adapter.
        this.items = data.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Type codes are 0 popular actions, 1 promoted action, 2 new action, 3 category, 4 add to
     * wallet; the default type of -1 and any other value fall to the empty view.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each type here must build the holder class that onBindViewHolder casts to for the same
        // type, or binding throws a ClassCastException.
        return when (viewType) {
            1 -> {
                PromotedActionViewHolder(PromotedActionButtonView(parent.context))
            }
            2 -> {
                NewActionViewHolder(NewActionView(parent.context))
            }
            3 -> {
                CardActionViewHolder(ExpandableCategoryView(parent.context, expandCollapseListener))
            }
            4 -> {
                AddToWalletViewHolder(PromotedActionView(parent.context))
            }
            0 -> {
                PopularActionsViewHolder(CardActionsView(parent.context))
            }
            else -> {
                // A plain placeholder view for unknown types; onBindViewHolder hides it.
                EmptyViewHolder(View(parent.context))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each bind helper reads only the field of the entry that belongs to its type and ignores
        // the others.
        when (getItemViewType(position)) {
            0 -> {
                bindPopularActionsHolder(holder as PopularActionsViewHolder, position)
            }
            1 -> {
                bindPromotedActionHolder(holder as PromotedActionViewHolder, position)
            }
            2 -> {
                bindNewActionHolder(holder as NewActionViewHolder, position)
            }
            3 -> {
                bindCardActionHolder(holder as CardActionViewHolder, position)
            }
            4 -> {
                bindAddToWalletHolder(holder as AddToWalletViewHolder, position)
            }
            else -> {
                holder.itemView.visibility = View.GONE
            }
        }
    }

    private fun bindAddToWalletHolder(holder: AddToWalletViewHolder, position: Int) {
        holder.view.bind(items[position].addToWalletAction, listener)
    }

    private fun bindCardActionHolder(holder: CardActionViewHolder, position: Int) {
        holder.view.bind(items[position].category, listener)
    }

    private fun bindNewActionHolder(holder: NewActionViewHolder, position: Int) {
        holder.view.bind(items[position].newAction, listener)
    }

    private fun bindPromotedActionHolder(holder: PromotedActionViewHolder, position: Int) {
        holder.view.bind(items[position].promotedAction, listener)
    }

    private fun bindPopularActionsHolder(holder: PopularActionsViewHolder, position: Int) {
        holder.view.showCardActions(items[position].popularActions, listener)
    }

    private inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class CardActionViewHolder(val view: ExpandableCategoryView) :
        RecyclerView.ViewHolder(view)

    private inner class PopularActionsViewHolder(val view: CardActionsView) :
        RecyclerView.ViewHolder(view)

    private inner class PromotedActionViewHolder(val view: PromotedActionButtonView) :
        RecyclerView.ViewHolder(view)

    private inner class NewActionViewHolder(val view: NewActionView) :
        RecyclerView.ViewHolder(view)

    private inner class AddToWalletViewHolder(val view: PromotedActionView) :
        RecyclerView.ViewHolder(view)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        /**
         * Kept so the expand logic can look up view holders by adapter position.
         */
        this.recyclerView = recyclerView
    }
}
