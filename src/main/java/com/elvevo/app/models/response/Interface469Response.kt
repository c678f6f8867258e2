package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The reply to a P2P cancellation. Every parameter has a default, so Gson uses the no-arg
 * constructor and keys missing from the JSON keep these defaults.
 */
data class Interface469Response(
    @SerializedName("DO")
    val data: DO = DO()
) : BaseResponse() {

    /**
     * transaction is the cancelled transfer as it stands after the cancellation; it stays null
     * when the key is missing.
     */
    data class DO(
        @SerializedName("Status")
        val statusInfo: StatusInfo? = null,
        @SerializedName("DO318")
        val transaction: DO318? = null
    ) : Serializable {

        data class StatusInfo(
            @SerializedName("Code")
            val code: Int = -1,
            @SerializedName("Message")
            val message: String = ""
        ) : Serializable
    }
}
