package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface588Response(
    @SerializedName(value = "DO")
    val dO: DO = DO()
) : BaseResponse() {

    /**
     * ssoLink defaults to an empty string when the SSOLink key is missing.
     */
    data class DO(
        @SerializedName(value = "Gen")
        val gen: Gen = Gen(),
        @SerializedName(value = "SSOLink")
        val ssoLink: String = ""
    ) : Serializable
}
