package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface608Response(
    @SerializedName("DO")
    val dO: DO = DO(),
) : BaseResponse() {
    /**
     * If the Url key is absent, url stays an empty string, never null.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Url")
        val url: String = "",
    ) : Serializable {
        fun getMobileSiteUrl() = url
        /** The Gen status block under the name the Java callers use. */
        fun getStatus() = gen
    }
}
