/*
 * Sends a nullable whatsAppInd inside vars; under Gson defaults, a null leaves vars empty.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface645Request(
    @Transient
    private val whatsAppInd: String?
) : BaseRequest() {

    data class Vars(
        @SerializedName("whatsAppInd")
        private val whatsAppInd: String?
    )

    @SerializedName("vars")
    private val vars = Vars(whatsAppInd)
}
