/*
 * Describes the Gson-mapped reply for a category details screen: "DO" wraps a Gen status block and
 * a Screen with a title, an ATxt text and a Trans group. Trans splits the rows, all typed as
 * Interface382Response.TransactionRow, into five separate lists, each keyed by its own JSON name.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface457Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    /*============================================================================*
     * DTO
     *============================================================================*/
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Screen") val screen: Screen = Screen()
    ) : Serializable {
        /** The status block: the same object as gen. */
        val status: Gen
            get() = gen

        /** The category details screen: the same object as screen. */
        val details: Screen
            get() = screen

        data class Screen (
            @SerializedName("MTt") val mTt: String = "",
            @SerializedName("Trans") val trans: Trans = Trans(),
            @SerializedName("ATxt") val asterixText: String = "",
        ) : Serializable {
            /** The main title: the same text as mTt. */
            val mainTitle: String
                get() = mTt

            /**
             * Each list falls back to an empty list only when its key is missing. An explicit JSON
             * null still sets it to null despite the non-null Kotlin type, because Gson bypasses
             * Kotlin's null checks.
             */
            data class Trans (
                @SerializedName("ListForeign") val listForeign: List<Interface382Response.TransactionRow> = listOf(),
                @SerializedName("ListImmediate") val listImmediate: List<Interface382Response.TransactionRow> = listOf(),
                @SerializedName("ListApprovals") val listApprovals: List<Interface382Response.TransactionRow> = listOf(),
                @SerializedName("ListCycleDate") val listCycleDate: List<Interface382Response.TransactionRow> = listOf(),
                @SerializedName("ListInformative") val listInformative: List<Interface382Response.TransactionRow> = listOf(),
            ) : Serializable
        }
    }
}
