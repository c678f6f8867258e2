/*
 * Holds a parsed reply whose DO object carries the Gen block and a Subscriptions string, empty by
 * default.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface597Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Subscriptions") val subscriptions: String = ""
    ) : Serializable
}
