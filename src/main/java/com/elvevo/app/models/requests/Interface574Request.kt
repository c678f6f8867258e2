/*
 * Sends a card alert setting for request 574: card number, alert name, amount and a mailer flag.
 * All are nullable strings, copied from @Transient parameters into Vars under matching keys.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface574Request(
    @Transient
    private val cardNumber: String?,
    @Transient
    private val alertName: String?,
    @Transient
    private val amount: String?,
    @Transient
    private val sendMailerAlert: String?
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(cardNumber, alertName, amount, sendMailerAlert)

    /**
     * amount and sendMailerAlert are strings, so the caller formats any number or flag before
     * building the request.
     */
    data class Vars(
        @SerializedName("cardNumber")
        private val cardNumber: String?,

        @SerializedName("alertName")
        private val alertName: String?,

        @SerializedName("amount")
        private val amount: String?,

        @SerializedName("sendMailerAlert")
        private val sendMailerAlert: String?
    )
}
