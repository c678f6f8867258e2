package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

/**
 * The one int is sent as vars.request. Kotlin callers may name the argument (request = ...).
 */
data class Interface372Request(
    @Transient
    private val request: Int
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(request)

    data class Vars(
        @SerializedName("request")
        private val request: Int
    )
}
