/*
 * Builds a request carrying a month and a combined category-and-currency string inside a nested
 * vars object.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.Currency

data class Interface457Request(
    @Transient
    private val monthParam: String,
    @Transient
    private val categoryId: Int,
    @Transient
    private val currencyCode: Currency
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(monthParam, "${categoryId},${currencyCode.code}")

    data class Vars(
        @SerializedName("month")
        private val month: String = "",
        @SerializedName("cat")
        private val categoryAndCurrency: String = ""
    )
}
