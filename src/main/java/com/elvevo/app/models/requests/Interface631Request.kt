/*
 * Sends one int position under vars.position for request 631, copied from the @Transient
 * constructor value.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface631Request(
    @Transient
    private val position: Int
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(position)

    data class Vars(
        @SerializedName("position")
        private val position: Int
    )
}
