/*
 * Maps a JSON answer whose DO object carries its own Gen584 block rather than the shared Gen,
 * adding an email-and-SMS indication beside the code, status and message.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface584Response(
    @SerializedName(value = "DO")
    val dO: DO = DO()
) : BaseResponse() {

    data class DO(
        @SerializedName(value = "Gen")
        val gen: Gen584 = Gen584()
    ) : Serializable {

        /**
         * RC and Msg are private, so outside code reads only status and emailAndSMSIndication;
         * absent keys leave -1 and true.
         */
        data class Gen584(
            @SerializedName(value = "RC")
            private val rc: Int = -1,

            @SerializedName(value = "Status")
            val status: Int = -1,

            @SerializedName(value = "Msg")
            private val msg: String = "",

            @SerializedName(value = "EmailAndSMSIndication")
            val emailAndSMSIndication: Boolean = true,
        ) : Serializable
    }
}
