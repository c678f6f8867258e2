package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName

/**
 * dO is var and defaults to an empty CardMenuResponse, so a missing "DO" key never leaves it unset.
 */
data class Interface682Response(
    @SerializedName("DO") var dO: CardMenuResponse = CardMenuResponse()
) : BaseResponse() {
    /** The DO object under the name the Java callers use. */
    fun getPayload() = dO

    /** The same object as dO. */
    fun getValue() = dO
}
