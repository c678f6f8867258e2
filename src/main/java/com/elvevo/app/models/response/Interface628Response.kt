/*
 * Gson model of a vacation's expenses reply. DO holds the screen texts and buttons and a list of
 * ExpensesDisplay views; each view holds ExpenseGroup sections, and each section holds Expense
 * rows. DO also carries the empty-state screen, the delete snackbar and two add-expense forms. The
 * header reuses the status type of 615, and clientPopUp reuses the popup type of the 621
 * checklist. The 621 checklist rows in turn reuse Option from here, so changes to these shared
 * types reach both replies. Numeric codes in the JSON become enum constants through the
 * @SerializedName value on each constant.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The expenses of one vacation. Every parameter has a default, so Gson uses the no-arg
 * constructor and keys missing from the JSON keep these defaults. details is also the payload
 * that 633, 635 and 642 carry under "DO628".
 */
data class Interface628Response(
    @SerializedName("DO")
    val details: DO = DO(),
    @SerializedName("Header")
    val header: Interface615Response.Header = Interface615Response.Header()
) : BaseResponse() {

    /**
     * Unlike the nested types, every field here except gen is nullable with a null default. A
     * reply missing ExpensesDisplays or NoExpensesScreen therefore leaves null rather than an
     * empty list or object, so callers must check before reading. Both add-expense popups share
     * one type and carry the same labels, hints and choice lists.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Title")
        val title: String? = null,
        @SerializedName("Subtitle")
        val subtitle: String? = null,
        @SerializedName("Description")
        val description: String? = null,
        @SerializedName("FirstButton")
        val firstButton: Button? = null,
        @SerializedName("SecondButton")
        val secondButton: Button? = null,
        @SerializedName("ActionLabel")
        val actionLabel: String? = null,
        @SerializedName("ExpensesDisplays")
        val expensesDisplays: List<ExpensesDisplay>? = null,
        @SerializedName("NoExpensesScreen")
        val noExpensesScreen: NoExpensesScreen? = null,
        @SerializedName("DeleteExpenseSnackBar")
        val deleteExpenseSnackBar: DeleteExpenseSnackBar? = null,
        @SerializedName("AddExpensePopup")
        val addExpensePopup: AddExpensePopup? = null,
        @SerializedName("SecondAddExpensePopup")
        val secondAddExpensePopup: AddExpensePopup? = null,
        @SerializedName("ClientPopUp")
        val clientPopUp: Interface621Response.TravelLobbyCheckListItems.ClientPopUp? = null
    ) : Serializable {

        /**
         * Used for DO's first and second buttons and for each ExpensesDisplay's button; it carries
         * only a label, unlike the ClientButton used elsewhere in this file.
         */
        data class Button(
            @SerializedName("Label")
            val label: String = ""
        ) : Serializable

        /**
         * The empty state. Its button stays null when the key is missing, while title and
         * description fall back to their defaults.
         */
        data class NoExpensesScreen(
            @SerializedName("Title")
            val title: String = "",
            @SerializedName("Description")
            val description: String = "",
            @SerializedName("Button")
            val button: ClientButton? = null
        ) : Serializable

        /**
         * The snackbar shown after an expense is removed, with the text of its undo button.
         */
        data class DeleteExpenseSnackBar(
            @SerializedName("Text")
            private val text: String = "",
            @SerializedName("CancelText")
            private val cancelText: String = ""
        ) : Serializable {
            /**
             * The properties are private, so Kotlin gives them no public getters, and other code
             * reads the texts through these two functions.
             */
            fun text(): String = text

            /**
             * The undo-button label, read the same way as text().
             */
            fun cancelText(): String = cancelText
        }

        /**
         * One way of showing the expenses (for example by category or by date), as groups.
         */
        data class ExpensesDisplay(
            @SerializedName("Title")
            val title: String = "",
            @SerializedName("Button")
            val button: Button? = null,
            @SerializedName("ExpenseGroups")
            val expenseGroups: List<ExpenseGroup>? = null
        ) : Serializable {

            /**
             * One section of a display. groupType says whether the section is per category or per
             * date, and category uses the same Category type as each Expense row. total is kept as
             * text and never parsed here, and numberOfCurrencies stays 0 when the key is missing.
             */
            data class ExpenseGroup(
                @SerializedName("Title")
                val title: String = "",
                @SerializedName("Total")
                val total: String = "",
                @SerializedName("GroupType")
                val groupType: ExpensesGroupType = ExpensesGroupType.NONE,
                @SerializedName("Category")
                val category: Expense.Category = Expense.Category(),
                @SerializedName("NumberOfCurrencies")
                val numberOfCurrencies: Int = 0,
                @SerializedName("Expenses")
                val expenses: List<Expense> = emptyList()
            ) : Serializable {

                /**
                 * Gson matches the JSON value to these strings; an unknown value reads as null.
                 */
                enum class ExpensesGroupType {
                    /**
                     * Gson's enum reader reads the value as a string, so a JSON 0 and "0" both map
                     * to NONE. Note that NONE is 0 here but -1 in CategoryType.
                     */
                    @SerializedName("0")
                    NONE,

                    @SerializedName("1")
                    CATEGORY,

                    @SerializedName("2")
                    DATE
                }

                /**
                 * One expense row. expenseId, paymentType and paymentCurrency default to -1, so a
                 * missing key stays distinct from a real zero. updateExpenseButton defaults to an
                 * empty ClientButton rather than null, and options lists the entries of the row's
                 * menu.
                 */
                data class Expense(
                    @SerializedName("ExpenseId")
                    val expenseId: Int = -1,
                    @SerializedName("MerchantName")
                    val merchantName: String = "",
                    @SerializedName("FormattedTotal")
                    val formattedTotal: String = "",
                    @SerializedName("Date")
                    val date: String = "",
                    @SerializedName("Details")
                    val details: String = "",
                    @SerializedName("Category")
                    val category: Category = Category(),
                    @SerializedName("IsManualExpense")
                    val isManualExpense: Boolean = false,
                    @SerializedName("UpdateExpenseButton")
                    val updateExpenseButton: ClientButton = ClientButton(),
                    @SerializedName("PaymentType")
                    val paymentType: Int = -1,
                    @SerializedName("PaymentCurrency")
                    val paymentCurrency: Int = -1,
                    @SerializedName("TdmarnID")
                    val tdmarnID: String = "",
                    @SerializedName("Options")
                    val options: List<Option> = emptyList()
                ) : Serializable {

                    /**
                     * Wraps the type code in an object to match the JSON shape {"Type": n}; a
                     * missing Type keeps NONE.
                     */
                    data class Category(
                        @SerializedName("Type")
                        val type: CategoryType = CategoryType.NONE
                    ) : Serializable {

                        /**
                         * One constant for each code from -1 to 15. For example, {"Type": 7} reads
                         * as FOOD and {"Type": -1} as NONE. Because the reader compares strings, a
                         * value written as 7.0 matches no constant.
                         */
                        enum class CategoryType {
                            @SerializedName("-1")
                            NONE,

                            @SerializedName("0")
                            OTHER,

                            @SerializedName("1")
                            INSURANCE,

                            @SerializedName("2")
                            GAS_AND_FUEL,

                            @SerializedName("3")
                            CLOTHING,

                            @SerializedName("4")
                            SUPERMARKET,

                            @SerializedName("5")
                            FLIGHTS,

                            @SerializedName("6")
                            ELECTRICITY,

                            @SerializedName("7")
                            FOOD,

                            @SerializedName("8")
                            OFFICE,

                            @SerializedName("9")
                            ENTERTAINMENT,

                            @SerializedName("10")
                            TRANSPORTATION,

                            @SerializedName("11")
                            GOVERNMENT,

                            @SerializedName("12")
                            COSMETICS,

                            @SerializedName("13")
                            COMMUNICATION,

                            @SerializedName("14")
                            CREDIT,

                            @SerializedName("15")
                            CASH
                        }
                    }

                    /**
                     * One entry of a row's menu.
                     */
                    data class Option(
                        @SerializedName("Label")
                        val label: String = "",
                        @SerializedName("Type")
                        val type: OptionType = OptionType.NONE
                    ) : Serializable {

                        /**
                         * A missing Type keeps NONE, and the code 1 reads as DELETE. The 621
                         * checklist rows read this same type, so a new constant here applies to
                         * both replies.
                         */
                        enum class OptionType {
                            @SerializedName("0")
                            NONE,

                            @SerializedName("1")
                            DELETE
                        }
                    }
                }
            }
        }

        /**
         * The form for adding an expense by hand: labels and hints of its fields, the currencies
         * and payment types to pick from, and its buttons.
         */
        data class AddExpensePopup(
            @SerializedName("HeaderText")
            val headerText: String = "",
            @SerializedName("InfoText")
            val infoText: String = "",
            @SerializedName("AmountLabel")
            val amountLabel: String = "",
            @SerializedName("AmountHint")
            val amountHint: String = "",
            @SerializedName("CurrencyLabel")
            val currencyLabel: String = "",
            @SerializedName("CurrencyHint")
            val currencyHint: String = "",
            @SerializedName("DateLabel")
            val dateLabel: String = "",
            @SerializedName("DateHint")
            val dateHint: String = "",
            @SerializedName("DescriptionLabel")
            val descriptionLabel: String = "",
            @SerializedName("DescriptionHint")
            val descriptionHint: String = "",
            @SerializedName("NoteHint")
            val noteHint: String = "",
            @SerializedName("ConfirmText")
            val confirmText: String = "",
            @SerializedName("CurrencyRates")
            val currencyRates: List<CurrencyRate> = emptyList(),
            @SerializedName("PaymentTypes")
            val paymentTypes: List<ManualExpensePaymentTypeWithText> = emptyList(),
            @SerializedName("PrimaryButton")
            val primaryButton: ClientButton? = null,
            @SerializedName("SecondaryButton")
            val secondaryButton: ClientButton? = null
        ) : Serializable {

            // One currency the form offers. currencyCode defaults to -1 when the key is missing,
            // and iconHref holds the icon's address as plain text.
            data class CurrencyRate(
                @SerializedName("Name")
                val name: String = "",
                @SerializedName("CurrencyCode")
                val currencyCode: Int = -1,
                @SerializedName("IconHref")
                val iconHref: String = ""
            ) : Serializable

            // One payment type the form offers: a numeric type code paired with its text. type
            // defaults to -1 when the key is missing.
            data class ManualExpensePaymentTypeWithText(
                @SerializedName("Type")
                val type: Int = -1,
                @SerializedName("Text")
                val text: String = ""
            ) : Serializable
        }
    }
}
