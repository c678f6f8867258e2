package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface588Response(
    @SerializedName(value = "DO")
    val dO: DO = DO()
) : BaseResponse() {

    /** The DO block under the name the crypto section reads. */
    fun getData() = dO

    /**
     * ssoLink defaults to an empty string when the SSOLink key is missing.
     */
    data class DO(
        @SerializedName(value = "Gen")
        val gen: Gen = Gen(),
        @SerializedName(value = "SSOLink")
        val ssoLink: String = ""
    ) : Serializable
    {
        /** Gen and SSOLink under the names the crypto section reads. */
        fun getResult() = gen
        fun getUrl() = ssoLink
    }
}
