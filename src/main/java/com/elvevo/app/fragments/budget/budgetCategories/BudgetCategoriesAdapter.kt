/*
 * Shows budget category cells in a RecyclerView by inflating one cell binding per holder and
 * giving each binding its cell data model. Assigning a new list to mCategoryList makes the
 * delegate refresh the whole list. Taps are reported by adapter position to onItemClickListener,
 * if one is set.
 */
package com.elvevo.app.fragments.budget.budgetCategories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.BudgetCategoryCellBinding
import kotlin.properties.ReadWriteProperty

class BudgetCategoriesAdapter :
    RecyclerView.Adapter<BudgetCategoriesAdapter.BudgetCategoryViewHolder>() {

    private val categoryListDelegate:
            ReadWriteProperty<
                    BudgetCategoriesAdapter,
                    List<BudgetCategoryScreenDataModel.CellDataModel>> =
        CategoryListObserver(emptyList(), this)

    var mCategoryList by categoryListDelegate

    var onItemClickListener: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BudgetCategoryViewHolder = BudgetCategoryViewHolder(
        binding = BudgetCategoryCellBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: BudgetCategoryViewHolder, position: Int) {
        // The click lambda keeps the position from this bind. This stays correct because every
        // list assignment calls notifyDataSetChanged, which rebinds all visible holders.
        holder.binding.root.setOnClickListener {
            this.onItemClickListener?.invoke(position)
        }
        holder.binding.item = this.mCategoryList[position]
    }

    override fun getItemCount(): Int = this.mCategoryList.size

    class BudgetCategoryViewHolder(
        val binding: BudgetCategoryCellBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
