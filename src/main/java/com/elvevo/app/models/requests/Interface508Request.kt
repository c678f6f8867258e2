/*
 * Sends an OTP under vars.otp; the constructor's otp is @Transient, so Gson writes it only inside
 * Vars.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface508Request(
    @Transient
    private val otp: String
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(otp)

    data class Vars(
        @SerializedName("otp")
        private val otp: String
    )
}
