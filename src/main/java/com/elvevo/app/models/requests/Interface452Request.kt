/*
 * Sends one tId string under "vars". The JSON key is tId even though the Vars property is named
 * cIndex.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface452Request(
    @Transient
    private val tId: String
) : BaseRequest() {
    @SerializedName("vars")
    private val vars = Vars(tId)

    data class Vars(
        @SerializedName("tId")
        private val cIndex: String = ""
    )
}
