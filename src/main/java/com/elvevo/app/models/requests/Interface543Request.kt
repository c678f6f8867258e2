/*
 * Wraps index in "vars" but serializes it under the key "actionIndex", not "index".
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface543Request(@Transient val index: Int) : BaseRequest() {

    data class Vars(@SerializedName("actionIndex") val index: Int)

    @SerializedName("vars")
    private val vars = Vars(index)
}
