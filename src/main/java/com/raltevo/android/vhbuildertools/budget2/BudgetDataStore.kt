/*
 * Keeps a single in-memory BudgetScreenData for the whole process and logs every value passed to
 * the setter, null included.
 */
package com.raltevo.android.vhbuildertools.budget2

import android.util.Log

object BudgetDataStore{
    fun getBudgetData():BudgetScreenData? = budgetData

    fun setBudgetData(value : BudgetScreenData?) {
        Log.d("BudgetDataStore", "set new budget data:\n$value")
        budgetData = value
    }

    private var budgetData : BudgetScreenData? = null
}
