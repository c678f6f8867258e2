package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The card offers. Every parameter has a default, so Gson uses the no-arg constructor and keys
 * missing from the JSON keep these defaults.
 */
data class Interface490Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen()
    ) : Serializable {

        /**
         * status is compared with the success code; message is shown when it differs.
         */
        data class Gen(
            @SerializedName("Status")
            val status: Int = -1,
            @SerializedName("Message")
            val message: String = ""
        ) : Serializable
    }
}
