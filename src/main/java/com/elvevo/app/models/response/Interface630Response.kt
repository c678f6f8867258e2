/*
 * Models the Gson-parsed DO payload that holds a Gen block, an optional return URL and an optional
 * failure popup reusing Interface617Response's popup type.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface630Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("ReturnURL")
        val returnUrl: String? = null,
        @SerializedName("FailPopUp")
        val failPopup: Interface617Response.DO.ClientPopUp? = null
    ) : Serializable
}
