/*
 * Wraps a phone number and text in a nested vars object.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface459Request(
    @Transient
    private var phone: String,
    @Transient
    private var txt: String
) : BaseRequest() {

    @SerializedName("vars")
    private var vars: Vars = Vars(phone, txt)

    data class Vars(
        @SerializedName("phone")
        private val phone: String = "",
        @SerializedName("txt")
        private val txt: String = ""
    )
}
