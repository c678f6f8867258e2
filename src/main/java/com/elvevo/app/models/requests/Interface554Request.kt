/*
 * Sends an integer code inside vars under the JSON key CCode.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface554Request(
    @Transient val code: Int
) : BaseRequest() {

    @SerializedName("vars")
    val vars = Vars(code)

    data class Vars(
        @SerializedName("CCode")
        val code: Int
    )
}
