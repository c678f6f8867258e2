/*
 * Sends the source screen inside the nested vars object as a number.
 */
package com.elvevo.app.models.requests

import com.raltevo.android.vhbuildertools.messages.ApiMessageType
import com.google.gson.annotations.SerializedName

class Interface659Request(
    @Transient private val sourceScreen: ApiMessageType
) : BaseRequest() {
    @SerializedName("vars")
    private val vars = Vars(sourceScreen.rawType)

    data class Vars(
        @SerializedName("sourceScreen") private val sourceScreen: Int
    )
}
