/*
 * Sends a single Int as "data" nested inside a "vars" object.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals and toString use only the data parameter.
 */
data class Interface674Request(
    @Transient private val data: Int
) : BaseRequest() {
    @SerializedName("vars") private val vars: Vars = Vars(data)

    data class Vars(@SerializedName("data") private val data: Int)
}
