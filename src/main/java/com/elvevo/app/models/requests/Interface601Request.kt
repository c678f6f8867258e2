/*
 * Wraps one data string in "vars". As a data class, its equality and toString use the transient
 * constructor value, not vars.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface601Request(
    @Transient private val data: String
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(data)

    data class Vars(
        @SerializedName("data")
        private val data: String
    )
}
