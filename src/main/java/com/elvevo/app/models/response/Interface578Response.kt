package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface578Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    /**
     * Doc defaults to an empty document, but DO656 stays null when the response omits it.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Doc")
        var doc: Interface382Response.DocumentForTransaction? = Interface382Response.DocumentForTransaction(),
        @SerializedName("DO656")
        val do656: Interface656Response.DO? = null
    ):Serializable
}
