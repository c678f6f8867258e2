package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface586Response(
    @SerializedName(value = "DO")
    val dO: DO = DO()
) : BaseResponse() {

    /** The DO block under the name the money plus screens read. */
    fun getData() = dO

    /**
     * SSOLink becomes an empty string when absent, so test for empty before opening it.
     */
    data class DO(
        @SerializedName(value = "Gen")
        val gen: Gen = Gen(),
        @SerializedName(value = "SSOLink")
        val ssoLink: String = ""
    ) : Serializable
    {
        /** The address to open: the same value as ssoLink. */
        val url: String
            get() = ssoLink

        /** Gen under the name the money plus screens read. */
        fun getStatus() = gen
    }
}
