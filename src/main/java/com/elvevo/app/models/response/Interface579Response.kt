package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface579Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    /**
     * Url is nullable, yet a missing key yields an empty string.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Url")
        var url: String? = ""
    ):Serializable
    {
        /** The receipt image's address: the same as url. */
        val imageUrl: String?
            get() = url

        /** The same address as url. */
        fun getImgUrl() = url
    }
}
