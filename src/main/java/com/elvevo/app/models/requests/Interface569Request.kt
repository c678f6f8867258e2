package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

/**
 * Consent to marketing mail (569), sent with the e-mail address the mail is to go to.
 */
class Interface569Request(
    @Transient private val mail: String
) : BaseRequest() {
    @SerializedName("vars")
    private val vars = Vars(mail)

    data class Vars(
        @SerializedName("Mail") private val mail: String
    )
}
