/*
 * Sends a date inside a vars object that is built when the request is constructed.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName
import com.elvevo.app.utils.DataSecure

data class Interface544Request(
    @Transient val date: String?
) : BaseRequest() {

    @SerializedName("vars")
    val vars = Vars(date)

    /**
     * redDot defaults to the stored boolean pref, which is read again each time a Vars is built.
     */
    data class Vars(
        @SerializedName("date")
        val date: String?,
        @SerializedName("redDot")
        val redDot: Boolean = DataSecure.getInstance().getBooleanPref("MESSAGE_AND_LETTER_NEW_ASTATEGY")
    )
}
