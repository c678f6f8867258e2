/*
 * Sends one vacation expense for request 633: the purchase date, merchant, amount, currency and
 * payment type, plus the vacation's start and end dates. Every value is copied from a @Transient
 * parameter into Vars under a matching key, so it appears once in the body.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface633Request(
    @Transient
    private val vacationId: Int,
    @Transient
    private val purchaseDate: String,
    @Transient
    private val merchantName: String,
    @Transient
    private val actualPaymentAmount: Double,
    @Transient
    private val paymentCurrency: Int,
    @Transient
    private val paymentType: Int,
    @Transient
    private val startDate: String,
    @Transient
    private val endDate: String,
    @Transient
    private val transactionId: Int? = null
) : BaseRequest() {

    /**
     * transactionId defaults to null, so a call that omits it builds a Vars whose transactionId is
     * null.
     */
    @SerializedName("vars")
    private val vars = Vars(vacationId, purchaseDate, merchantName, actualPaymentAmount, paymentCurrency, paymentType, startDate, endDate, transactionId)

    /**
     * actualPaymentAmount is a Double, so an amount such as 12.5 goes out as a JSON number, not a
     * string.
     */
    data class Vars(
        @SerializedName("vacationId")
        private val vacationId: Int,

        @SerializedName("purchaseDate")
        private val purchaseDate: String,

        @SerializedName("merchantName")
        private val merchantName: String,

        @SerializedName("actualPaymentAmount")
        private val actualPaymentAmount: Double,

        @SerializedName("paymentCurrency")
        private val paymentCurrency: Int,

        @SerializedName("paymentType")
        private val paymentType: Int,

        @SerializedName("startDate")
        private val startDate: String,

        @SerializedName("endDate")
        private val endDate: String,

        @SerializedName("transactionId")
        private val transactionId: Int?
    )
}
