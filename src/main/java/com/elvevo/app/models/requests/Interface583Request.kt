/*
 * Sends a nullable data string and token under vars for request 583; the @Transient constructor
 * values are serialized only through Vars.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface583Request(
    @Transient
    private val data: String?,
    @Transient
    private val token: String?
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(data, token)

    data class Vars(
        @SerializedName("data")
        private val data: String?,

        @SerializedName("token")
        private val token: String?
    )
}
