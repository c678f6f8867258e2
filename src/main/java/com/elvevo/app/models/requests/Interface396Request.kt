/*
 * Builds a request whose JSON carries the given proc only inside a nested object, as
 * {"vars":{"proc":...}}.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface396Request(
    @Transient
    private val proc: String
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(proc)

    data class Vars(
        @SerializedName("proc")
        private val proc: String
    )
}
