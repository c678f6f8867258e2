/*
 * Describes the Gson-mapped reply for a categories screen: the top-level "DO" object wraps a Gen
 * status block and a Screen, and the Screen holds a title, a fallback text and one PieChart entry
 * per category. Each PieChart pairs preformatted display strings with a numeric sum. Its category
 * is read through CategoryType, whose JSON values are the strings "1" to "16".
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter here and in the nested classes has a default, so Kotlin emits a
 * no-argument constructor and Gson keeps these defaults for keys missing from the JSON.
 */
data class Interface456Response(
    @SerializedName("DO") val do456: Do = Do()
) : BaseResponse() {

    /** The same object as do456. */
    fun getPayload(): Do = do456

    /*============================================================================*
     * DTO
     *============================================================================*/
    data class Do(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Screen") val screen: Screen = Screen()
    ) : Serializable {
        /** The status block: the same object as gen. */
        fun getHeader(): Gen = gen

        /** The categories screen: the same object as screen. */
        fun getData(): Screen = screen

        data class Screen (
            @SerializedName("MTt") val mainTitle: String = "",
            @SerializedName("Categories") val categories: List<PieChart> = listOf(),
            @SerializedName("Txt") val noCategoriesText: String = ""
        ) : Serializable {

            /**
             * Currency and categoryId are nullable because an explicit JSON null replaces the
             * default with null. With Gson's default enum handling, an unrecognised value string
             * does the same.
             */
            data class PieChart(
                @SerializedName("Currency") val currency: Currency? = Currency.NONE,
                @SerializedName("ID") val categoryId: CategoryType? = CategoryType.OTHER_CATEGORIES,
                @SerializedName("Name") val categoryName: String = "",
                @SerializedName("Sum") val displaySum: String = "",
                @SerializedName("ILSSum") val calculationSum: Double = 0.0,
                @SerializedName("RoundSum") val roundedSum: String = "",
                @SerializedName("IsShown") val isShown: Boolean = true,
                @SerializedName("TCount") val transactionCount: String = "",
            ) : Serializable
        }
    }

    /*============================================================================*
     * indicating the type of pie model
     *============================================================================*/
    enum class CategoryType {
        @SerializedName("1")
        INSURANCE,
        @SerializedName("2")
        ELECTRICITY_FUEL_GAS,
        @SerializedName("3")
        CLOTHING,
        @SerializedName("4")
        HOUSE_HOLD_ETC,
        @SerializedName("5")
        VACATION,
        @SerializedName("6")
        ELECTRICAL_APPLIANCES,
        @SerializedName("7")
        FOOD,
        @SerializedName("8")
        BOOKS_OFFICE_SUPPLY,
        @SerializedName("9")
        ENTERTAINMENT_SPARE_TIME,
        @SerializedName("10")
        TRANSPORTATION,
        @SerializedName("11")
        GOVERMENT_MUNICIPALITY,
        @SerializedName("12")
        MEDICINE_COSMETICS,
        @SerializedName("13")
        COMMUNICATION,
        @SerializedName("14")
        OTHERS,
        @SerializedName("15")
        CREDIT_PRODUCTS,
        @SerializedName("16")
        CASH,
        /**
         * With no SerializedName, Gson matches this constant only by the literal JSON value
         * "OTHER_CATEGORIES". It is also the PieChart default when ID is missing.
         */
        OTHER_CATEGORIES
    }
}
