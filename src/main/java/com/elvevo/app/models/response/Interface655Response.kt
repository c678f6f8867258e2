package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface655Response : BaseResponse() {
    @SerializedName("DO")
    val dO = DO()

    /**
     * The three nested payloads stay null when their key is absent; only Gen falls back to a
     * default.
     */
    data class DO(
            @SerializedName("Gen")
            val gen: Gen = Gen(),
            @SerializedName("DO453")
            val do453: Interface453Response.DO? = null,
            @SerializedName("DO454")
            val do454: Interface454Response.DO? = null,
            @SerializedName("DO416")
            val do416: Interface416Response.DO? = null
    ) : Serializable
}
