package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The lost/stolen card screen. Every parameter has a default, so Gson uses the no-arg
 * constructor and keys missing from the JSON keep these defaults.
 */
data class Interface451Response(
    @SerializedName("DO")
    val data: DO = DO()
) : BaseResponse() {

    /** The same object as data. */
    fun getDO(): DO = data

    /**
     * cardInfo and cardActions refresh the stored card data when present; lostStolenData holds
     * the card's last purchases.
     */
    data class DO(
        @SerializedName("Status")
        val status: Status = Status(),
        @SerializedName("DO369")
        val cardInfo: DO369? = null,
        @SerializedName("DO682")
        val cardActions: CardMenuResponse? = null,
        @SerializedName("LostStolenData")
        val lostStolenData: Trans = Trans()
    ) : Serializable {

        /** The same object as status, under the name the flutter actions read. */
        val gen: Status
            get() = status

        /** The card's last purchases: the same object as lostStolenData. */
        val details: Trans
            get() = lostStolenData

        /**
         * code 0 is success; message is the text shown otherwise.
         */
        data class Status(
            @SerializedName("Code")
            val code: Int = -1,
            @SerializedName("Message")
            val message: String = ""
        ) : Serializable {
            /** The same value as code, under the name the flutter actions read. */
            val status: Int
                get() = code

            /** The same text as message. */
            val msg: String
                get() = message
        }

        /**
         * The last purchases: the first visibleCount items are shown, the rest behind
         * showAllText.
         */
        data class Trans(
            @SerializedName("Title")
            val title: String = "",
            @SerializedName("Items")
            val items: List<Item> = emptyList(),
            @SerializedName("ShowAllText")
            val showAllText: String = "",
            @SerializedName("VisibleCount")
            val visibleCount: Int = 0
        ) : Serializable
        {

            data class Item(
                @SerializedName("Date")
                val date: String = "",
                @SerializedName("BusinessName")
                val businessName: String = "",
                @SerializedName("Amount")
                val amount: String = "",
                @SerializedName("TransCode")
                val transCode: String = ""
            ) : Serializable
        }
    }
}
