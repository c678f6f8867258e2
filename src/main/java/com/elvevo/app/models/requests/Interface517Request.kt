/*
 * Sends one string under vars.data for request 517; the top-level data is @Transient, so it is not
 * written twice.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface517Request(
    @Transient
    private val data: String
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(data)

    data class Vars(
        @SerializedName("data")
        private val data: String
    )
}
