/*
 * Shows a list of ProductDataObject rows in a RecyclerView, picking one of three data-bound
 * layouts from each row's type field. The rows live in the ListAdapter base, seeded at
 * construction, and DiffCallback compares them when a later list is submitted. getItemViewType
 * feeds two places: onCreateViewHolder, which inflates the matching binding, and onBindViewHolder,
 * which casts the holder back to that class and fills it with the row, the ScreenActionListener,
 * or both.
 */
package com.raltevo.android.vhbuildertools.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.ProductAnimatedFooterItemBinding
import com.raltevo.android.vhbuildertools.bindings.ProductHeaderItemBinding
import com.raltevo.android.vhbuildertools.bindings.ProductRegularItemBinding
import com.raltevo.android.vhbuildertools.creditlist.ProductDataObject
import com.raltevo.android.vhbuildertools.q8.ScreenActionListener

class ItemAdapter(
    data: List<ProductDataObject>,
    private var listener: ScreenActionListener,
) : ListAdapter<ProductDataObject, RecyclerView.ViewHolder>(DiffCallback()) {
    init {
        // Hands the constructor's list to the base class, so currentList holds the rows from the
        // start.
        submitList(data)
    }

    /**
     * These values are matched against ProductDataObject.type. A row whose type is none of the
     * three gets a bare View that is hidden when bound.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_INFO = 1
        private const val TYPE_FOOTER = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when(viewType) {
            TYPE_HEADER -> DataViewHolder(
                ProductHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            TYPE_INFO -> FullViewHolder(
                ProductRegularItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            TYPE_FOOTER -> ListenerViewHolder(
                ProductAnimatedFooterItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> EmptyViewHolder(View(parent.context))
        }

    /**
     * The layout follows the row's own data. For example, a row with type 2 is inflated as the
     * animated footer.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].type
    }

    /**
     * The casts hold because RecyclerView only passes a holder that onCreateViewHolder made for
     * the type returned at this same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        return when (getItemViewType(position)) {
            TYPE_HEADER -> bindDataItem(holder as DataViewHolder, position)
            TYPE_INFO -> bindFullItem(holder as FullViewHolder, position)
            TYPE_FOOTER -> bindListenerItem(holder as ListenerViewHolder, position)
            else -> {
                holder.itemView.visibility = View.GONE
            }
        }
    }

    private fun bindListenerItem(holder: ListenerViewHolder, position: Int) = with(holder) {
        // The footer receives only the listener and no row data.
        binding.animatedFooter = listener
        // Applies the new variables at once rather than on the next frame, so the view shows this
        // row before it is measured.
        binding.executePendingBindings()
    }

    private fun bindDataItem(holder: DataViewHolder, position: Int) = with(holder) {
        binding.item = getItem(position)
        binding.executePendingBindings()
    }

    private fun bindFullItem(holder: FullViewHolder, position: Int) = with(holder) {
        binding.item = getItem(position)
        binding.category = listener
        binding.executePendingBindings()
    }

    private inner class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class ListenerViewHolder(val binding: ProductAnimatedFooterItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private inner class DataViewHolder(val binding: ProductHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    // The binding's layout root (getRoot), not its field named root, which is a view inside it.
    private inner class FullViewHolder(val binding: ProductRegularItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    /**
     * The differ uses these checks when a new list is submitted. Rows with equal index count as
     * the same item, and equals then decides whether that item must be rebound.
     */
    class DiffCallback : DiffUtil.ItemCallback<ProductDataObject>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: ProductDataObject,
            newItem: ProductDataObject
        ): Boolean = oldItem == newItem
        override fun areItemsTheSame(
            oldItem: ProductDataObject,
            newItem: ProductDataObject
        ): Boolean = oldItem.index == newItem.index
    }
}
