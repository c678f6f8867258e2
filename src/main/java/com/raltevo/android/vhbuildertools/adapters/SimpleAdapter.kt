/*
 * Shows a fixed list of AggregatedHeader rows in a RecyclerView, picking a title or a regular
 * layout from each row's type. The list is kept exactly as given and counted directly, and nothing
 * here refreshes rows after construction. Both layouts receive the adapter itself along with the
 * row, which lets them call invokeListener to run the optional callback.
 */
package com.raltevo.android.vhbuildertools.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.CreditProductsAggregatedTitleBinding
import com.raltevo.android.vhbuildertools.bindings.CreditProductsRegularItemBinding
import com.raltevo.android.vhbuildertools.creditlist.AggregatedHeader

class SimpleAdapter(
    private val items: List<AggregatedHeader>,
    private val listener: (() -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_DATA = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_HEADER -> FooterViewHolder(
            CreditProductsAggregatedTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        TYPE_DATA -> ItemViewHolder(
            CreditProductsRegularItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        else -> EmptyViewHolder(View(parent.context))
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * A holder of the wrong class never reaches these casts, since each holder was created for the
     * type read at the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        return when (getItemViewType(position)) {
            TYPE_HEADER -> bindHeaderHolder(holder as FooterViewHolder, position)
            TYPE_DATA -> bindItemHolder(holder as ItemViewHolder, position)
            else -> {
                // Rows whose type is neither 0 nor 1 are hidden.
                holder.itemView.visibility = View.GONE
            }
        }
    }

    private fun bindItemHolder(holder: ItemViewHolder, position: Int) = with(holder) {
        // The adapter is set as a layout variable so the bound view can reach invokeListener.
        binding.itemModel = this@SimpleAdapter
        binding.itemAction = getItem(position)
    }

    private fun bindHeaderHolder(holder: FooterViewHolder, position: Int) = with(holder) {
        // The title layout gets the adapter as header and the row as footer.
        binding.header = this@SimpleAdapter
        binding.footer = getItem(position)
    }

    private fun getItem(position: Int): AggregatedHeader {
        return items[position]
    }

    /**
     * Does nothing when the adapter was built without a callback.
     */
    fun invokeListener() {
        listener?.invoke()
    }

    override fun getItemCount(): Int = items.size

    private inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class ItemViewHolder(val binding: CreditProductsRegularItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class FooterViewHolder(val binding: CreditProductsAggregatedTitleBinding) :
        RecyclerView.ViewHolder(binding.root)
}
