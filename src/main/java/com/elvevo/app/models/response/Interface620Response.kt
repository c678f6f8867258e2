/*
 * Gson-mapped reply whose DO pairs a Gen status block with an Interface614Response.DO payload,
 * both mutable and defaulting to fresh empty instances.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface620Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    data class DO(
        @SerializedName("Gen")
        var gen: Gen = Gen(),
        @SerializedName("DO614")
        var do614: Interface614Response.DO = Interface614Response.DO()
    ) : Serializable
}
