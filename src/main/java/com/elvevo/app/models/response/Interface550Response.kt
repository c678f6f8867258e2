/*
 * Gson model of a reply whose "DO" object holds a Gen block and a "Url" string, each with a
 * default.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Suppress("PropertyName")
data class Interface550Response(
    @SerializedName("DO")
    val dO:DO = DO()
): BaseResponse() {
    data class DO(
        @SerializedName("Gen")
        val gen:Gen = Gen(),

        @SerializedName("Url")
        val url:String = ""
    ): Serializable
}
