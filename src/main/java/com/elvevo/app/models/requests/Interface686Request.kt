/*
 * Sends an otp string and an Int cIndex inside "vars". The @Transient constructor properties are
 * left out of the JSON.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface686Request(
    @Transient private val otp: String,
    @Transient private val cIndex: Int
) : BaseRequest() {
    @SerializedName("vars") private val vars: Vars = Vars(otp, cIndex)
    data class Vars(
        @SerializedName("otp") private val otp: String,
        @SerializedName("cIndex") private val cIndex: Int
    )
}
