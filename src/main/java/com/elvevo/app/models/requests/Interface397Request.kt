/*
 * Builds a request that sends budget and proc inside a nested "vars" object. The constructor
 * copies are transient, so Gson writes these values only inside that object.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Interface397Request(
    @Transient
    private val budget: Int,
    @Transient private val proc: String
) : BaseRequest() {

    @Expose
    @SerializedName("vars")
    private val vars = Vars(budget, proc)

    data class Vars(
        @Expose
        @SerializedName("budget")
        private val budget: Int,

        @SerializedName("proc")
        private val proc: String
    )
}
