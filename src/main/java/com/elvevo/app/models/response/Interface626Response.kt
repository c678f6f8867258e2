/*
 * Gson-mapped reply whose DO pairs a mutable Gen status block with an Interface621Response.DO
 * payload, each defaulting to a fresh empty instance.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface626Response (
    @SerializedName("DO") val dO: DO = DO()
): BaseResponse() {
    data class DO(
        @SerializedName("Gen") var gen: Gen = Gen(),
        @SerializedName("DO621")
        var do621: Interface621Response.DO = Interface621Response.DO()
    ): Serializable
}
