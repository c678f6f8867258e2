/*
 * Sends a phone number, which may be null, wrapped in vars. The transient constructor field stays
 * out of the JSON.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface552Request(
    @Transient val phone: String?
) : BaseRequest() {


    @SerializedName("vars")
    val vars = Vars(phone)

    data class Vars(
        @SerializedName("phone")
        val phone: String?
    )
}
