/*
 * Sends fName nested under "vars", while the @Transient constructor copy stays out of the JSON.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface677Request(
    @Transient private val fName: String
) : BaseRequest() {
    @SerializedName("vars") private val vars: Vars = Vars(fName)
    data class Vars(@SerializedName("fName") private val fName: String)
}
