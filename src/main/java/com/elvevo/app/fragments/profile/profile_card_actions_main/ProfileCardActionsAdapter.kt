/*
 * A RecyclerView ListAdapter that shows one CardActionsView per card menu tab and diffs lists with
 * TabDiffCallback. It keeps the RecyclerView it is attached to, so updateData,
 * updateCategorySelection and setExpandedAll can reach the holders currently laid out and change
 * their views directly rather than by rebinding. getTabAt sets the isCollapsed flag on the last
 * tab, and category selection uses that flag to pick its target. Each created view gets the same
 * card action listener.
 */
package com.elvevo.app.fragments.profile.profile_card_actions_main

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.cardactions2.CardActionsView
import com.raltevo.android.vhbuildertools.diff.TabDiffCallback
import com.elvevo.app.models.response.CardMenuResponse
class ProfileCardActionsAdapter (data: List<CardMenuResponse.Tab>,
                                 private val listener: ProfileCardActionsMainFragment.OnCardActionListener
) : ListAdapter<CardMenuResponse.Tab, RecyclerView.ViewHolder>(TabDiffCallback()) {
    /**
     * Set in onAttachedToRecyclerView; until then it is null and the bulk methods reach no
     * holders.
     */
    private var recyclerView: RecyclerView? = null

    private var data: List<CardMenuResponse.Tab> = data

    init {
        submitList(data)
    }

    fun updateData(newData: List<CardMenuResponse.Tab>) {
        // With equal sizes, holders currently laid out are first rebound in place; the new list is
        // submitted either way, for the later binds.
        if (currentList.size == newData.size) {
            // Positions with no laid-out holder return null and fail the type check, so only
            // visible rows are touched.
            for (i in 0..itemCount) {
                val holder = recyclerView?.findViewHolderForAdapterPosition(i)
                if (holder is ActionsViewHolder) {
                    // Example: old and new lists both hold 3 tabs, so on-screen rows 0..2 get
                    // newData[0..2] at once.
                    holder.actionsView.setActionsData(newData[i])
                }
            }
        }
        // When the sizes differ, changes reach the views only through the differ and the normal
        // binds.
        submitList(newData)
    }

    fun updateCategorySelection(isCategorySelected: Boolean, index: Int) {
        for (i in 0..itemCount) {
            val holder = recyclerView?.findViewHolderForAdapterPosition(i)
            // isCollapsed is written by getTabAt during binding, so only the bound last tab
            // qualifies. With 4 tabs, only index 3 is affected.
            if (holder is ActionsViewHolder && currentList[i].isCollapsed) {
                holder.actionsView.selectCategory(isCategorySelected, index)
            }
        }
    }

    fun setExpandedAll(isExpand: Boolean) {
        for (i in 0..itemCount) {
            val holder = recyclerView?.findViewHolderForAdapterPosition(i)
            if (holder is ActionsViewHolder) {
                // Only holders on screen animate; rows bound later keep their own expansion state.
                holder.actionsView.animateExpansion(isExpand)
            }
        }
    }

    private fun bindItem(holder: ActionsViewHolder, position: Int) {
        // Binding goes through getTabAt so the last-tab flag is refreshed on every bind.
        holder.actionsView.setActionsData(getTabAt(position))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ActionsViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ActionsViewHolder(CardActionsView(parent.context, listener))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun getItemCount(): Int = currentList.size

    fun getTabAt(position: Int): CardMenuResponse.Tab {

        // Only the last tab in the list is flagged
        return currentList[position].apply {
            // The flag is written onto the tab object held in currentList. With itemCount 3,
            // position 2 gets true and positions 0 and 1 get false. If a later list adds a tab,
            // the former last tab is reset on its next bind.
            isCollapsed = position == itemCount - 1
        }
    }


    private inner class ActionsViewHolder(val actionsView: CardActionsView) : RecyclerView.ViewHolder(actionsView)

}
