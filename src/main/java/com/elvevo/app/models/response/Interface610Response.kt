/*
 * Models a Gson-parsed response whose DO block carries a Gen object and a URL string.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface610Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse(){

    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Url") val url: String = ""
    ) : Serializable
}
