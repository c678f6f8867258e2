package com.raltevo.android.vhbuildertools.adapters

import com.raltevo.android.vhbuildertools.expenses.ExpenseListEntry

/**
 * What the trip-expenses list reports back to its screen.
 */
interface ExpenseCallbacks {

    interface Listener {
        /** A manual expense row was tapped, to be edited. */
        fun onEdit(expense: ExpenseListEntry.Item)

        /** DELETE was picked in an expense row's menu. */
        fun onDelete(expense: ExpenseListEntry.Item)
    }
}
