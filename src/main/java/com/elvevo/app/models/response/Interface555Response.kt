/*
 * Gson model of a reply whose DO block carries only the Gen part, defaulting to Gen().
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Suppress("PropertyName")
data class Interface555Response(
    @SerializedName("DO")
    val dO:DO = DO()
): BaseResponse() {
    data class DO(
        @SerializedName("Gen")
        val gen:Gen = Gen()
    ):Serializable
}
