/*
 * Feeds a RecyclerView from a list of pie categories, and each element's own viewType picks its
 * row layout. onCreateViewHolder inflates a PieCategoryBinding holder for type 0 and a
 * CategoryFooterBinding holder for type 1. onBindViewHolder asks getItemViewType again, casts the
 * holder back and hands the same element to that binding. Any other type gets an empty View, which
 * is then hidden.
 */
package com.raltevo.android.vhbuildertools.expensechart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raltevo.android.vhbuildertools.bindings.CategoryFooterBinding
import com.raltevo.android.vhbuildertools.bindings.PieCategoryBinding
import com.elvevo.app.models.response.Interface382Response

class ExpenseCategoryAdapter(private val categories: List<Interface382Response.PieDL>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These values must equal the viewType carried in the data: an element with viewType 0
         * becomes a list row and one with viewType 1 becomes a footer row.
         */
        private const val ITEM_TYPE_LIST = 0
        private const val ITEM_TYPE_FOOTER = 1
    }

    private fun getCategory(position: Int) = categories[position]

    private fun bindListItem(holder: ListItemViewHolder, position: Int) {
        val pieSlice = getCategory(position)
        holder.binding.setPieItem(pieSlice)
    }

    private fun bindPieItem(holder: PieItemViewHolder, position: Int) {
        val pieSlice = getCategory(position)
        holder.binding.category = pieSlice
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_TYPE_LIST -> bindListItem(holder as ListItemViewHolder, position)
            // The cast holds only because onCreateViewHolder built this holder type for the same
            // view type, so both when blocks must list the same types.
            ITEM_TYPE_FOOTER -> bindPieItem(holder as PieItemViewHolder, position)
            else -> {
                // Unknown types were given a bare View in onCreateViewHolder, and it is collapsed
                // here so it takes no space in the list.
                holder.itemView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ITEM_TYPE_LIST -> {
                val binding = PieCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ListItemViewHolder(binding)
            }

            ITEM_TYPE_FOOTER -> {
                val binding = CategoryFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PieItemViewHolder(binding)
            }
            else -> {
                EmptyViewHolder(View(parent.context))
            }
        }

    override fun getItemCount() = categories.size

    override fun getItemViewType(position: Int) = categories[position].viewType

    private inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private inner class PieItemViewHolder(
        val binding: CategoryFooterBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    private inner class ListItemViewHolder(
        val binding: PieCategoryBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
