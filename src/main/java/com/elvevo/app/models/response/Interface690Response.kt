/*
 * Models a response whose DO payload carries only a Gen status block, mapped from JSON keys
 * through Gson's SerializedName annotations.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

internal data class Interface690Response @JvmOverloads constructor(
        @SerializedName("DO")
        val dO: DO = DO()
) : BaseResponse() {

    internal data class DO @JvmOverloads constructor(
            @SerializedName("Gen")
            val gen: Gen = Gen()
    ) : Serializable

}
