package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover only dO, not any state inherited from
 * BaseResponse.
 */
data class Interface658Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    /** Read by the data-binding classes under this name. */
    fun getScreenBundle() = dO


    /** The same object as dO. */
    val data: DO
        get() = dO

    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Screen")
        val screen: ScreenData = ScreenData()
    ) : Serializable {
        /** The same object as screen. */
        fun getScreenData() = screen
    }

    data class ScreenData(
        @SerializedName("ScreenTitle")
        val screenTitle: String = "",
        @SerializedName("TransactionsInDate")
        val transactionsInDate: TransactionsSection? = null,
        @SerializedName("TransactionsInBusiness")
        val transactionsInBusiness: TransactionsSection? = null,
        @SerializedName("NotRecognizedSection")
        val notRecognizedSection: NotRecognizedSection? = null
    ) : Serializable {
        /** Read by the data-binding classes under this name. */
        fun getDateSection() = transactionsInDate

        /** Read by the data-binding classes under this name. */
        fun getBusinessSection() = transactionsInBusiness


        data class TransactionsSection(
            @SerializedName("Title")
            val title: String = "",
            @SerializedName("Transactions")
            val transactions: List<Transactions> = listOf(),
            @SerializedName("OpenRows")
            val collapsedCount: Int = -1,
            @SerializedName("CollapseTextOpen")
            val collapseTextOpen: String = "",
            @SerializedName("CollapseTextClose")
            val collapseTextClose: String = "",
            @SerializedName("NoTransactionsText")
            val noTransactionsText: String = ""
        ) : Serializable {
            /** Read by the data-binding classes under this name. */
            fun getCount() = collapsedCount

            /** The section's transactions: the same list as transactions. */
            fun getItems() = transactions

            /** Read by the data-binding classes under this name. */
            fun getSubtitle() = noTransactionsText

            /** Read by the data-binding classes under this name. */
            fun getFooter() = collapseTextOpen


            data class Transactions(
                @SerializedName("Text")
                val primaryText: String = "",
                @SerializedName("Card")
                val secondaryText: String = "",
                @SerializedName("Sum")
                val amount: String = ""
            ) : Serializable {

            }
        }

        data class NotRecognizedSection(
            @SerializedName("Title")
            val title: String = "",
            @SerializedName("Subtitle")
            val subtitle: String = "",
            @SerializedName("Box")
            val box: NotRecognizedBox = NotRecognizedBox(),
            @SerializedName("FirstBtn")
            val firstBtn: ClientButton = ClientButton(),
            @SerializedName("SecondBtn")
            val secondBtn: ClientButton = ClientButton()
        ) : Serializable {
            /** Read by the data-binding classes under this name. */
            fun getPrimaryButton() = firstBtn

            /** The "not recognized" action: the same button as firstBtn. */
            fun getDisputeAction() = firstBtn

            /** Read by the data-binding classes under this name. */
            fun getSecondaryButton() = secondBtn

            /** Read by the data-binding classes under this name. */
            fun getSubmitText() = firstBtn.name

            /** Read by the data-binding classes under this name. */
            fun getCancelText() = secondBtn.name


            data class NotRecognizedBox(
                @SerializedName("Title")
                val title: String = "",
                @SerializedName("Texts")
                val texts: List<BoxText> = listOf()
            ) : Serializable {

                data class BoxText(
                    @SerializedName("Type")
                    val _type: Int = -1,
                    @SerializedName("Text")
                    val text: String = "",
                    @SerializedName("Pattern")
                    val pattern: String = "",
                    @SerializedName("Data")
                    val data: String = ""
                ) : Serializable {

                    // Maps the raw type id to its BoxType, or null if the id is unknown
                    fun boxType(): BoxType? {
                        // values() builds a new array on each call; find returns the first match,
                        // or null.
                        return BoxType.values().find { it.id == _type }
                    }

                    /** The same kind as boxType(). */
                    fun getType() = boxType()

                    /** The part of text shown highlighted: the same text as pattern. */
                    fun getHighlight() = pattern

                    /** What a tap opens (the phone number or address): the same value as data. */
                    fun getValue() = data
                }

                /**
                 * Ids must stay unique, because boxType() returns only the first enum whose id
                 * matches.
                 */
                enum class BoxType(val id: Int) {
                    NONE(0),
                    PHONE(1),
                    URL(2)
                }
            }
        }

    }
}
