/*
 * Builds the budget categories screen state from the Interface456Response screen schema, turning
 * each pie chart entry into a cell model whose category id and icon come from a CategoryRegistry
 * entry. The screen model and its cells implement Parcelable by hand. Each writeToParcel and its
 * matching createFromParcel must read and write the same fields in the same order. The screen
 * writes its cells inline as a count followed by each cell's own fields.
 */
package com.elvevo.app.fragments.budget.budgetCategories

import android.os.Parcel
import android.os.Parcelable
import com.raltevo.android.vhbuildertools.util.CategoryRegistry
import com.elvevo.app.models.response.Currency
import com.elvevo.app.models.response.Interface456Response
import com.elvevo.app.models.response.Interface456Response.CategoryType

data class BudgetCategoryScreenDataModel(
    val toolbarTitle: String,
    val notRegisteredText: String,
    val categoryList: List<CellDataModel>,
    val isRegistered: Boolean
) :
    Parcelable {
    /**
     * One row of the category list. It keeps both the registry's category id and its small icon
     * resource, so the binding needs no further lookup.
     */
    data class CellDataModel(
        val currency: Currency,
        val categoryId: Int,
        val imageRes: Int,
        val title: String,
        val transactionAmount: String,
        val transactionsSum: String
    ) :
        Parcelable {
        /** The cell's texts and icon under the names the budget category cell binding reads. */
        fun getSubtitle(): String = transactionAmount
        fun getAmount(): String = transactionsSum
        fun getIconRes(): Int = imageRes

        /**
         * A missing currency becomes Currency.NONE. The id and the icon are both taken from the
         * same registry entry, so they always match. The count and the sum are passed through as
         * display strings, unchanged.
         */
        constructor(dataSchema: Interface456Response.Do.Screen.PieChart) : this(
            currency = dataSchema.currency ?: Currency.NONE,
            categoryId = dataSchema.categoryId.mapToCategory().categoryId,
            imageRes = dataSchema.categoryId.mapToCategory().smallIcon,
            title = dataSchema.categoryName,
            transactionAmount = dataSchema.transactionCount,
            transactionsSum = dataSchema.displaySum
        )

        companion object {
            // OTHERS, OTHER_CATEGORIES and a null type all map to the OTHERS entry. Some entries
            // use different names, for example CASH maps to CASH_WITHDRAWAL. Because this is a
            // when expression over an enum, a new CategoryType constant will not compile until it
            // gets a branch here.
            fun CategoryType?.mapToCategory(): CategoryRegistry =
                when (this) {
                    CategoryType.OTHERS,
                    CategoryType.OTHER_CATEGORIES,
                    null,
                        -> CategoryRegistry.OTHERS
                    CategoryType.ENTERTAINMENT_SPARE_TIME -> CategoryRegistry.ENTERTAINMENT_SPARE_TIME
                    CategoryType.INSURANCE -> CategoryRegistry.INSURANCE
                    CategoryType.ELECTRICITY_FUEL_GAS -> CategoryRegistry.ELECTRICITY_FUEL_GAS
                    CategoryType.CLOTHING -> CategoryRegistry.CLOTHING
                    CategoryType.HOUSE_HOLD_ETC -> CategoryRegistry.HOUSE_HOLD_ETC
                    CategoryType.VACATION -> CategoryRegistry.VACATION
                    CategoryType.ELECTRICAL_APPLIANCES -> CategoryRegistry.COMPUTER_AND_ELECTRICAL
                    CategoryType.FOOD -> CategoryRegistry.FOOD
                    CategoryType.BOOKS_OFFICE_SUPPLY -> CategoryRegistry.BOOKS_OFFICE_SUPPLY
                    CategoryType.TRANSPORTATION -> CategoryRegistry.TRANSPORTATION
                    CategoryType.GOVERMENT_MUNICIPALITY -> CategoryRegistry.GOVERNMENT_MUNICIPALITY
                    CategoryType.MEDICINE_COSMETICS -> CategoryRegistry.MEDICINE_COSMETICS
                    CategoryType.COMMUNICATION -> CategoryRegistry.COMMUNICATION
                    CategoryType.CASH -> CategoryRegistry.CASH_WITHDRAWAL
                    CategoryType.CREDIT_PRODUCTS -> CategoryRegistry.MAX_CREDIT_PRODUCTS
                }

            @JvmField
            val CREATOR: Parcelable.Creator<CellDataModel> =
                object : Parcelable.Creator<CellDataModel> {
                    // Reads the fields in the order writeToParcel writes them. The currency is
                    // stored by its enum name, so Currency.valueOf needs a constant with that
                    // exact name when the parcel is restored.
                    override fun createFromParcel(parcel: Parcel): CellDataModel =
                        CellDataModel(
                            Currency.valueOf(parcel.readString()!!),
                            parcel.readInt(),
                            parcel.readInt(),
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                        )

                    override fun newArray(size: Int): Array<CellDataModel?> =
                        arrayOfNulls(size)
                }
        }

        /**
         * Zero means that neither model writes file descriptors into the parcel.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes currency, categoryId, imageRes, title, transactionAmount and transactionsSum, in
         * that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.currency.name)
            parcel.writeInt(this.categoryId)
            parcel.writeInt(this.imageRes)
            parcel.writeString(this.title)
            parcel.writeString(this.transactionAmount)
            parcel.writeString(this.transactionsSum)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.toolbarTitle)
        parcel.writeString(this.notRegisteredText)
        // Cells are written as a count followed by each cell's own fields
        parcel.writeInt(this.categoryList.size)
        for (cell in this.categoryList) {
            cell.writeToParcel(parcel, flags)
        }
        // The flag is written as an int, 1 or 0, and read back as true for any non-zero value.
        parcel.writeInt(if (this.isRegistered) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BudgetCategoryScreenDataModel> =
            object : Parcelable.Creator<BudgetCategoryScreenDataModel> {
                override fun createFromParcel(parcel: Parcel): BudgetCategoryScreenDataModel =
                    BudgetCategoryScreenDataModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        MutableList(parcel.readInt()) {
                            CellDataModel.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readInt() != 0,
                    )

                override fun newArray(size: Int): Array<BudgetCategoryScreenDataModel?> =
                    arrayOfNulls(size)
            }
    }

    /**
     * isRegistered is true only when the no-categories text is blank and at least one category
     * exists. A blank text with three categories gives true. A non-blank text gives false even
     * with categories, and so does an empty list.
     */
    constructor(schemaData: Interface456Response.Do.Screen) : this(
        toolbarTitle = schemaData.mainTitle,
        notRegisteredText = schemaData.noCategoriesText,
        categoryList = schemaData.categories.map { CellDataModel(it) },
        isRegistered = schemaData.noCategoriesText.isBlank() && schemaData.categories.isNotEmpty()
    )
}
