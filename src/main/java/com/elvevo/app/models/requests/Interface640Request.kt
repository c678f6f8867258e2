/*
 * Sends an optional destinations string in vars; with Gson defaults, a null gives an empty vars
 * object.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface640Request(@Transient private val destinations: String?) : BaseRequest() {
    data class Vars(private val destinations: String?)

    @SerializedName("vars")
    private val vars = Vars(destinations)
}
