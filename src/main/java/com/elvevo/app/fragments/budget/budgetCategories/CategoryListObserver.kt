/*
 * Backs the adapter's list property, and after each assignment tells the adapter its whole data
 * set changed.
 */
package com.elvevo.app.fragments.budget.budgetCategories

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class CategoryListObserver(
    initialValue: List<BudgetCategoryScreenDataModel.CellDataModel>,
    private val adapter: BudgetCategoriesAdapter,
) : ObservableProperty<List<BudgetCategoryScreenDataModel.CellDataModel>>(
    initialValue,
) {
    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<BudgetCategoryScreenDataModel.CellDataModel>,
        newValue: List<BudgetCategoryScreenDataModel.CellDataModel>,
    ) {
        // This runs on every assignment, even when the new list equals the old one.
        this.adapter.notifyDataSetChanged()
    }
}
