/*
 * Nests a customer name and phone, a sum, a payments string, a comment and a screen number in
 * "vars". Vars has no SerializedName, so Gson uses the Kotlin field names as keys.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface604Request(
    @Transient private val customerName: String,
    @Transient private val customerPhone: String,
    @Transient private val sum: Double,
    @Transient private val payments: String,
    @Transient private val comment: String,
    @Transient private val screen: Int
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(customerName, customerPhone, sum, payments, comment, screen)

    data class Vars(
        private var customerName: String,
        private val customerPhone: String,
        private val sum: Double,
        private val payments: String,
        private val comment: String,
        private val screen: Int
    )

    /**
     * This screen-only form fills every other field with empty strings and 0.0, so those keys
     * still appear in the JSON with blank values.
     */
    constructor(screen: Int) : this("", "", 0.0, "", "", screen)
}
