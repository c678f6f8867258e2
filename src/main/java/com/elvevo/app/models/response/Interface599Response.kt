/*
 * Holds a parsed reply whose DO object carries the Gen block plus step info, a payload response
 * and a person request id, all strings defaulting to empty.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface599Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("StepInfo") val stepInfo: String = "",
        @SerializedName("PayloadResponse") val payloadResponse: String = "",
        @SerializedName("PersonRequestID") val personRequestID: String = ""
    ) : Serializable
}
