/*
 * Wraps an optional expenses response together with a date range and a vacation id, and flattens
 * the response's details into ready-to-display fields. These fields are computed once, at
 * construction, from response628. withResponse builds a copy around fresh details, which computes
 * them again.
 */
package com.raltevo.android.vhbuildertools.expenses

import com.elvevo.app.models.response.Interface614Response
import com.elvevo.app.models.response.Interface621Response
import com.elvevo.app.models.response.Interface628Response
import java.io.Serializable

data class ExpensesFragmentDataObject(
    val response628: Interface628Response?= null,
    val errorScreen: Interface614Response.Panels? = null,
    val startDate: String ="",
    val endDate: String ="",
    val vacationId: Int = -1
) :Serializable{

    /**
     * Body properties are left out of equals, hashCode and copy, so two objects with the same
     * constructor values compare equal whatever these fields hold.
     */
    val noExpensesScreen: Interface628Response.DO.NoExpensesScreen? = response628?.details?.noExpensesScreen
    /**
     * Indexes 0 and 1 of expensesDisplays feed the first and second fields. With only one display,
     * secondGroups is empty and secondTitle is an empty string rather than an error.
     */
    val firstGroups: List<Interface628Response.DO.ExpensesDisplay.ExpenseGroup> = response628?.details?.expensesDisplays?.getOrNull(0)?.expenseGroups.orEmpty()
    val secondGroups: List<Interface628Response.DO.ExpensesDisplay.ExpenseGroup> = response628?.details?.expensesDisplays?.getOrNull(1)?.expenseGroups.orEmpty()
    val title: String? = response628?.details?.title
    val subtitle: String? = response628?.details?.subtitle
    val description: String? = response628?.details?.description
    val firstButtonLabel: String? = response628?.details?.firstButton?.label
    val secondButtonLabel: String? = response628?.details?.secondButton?.label
    val firstTitle: String = response628?.details?.expensesDisplays?.getOrNull(0)?.title ?: ""
    val secondTitle: String = response628?.details?.expensesDisplays?.getOrNull(1)?.title ?: ""
    val firstGroupLabel: String = response628?.details?.expensesDisplays?.getOrNull(0)?.button?.label ?: ""
    val deleteSnackBar: Interface628Response.DO.DeleteExpenseSnackBar? = response628?.details?.deleteExpenseSnackBar
    val addPopup: Interface628Response.DO.AddExpensePopup? = response628?.details?.addExpensePopup
    val secondAddPopup: Interface628Response.DO.AddExpensePopup? = response628?.details?.secondAddExpensePopup
    val actionLabel: String? = response628?.details?.actionLabel
    val clientPopUp: Interface621Response.TravelLobbyCheckListItems.ClientPopUp? = response628?.details?.clientPopUp

    fun withResponse(newResponse: Interface628Response.DO)= copy(
        response628 = Interface628Response(newResponse)
    )
}
