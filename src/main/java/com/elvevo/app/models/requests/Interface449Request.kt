/*
 * Sends a transaction id as tId and an integer action code inside "vars". Both values always come
 * from the constructor, so the Vars449 defaults are not used by this request.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface449Request(
    @Transient
    private val transactionId: String,
    @Transient
    private val action: Int
): BaseRequest() {

    @SerializedName("vars")
    private val vars449 = Vars449(transactionId, action)

    data class Vars449(
        @SerializedName("tId")
        private val transactionId: String = "",

        @SerializedName("action")
        private val action: Int = 0
    )
}
