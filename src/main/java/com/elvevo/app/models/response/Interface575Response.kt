package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface575Response(
    @SerializedName("DO")
    val dO: DO = DO(),
) : BaseResponse() {
    /**
     * NewSId defaults to empty, but a payload null still makes it null.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("NewSId") var NewSId: String? = "",
        ) : Serializable
        {
        /** The same block as gen. */
        fun getStatus() = gen

        /** The user's new session guid: the same as NewSId. */
        fun getGuid() = NewSId
    }


}
