/*
 * Gson maps this response, whose DO payload pairs the Gen status block with optional nested DO
 * objects from responses 614 and 618 and an optional VacationId.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface644Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("DO614")
        val do614: Interface614Response.DO? = null,
        @SerializedName("DO618")
        val do618: Interface618Response.DO? = null,
        @SerializedName("VacationId")
        val vacationId: Int? = null,
    ) : Serializable
    {
        // Both getters return the nested objects, or null when the JSON lacks them.
        fun getResponse618() = do618
        fun getTravelLobbyData() = do614
    }
}
