package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The card rewards summary. Every parameter has a default, so Gson uses the no-arg constructor
 * and keys missing from the JSON keep these defaults.
 */
data class Interface484Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen()
    ) : Serializable
}
