/*
 * Sends card details and the source screen number inside the nested vars object. The transient
 * constructor fields are left out of the JSON.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface664Request(
        @Transient private val cardNumber: String,
        @Transient private val cvv: String,
        @Transient private val cardExpirationDate: String,
        @Transient private val sourceScreen: Int,
): BaseRequest() {
    @SerializedName("vars")
    private val vars = Vars(cardNumber, cvv, cardExpirationDate, sourceScreen)

    data class Vars(
            @SerializedName("cNum") private val cNum: String,
            @SerializedName("cvv") private val cvv: String,
            @SerializedName("cardExpDate") private val cardExpDate: String,
            @SerializedName("sourceScreen") private val sourceScreen: Int
    )
}
