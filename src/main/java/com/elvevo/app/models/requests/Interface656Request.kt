/*
 * Sends a transaction id and an optional month inside a nested vars object. The transient
 * constructor fields themselves are left out of the JSON.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface656Request(
        @Transient private val transactionId: String,
        @Transient private val month: String?
) : BaseRequest() {
    @SerializedName("vars")
    private val vars = Vars(transactionId, month)

    data class Vars(
            @SerializedName("transactionId") private val transactionId: String,
            @SerializedName("month") private val month: String?
    )
}
