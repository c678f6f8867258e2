/*
 * Sends one nullable transactionId under vars for request 579; the @Transient constructor value is
 * written only through Vars.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface579Request(
    @Transient
    private val transactionId: String?
) : BaseRequest() {

    @SerializedName("vars")
    private val vars = Vars(transactionId)

    data class Vars(
        @SerializedName("transactionId")
        private val transactionId: String?
    )
}
