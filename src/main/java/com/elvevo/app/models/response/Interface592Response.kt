/*
 * Holds a parsed reply whose DO object carries the Gen block, an insight title and details, and a
 * request id, each defaulting to empty.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface592Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("InsightDetails") val insightDetails: String = "",
        @SerializedName("InsightTitle") val insightTitle: String = "",
        @SerializedName("ReqId") val reqId: String = ""
    ) : Serializable
}
