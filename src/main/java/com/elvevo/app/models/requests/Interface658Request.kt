/*
 * Sends a transaction id inside the nested vars object.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface658Request(
        @Transient private val transactionId: String
) : BaseRequest() {
    @SerializedName("vars")
    private val vars = Vars(transactionId)

    data class Vars(
            @SerializedName("tId") private val transactionId: String,
    )
}
