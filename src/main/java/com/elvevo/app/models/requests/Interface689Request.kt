/*
 * Sends an optional cIndexes under "vars". With the default null, Gson's default settings emit an
 * empty vars object.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface689Request(@Transient private val cIndexes: String? = null) : BaseRequest() {
    @SerializedName("vars") private val vars: Vars = Vars(cIndexes)
    data class Vars(@SerializedName("cIndexes") private val cIndexes: String?)
}
