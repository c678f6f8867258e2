/*
 * Gson maps this response, whose DO payload holds only a Gen status block, defaulting to Gen().
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface646Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen()
    ) : Serializable

}
