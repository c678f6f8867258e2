/*
 * Sends cIndex as a Long inside "vars", while the transient top-level copy is left out of JSON.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface511Request(@Transient val cIndex: Long) : BaseRequest() {

    data class Vars(@SerializedName("cIndex") val cIndex: Long)

    @SerializedName("vars")
    private val vars = Vars(cIndex)
}
