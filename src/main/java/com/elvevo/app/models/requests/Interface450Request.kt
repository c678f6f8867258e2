/*
 * Sends a transaction id nested as {"vars":{"tId":...}}. The constructor's transId name does not
 * appear in the JSON.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

data class Interface450Request(
    @Transient
    private val transId: String
) : BaseRequest() {
    @SerializedName("vars")
    private val vars450 = Vars450(transId)


    data class Vars450(
        @SerializedName("tId")
        private val tId: String
    )
}
