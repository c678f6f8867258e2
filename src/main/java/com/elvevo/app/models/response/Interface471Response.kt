package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The reply to a gift card activation. Every parameter has a default, so Gson uses the no-arg
 * constructor and keys missing from the JSON keep these defaults.
 */
data class Interface471Response(
    @SerializedName("DO")
    val payload: DO = DO()
) : BaseResponse() {

    /**
     * popup is shown on success; failure is the failure screen, null when the key is missing.
     */
    data class DO(
        @SerializedName("Status")
        val status: Status = Status(),
        @SerializedName("SPopUp")
        val popup: GeneralPopupObj? = null,
        @SerializedName("FScreen")
        val failure: FScreen? = null
    ) : Serializable {

        data class Status(
            @SerializedName("Code")
            val code: Int = -1,
            @SerializedName("Message")
            val message: String = ""
        ) : Serializable
    }
}
