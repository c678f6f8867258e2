/*
 * Parses a response whose DO carries only a Gen block and a DO305 object, each given its default
 * instance when its key is absent.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface482Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("DO305")
        val do305: DO305 = DO305()
    ): Serializable
}
