/*
 * Sends a single tId string in a nested vars object for serialization.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface470Request(
    @Transient
    private val tId: String
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(tId)

    data class Vars(
        @SerializedName("tId")
        private val tId: String = ""
    )
}
