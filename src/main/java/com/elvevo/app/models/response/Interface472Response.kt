package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface472Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse() {

    /** The DO block under the name the gift card screens read. */
    fun getPayload() = dO
    fun getData() = dO

    data class DO(
            @SerializedName("Gen") val gen: Gen = Gen(),
            @SerializedName("SData") val sdata: SData = SData()) : Serializable {

        /** Gen and SData under the names the gift card screens read. */
        fun getStatus() = gen
        fun getGiftCard() = sdata
        fun getSData() = sdata

        /**
         * Every parameter has a default, so Kotlin also generates a no-arg constructor, and keys
         * missing from the JSON keep these defaults instead of null.
         */
        data class SData(
                @SerializedName("STt") val STt: String = "",
                @SerializedName("SBtnTxt") val SBtnTxt: String = "",
                @SerializedName("Balance") var Balance: ScreenItem = ScreenItem(),
                @SerializedName("Loading") var Loading: ScreenItem = ScreenItem(),
                @SerializedName("Payments") var Payments: ScreenItem = ScreenItem(),
                @SerializedName("Btn2") var btn2: ClientButton = ClientButton()) : Serializable {

            /** The screen's title, the card's balance row, the load-amount row and the split-payment row. */
            fun getTitle() = STt
            fun getCardDetails() = Balance
            fun getAmountRange() = Loading
            fun getSplitPayment() = Payments

            /**
             * The Int fields default to -1, so a key missing from the JSON stays -1 and can be
             * told apart from a sent 0.
             */
            data class ScreenItem(
                    @SerializedName("Tt") var Tt: String = "",
                    @SerializedName("Txt") var Txt: String = "",
                    @SerializedName("Val") var Val: Int = -1,
                    @SerializedName("MaxCP") var MaxCP: Int = -1,
                    @SerializedName("MinAP") var MinAP: Int = -1) : Serializable
                    {
                /** Tt is the row's title, Txt its text, Val its value (a size or the highest amount),
                 * MaxCP the most payments and MinAP the lowest amount that can be split. */
                fun getTitle() = Tt
                fun getSubtitle() = Txt
                fun getText() = Txt
                fun getRangeText() = Txt
                fun getLinkText() = Txt
                fun getSize() = Val
                fun getMaxAmount() = Val
                fun getPayments() = MaxCP
                fun getMinAmount() = MinAP

                /** Where the link lies in the row's text (start and end offsets); 0 when absent. */
                @SerializedName("LinkStart") var linkStart: Int = 0
                @SerializedName("LinkEnd") var linkEnd: Int = 0
            }
        }
    }
}
