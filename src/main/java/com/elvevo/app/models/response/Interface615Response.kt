package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One page of suggestions. Every parameter has a default, so Gson uses the no-arg constructor and
 * keys missing from the JSON keep these defaults.
 */
data class Interface615Response(
    @SerializedName("Header")
    val header: Header = Header()
) : BaseResponse() {

    /**
     * status.code is compared with the success code.
     */
    data class Header(
        @SerializedName("Status")
        val status: Status = Status()
    ) : Serializable {

        data class Status(
            @SerializedName("Code")
            val code: Int = -1,
            @SerializedName("Message")
            val message: String = ""
        ) : Serializable
    }
}
