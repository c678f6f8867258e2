package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The card activation screen. Every parameter has a default, so Gson uses the no-arg constructor
 * and keys missing from the JSON keep these defaults.
 */
data class Interface616Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    /**
     * url is the address of the activation page; it is "" when the key is missing.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Url")
        val url: String = ""
    ) : Serializable
}
