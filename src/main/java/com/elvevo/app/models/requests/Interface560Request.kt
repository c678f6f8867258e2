/*
 * Sends a nullable openApi string inside vars, the only field Gson writes for this request.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName

class Interface560Request(
    @Transient val openApi: String?
) : BaseRequest() {

    @SerializedName("vars")
    val vars = Vars(openApi)

    data class Vars(
        @SerializedName("openApi")
        val openApi: String?
    )
}
