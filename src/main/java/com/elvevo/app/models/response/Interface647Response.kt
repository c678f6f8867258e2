/*
 * Gson maps this response, whose DO payload pairs the Gen status block with an optional nested DO
 * from response 631 and an optional ProcessId, read through getter functions.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface647Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("DO631")
        val do631: Interface631Response.DO? = null,
        @SerializedName("ProcessId")
        val processId: Int? = null,
    ) : Serializable {
        /**
         * Returns processId, or null when the JSON has no ProcessId.
         */
        fun getTitle() = processId
        fun getRetroactiveBilling() = do631
        /** The Gen status block under the name the Java callers use. */
        fun getResult() = gen
    }
}
