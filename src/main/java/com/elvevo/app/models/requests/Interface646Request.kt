/*
 * Sends two nullable WhatsApp indicator strings inside vars; the nested enum names the codes
 * callers can pass for whatsAppInd.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface646Request(
    @Transient
    private val whatsAppInd: String?,
    @Transient
    private val whatsAppMarketingInd: String?
) : BaseRequest() {

    data class Vars(
        @SerializedName("whatsAppInd")
        private val whatsAppInd: String?, //value = "1" -> "Marketing"
        //value = "2" -> "Operative"
        //value = "3" -> "Both".
        @SerializedName("whatsAppMarketingInd")
        private val whatsAppMarketingInd: String?
    )

    @SerializedName("vars")
    private val vars = Vars(whatsAppInd, whatsAppMarketingInd)

    /**
     * Vars takes a plain String, so callers pass a code such as BOTH.value ("3"); nothing here
     * restricts the input to these codes.
     */
    enum class WhatsAppInd(val value: String) {
        MARKETING("1"),
        OPERATIVE("2"),
        BOTH("3")
    }
}
