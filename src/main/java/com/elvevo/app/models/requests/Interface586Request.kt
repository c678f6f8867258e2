/*
 * Sends one nullable id under vars.id for request 586, copied from the @Transient constructor
 * value.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface586Request(
    @Transient
    private val id: String?
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(id)

    data class Vars(
        @SerializedName("id")
        private val id: String?
    )
}
