/*
 * Bundles the popup data, an add-or-update mode and an expense item into a Serializable argument
 * object. When no item is given, a default item of empty strings, -1 values, false flags, a blank
 * ClientButton and an empty list is used.
 */
package com.raltevo.android.vhbuildertools.expense

import com.raltevo.android.vhbuildertools.expenses.ExpenseListEntry
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface628Response
import java.io.Serializable

class ExpensePopupArgs(val popup: Interface628Response.DO.AddExpensePopup, val type: EditMode, val item: ExpenseListEntry.Item = ExpenseListEntry.Item("", "", "", -1, "", false, false, -1, ClientButton(), -1, -1, "", listOf(), false)) : Serializable {
    enum class EditMode { ADD, UPDATE }
}
