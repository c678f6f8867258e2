/*
 * Turns the server's expense groups into one flat row list, written into the list passed to the
 * constructor, and shows each row as a title or an expense. getItemViewType picks the row kind
 * from the entry's class, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * casts the holder back by the same entry class. Expense rows report to the listener: a tap edits,
 * but only on a manual expense, and a menu is shown only when the expense has options. Rows appear
 * only after setGroups has filled the list.
 */
package com.raltevo.android.vhbuildertools.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyExpensesItemBinding
import com.raltevo.android.vhbuildertools.bindings.TravelLobbyExpensesTitleBinding
import com.raltevo.android.vhbuildertools.expenses.ExpenseListEntry
import com.raltevo.android.vhbuildertools.ge.b
import com.elvevo.app.models.response.Interface628Response.DO.ExpensesDisplay.ExpenseGroup
import com.elvevo.app.models.response.Interface628Response.DO.ExpensesDisplay.ExpenseGroup.ExpensesGroupType
import com.elvevo.app.models.response.Interface628Response.DO.ExpensesDisplay.ExpenseGroup.Expense.Option.OptionType

/**
 * The trip expenses list: each group shows as a title row followed by its expense rows. A manual
 * expense opens for editing when tapped; an expense with options gets a menu whose DELETE removes
 * it.
 */
class ExpensesAdapter(
    private val entries: ArrayList<ExpenseListEntry>,
    private val listener: ExpenseCallbacks.Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaces the rows with the given groups, in their order. Expenses of a DATE group count as
     * sorted by date, and the last expense of each group is marked last.
     */
    fun setGroups(groups: List<ExpenseGroup>) {
        // The list is cleared in place, so the caller's list holds the same rows; an empty groups
        // list leaves no rows.
        entries.clear()
        // Example: group A with two expenses and group B with one give five rows (Title A, Item,
        // Item marked last, Title B, Item marked last); a group with no expenses still adds its
        // title row.
        groups.forEach { group ->
            entries.add(ExpenseListEntry.Title.create(group))
            // The last flag is true only when index equals size - 1, so a group's only expense is
            // marked last.
            group.expenses.forEachIndexed { index, expense ->
                entries.add(
                    ExpenseListEntry.Item.create(
                        expense,
                        group.groupType == ExpensesGroupType.DATE,
                        index == group.expenses.size - 1
                    )
                )
            }
        }
        // The whole list is refreshed, since the number and kind of rows can change anywhere.
        notifyDataSetChanged()
    }

    /**
     * The when has no else branch, so every ExpenseListEntry is a Title or an Item.
     */
    override fun getItemViewType(position: Int): Int = when (entries[position]) {
        is ExpenseListEntry.Title -> TYPE_TITLE
        is ExpenseListEntry.Item -> TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than TYPE_TITLE gets an expense row.
        return if (viewType == TYPE_TITLE) {
            TitleViewHolder(TravelLobbyExpensesTitleBinding.inflate(inflater, parent, false))
        } else {
            ItemViewHolder(TravelLobbyExpensesItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType chose this holder's type from the entry at the
        // same position.
        when (val entry = entries[position]) {
            is ExpenseListEntry.Title -> (holder as TitleViewHolder).bind(entry)
            is ExpenseListEntry.Item -> (holder as ItemViewHolder).bind(entry)
        }
    }

    override fun getItemCount(): Int = entries.size

    private class TitleViewHolder(private val binding: TravelLobbyExpensesTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(title: ExpenseListEntry.Title) {
            binding.setExpensesModel(title)
            binding.executePendingBindings()
        }
    }

    /**
     * An inner class, so bind can reach the adapter's listener.
     */
    private inner class ItemViewHolder(private val binding: TravelLobbyExpensesItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ExpenseListEntry.Item) {
            binding.setExpensesModel(item)
            binding.executePendingBindings()
            // Setting null matters because holders are recycled: without it, a non-manual row
            // reusing a manual row's holder would still open the editor.
            binding.rowLayout.setOnClickListener(if (item.isManualExpense) View.OnClickListener { listener.onEdit(item) } else null)
            bindMenu(binding.categorySpinner, item)
        }

        private fun bindMenu(menu: AppCompatSpinner, item: ExpenseListEntry.Item) {
            // With no options the menu is hidden, and a recycled holder gets VISIBLE back below
            // once options exist.
            if (item.options.isEmpty()) {
                menu.visibility = View.GONE
                return
            }
            menu.visibility = View.VISIBLE
            // A new menu adapter is built on each bind from this item's options; only a picked
            // DELETE reaches the listener, and other option types do nothing here.
            menu.adapter = b(menu.context, item.options) { type ->
                if (type == OptionType.DELETE) {
                    listener.onDelete(item)
                }
            }
        }
    }

    private companion object {
        const val TYPE_TITLE = 1
        const val TYPE_ITEM = 2
    }
}
