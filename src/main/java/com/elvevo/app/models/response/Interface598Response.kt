/*
 * Holds a parsed reply whose DO object carries only the Gen block.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface598Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen()
    ) : Serializable
}
