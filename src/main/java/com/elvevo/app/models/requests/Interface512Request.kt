/*
 * Sends productId inside "vars". It defaults to null when the request is built without an
 * argument.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface512Request(@Transient val productId: String?  = null) : BaseRequest() {

    data class Vars(@SerializedName("productId") val productId: String?)

    @SerializedName("vars")
    private val vars = Vars(productId)
}
