/*
 * Gson-mapped reply whose DO holds a Gen block and an optional Interface614Response.DO payload,
 * which stays null when the reply omits it.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface624Response(
    @SerializedName("DO") val dO: DO = DO()
): BaseResponse() {
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("DO614") val do614: Interface614Response.DO? = null
    ): Serializable
}
