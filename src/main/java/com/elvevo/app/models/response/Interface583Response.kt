/*
 * Maps a JSON answer whose DO object holds only the shared Gen block, with empty defaults for
 * absent keys.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface583Response(
    @SerializedName(value = "DO")
    val dO: DO = DO()
) : BaseResponse() {

    data class DO(
        @SerializedName(value = "Gen")
        val gen: Gen = Gen()
    ) : Serializable
}
