/*
 * Sends a single String as "data" nested inside a "vars" object.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals and toString use only the data parameter.
 */
data class Interface675Request(
    @Transient private val data: String
) : BaseRequest() {
    @SerializedName("vars") private val vars: Vars = Vars(data)

    data class Vars(@SerializedName("data") private val data: String)
}
