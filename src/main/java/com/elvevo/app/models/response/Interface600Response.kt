/*
 * Holds a parsed reply whose DO object can nest the DO shapes of Interface382Response and
 * Interface656Response and a TransactionRow, beside the Gen block.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface600Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("DO382") val do382: Interface382Response.DO? = null,
        @SerializedName("DO656") val do656: Interface656Response.DO? = null,
        @SerializedName("TransactionRow") val transactionRow: Interface382Response.TransactionRow? = null
    ) : Serializable {
        fun getPerutData() = do382
        fun getNewPerutData() = do656
        /** The Gen status block under the name the Java callers use. */
        fun getStatus() = gen
    }
}
