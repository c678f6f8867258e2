package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, so a field missing from the JSON keeps its default value instead
 * of ending up null.
 */
data class Interface399Response(
    @SerializedName("DO") val dO: Do = Do()
) : BaseResponse() {

    /** The DO block under the name the loans screens read. */
    fun getData() = dO

    /**
     * Unlike its siblings, do382 defaults to null, so callers must handle its absence.
     */
    data class Do(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("DO382") val do382: Interface382Response.DO? = null,
        @SerializedName("SPopUp") val popup: PopUp = PopUp(),
        @SerializedName("Screen") val screen: Screen = Screen()
    ) : Serializable {

        /** Gen, the DO382 block and the screen under the names the loans screens read. */
        fun getInfo() = gen
        fun getResult() = do382
        fun getList() = screen
        /** The screen under the name the split-payment screens read. */
        fun getDetails() = screen

        data class PopUp(
            @SerializedName("Tt") val title: String = "",
            @SerializedName("Txt") val text: String = ""
        ) : Serializable

        /**
         * ttt and transactions are mutable, so they can be replaced after parsing.
         */
        data class Screen(
            @SerializedName("MTt") val mTt: String = "",
            @SerializedName("TTt") var ttt: String = "",
            @SerializedName("Transactions") var transactions: List<Interface382Response.TransactionRow> = ArrayList()
        ) : Serializable
        {
            /** The transactions under the name the loans screens read. */
            fun getItems() = transactions
            /** MTt and TTt under the names the split payment screen binding reads. */
            fun getMainTitle() = mTt
            fun getSubtitle() = ttt
        }
    }
}
