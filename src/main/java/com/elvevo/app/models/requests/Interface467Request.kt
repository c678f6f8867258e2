/*
 * Sends a token and the pc flag in a nested vars object; the constructor values themselves are
 * transient and not serialized.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface467Request(
    @Transient
    private val token: String,
    @Transient
    private val pc: Boolean
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(token, pc)

    data class Vars(
        @SerializedName("token")
        private val token: String,
        @SerializedName("pc")
        private val pc: Boolean
    )
}
