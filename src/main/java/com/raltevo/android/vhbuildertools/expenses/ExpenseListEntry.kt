/*
 * Turns the expense response models into rows for an expenses list: Item rows for single expenses
 * and Title rows for group headers, both subclasses of the sealed ExpenseListEntry. Each row's
 * companion create copies fields from the response model and derives drawable resource ids, with
 * both types getting their icon from the shared getCategoryIcon. Title also picks a header
 * background from the group type. Interface633DataObject is nested here but extends nothing, so it
 * cannot appear as a list row.
 */
package com.raltevo.android.vhbuildertools.expenses

import com.renletix.leumicard.R
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface628Response.DO.ExpensesDisplay.ExpenseGroup
import com.elvevo.app.models.response.Interface628Response.DO.ExpensesDisplay.ExpenseGroup.Expense
import com.elvevo.app.models.response.Interface628Response.DO.ExpensesDisplay.ExpenseGroup.Expense.Category.CategoryType
import com.elvevo.app.models.response.Interface628Response.DO.ExpensesDisplay.ExpenseGroup.Expense.Option
import com.elvevo.app.models.response.Interface628Response.DO.ExpensesDisplay.ExpenseGroup.ExpensesGroupType
import java.io.Serializable

/**
 * Because the class is sealed, a when over entries can cover Item and Title without an else
 * branch.
 */
sealed class ExpenseListEntry {

    /**
     * Holds the display data for one expense row, along with the ids, button and options that go
     * with that expense.
     */
    data class Item(
        val merchantName: String,
        val formattedTotal: String,
        val date: String,
        val image: Int,
        val details: String,
        val isManualExpense: Boolean,
        val isSortedByDate: Boolean,
        val expenseId: Int,
        val updateExpenseButton: ClientButton,
        val paymentType: Int,
        val paymentCurrency: Int,
        val tdmarnID: String,
        val options: List<Option>,
        val isLast: Boolean
    ) : ExpenseListEntry(), Serializable {
        /** The row's texts under the names the category edit binding reads. */
        fun getTitle() = merchantName
        fun getAmount() = formattedTotal
        fun getNote() = details
        /**
         * The status text is the expense's date string, not a separate status field.
         */
        fun getStatus() = date

        companion object {
            /**
             * Copies each field from the Expense one to one, except three. The image comes from
             * the category type, so FOOD gives expenses_ic_food. The isSortedByDate and isLast
             * flags come from the caller, because a single Expense cannot know its position in the
             * list or how the list is sorted.
             */
            fun create(item: Expense, isSortedByDate: Boolean, isLast: Boolean): Item {
                return Item(
                    merchantName = item.merchantName,
                    formattedTotal = item.formattedTotal,
                    date = item.date,
                    image = getCategoryIcon(item.category.type),
                    details = item.details,
                    isManualExpense = item.isManualExpense,
                    isSortedByDate = isSortedByDate,
                    expenseId = item.expenseId,
                    updateExpenseButton = item.updateExpenseButton,
                    paymentType = item.paymentType,
                    paymentCurrency = item.paymentCurrency,
                    tdmarnID = item.tdmarnID,
                    options = item.options,
                    isLast = isLast
                )
            }
        }
    }

    /**
     * Keeps the amount as a Double and the date as a purchase date, unlike Item, which carries
     * pre-formatted display strings.
     */
    data class Interface633DataObject(
        val purchaseDate: String,
        val merchantName: String,
        val actualPaymentAmount: Double,
        val paymentCurrency: Int,
        val paymentType: Int,
        val expenseId: Int
    )

    data class Title(
        val title: String,
        val total: String,
        val background: Int,
        val isSortedByDate: Boolean,
        val image: Int,
        val numberOfCurrencies: Int
    ) : ExpenseListEntry(), Serializable {
        companion object {
            /**
             * Builds a group header from an ExpenseGroup, and the background and sort flag both
             * depend on the group's groupType.
             */
            fun create(item: ExpenseGroup): Title {
                return Title(
                    title = item.title,
                    total = item.total,
                    background = when (item.groupType) {
                        // DATE and NONE groups share the green header, but only DATE sets
                        // isSortedByDate. So a NONE group shows green while its flag is false.
                        ExpensesGroupType.DATE, ExpensesGroupType.NONE -> {
                            R.drawable.list_green_header
                        }
                        ExpensesGroupType.CATEGORY -> R.drawable.list_blue_header
                    },
                    isSortedByDate = item.groupType == ExpensesGroupType.DATE,
                    image = getCategoryIcon(item.category.type),
                    numberOfCurrencies = item.numberOfCurrencies
                )
            }
        }
    }

    companion object {
        /** Maps an expense category to its list icon drawable. */
        fun getCategoryIcon(type: CategoryType): Int = when (type) {
            CategoryType.INSURANCE -> R.drawable.expenses_ic_insurance
            CategoryType.GAS_AND_FUEL -> R.drawable.expenses_ic_gas_and_fuel
            CategoryType.CLOTHING -> R.drawable.expenses_ic_clothing
            CategoryType.SUPERMARKET -> R.drawable.expenses_ic_supermarket
            CategoryType.FLIGHTS -> R.drawable.expenses_ic_flights
            CategoryType.ELECTRICITY -> R.drawable.expenses_ic_electrcity
            CategoryType.FOOD -> R.drawable.expenses_ic_food
            CategoryType.OFFICE -> R.drawable.expenses_ic_office
            CategoryType.ENTERTAINMENT -> R.drawable.expenses_ic_entertainment
            CategoryType.TRANSPORTATION -> R.drawable.expenses_ic_transportation
            CategoryType.GOVERNMENT -> R.drawable.expenses_ic_government
            CategoryType.COSMETICS -> R.drawable.expenses_ic_cosmetics
            CategoryType.COMMUNICATION -> R.drawable.expenses_ic_communication
            CategoryType.CREDIT -> R.drawable.expenses_ic_credit
            CategoryType.CASH -> R.drawable.expenses_ic_cash
            // Uncategorised and explicitly other expenses share one icon.
            CategoryType.NONE, CategoryType.OTHER -> R.drawable.expenses_ic_other
        }
    }
}
