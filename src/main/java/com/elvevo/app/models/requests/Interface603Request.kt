/*
 * Gathers a customer name and phone, a sum, a payments count, a comment and a type into "vars",
 * each under its own SerializedName key. The @Transient constructor copies are excluded from
 * Gson's output.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface603Request(
    @Transient private val customerName: String,
    @Transient private val customerPhone: String,
    @Transient private val sum: Double,
    @Transient private val payments: Int,
    @Transient private val comment: String,
    @Transient private val type: Int
) : BaseRequest() {

    /**
     * The argument order must match the Vars parameters, since customerName and customerPhone are
     * both String, and payments and type are both Int, so a swap would compile without error.
     */
    @SerializedName("vars")
    private val vars = Vars(customerName, customerPhone, sum, payments, comment, type)

    data class Vars(
        @SerializedName("customerName")
        private val customerName: String,
        @SerializedName("customerPhone")
        private val customerPhone: String,
        @SerializedName("sum")
        private val sum: Double,
        @SerializedName("payments")
        private val payments: Int,
        @SerializedName("comment")
        private val comment: String,
        @SerializedName("type")
        private val type: Int
    )
}
