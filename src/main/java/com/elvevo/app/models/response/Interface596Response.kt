package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface596Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {
    /** The DO object under the name the Java callers use. */
    fun getData() = dO
    /**
     * CategoryID is kept as text; a missing key yields an empty string.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("CategoryID") val categoryID: String = ""
    ) : Serializable
}
