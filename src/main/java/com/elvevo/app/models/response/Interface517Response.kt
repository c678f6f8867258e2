/*
 * Maps a Gson response whose DO holds a Gen block, an optional DO656 payload that is null when
 * missing, and a TId defaulting to an empty string.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface517Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    /** The same object as dO. */
    fun getDataObject() = dO

    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("DO656")
        val do656: Interface656Response.DO? = null,
        @SerializedName("TId")
        val tId: String = ""
    ) : Serializable
    {
        /** The same block as gen. */
        fun getStatus() = gen
    }
}
