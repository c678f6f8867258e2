package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface576Response(
    @SerializedName("DO")
    val dO: DO = DO(),
) : BaseResponse() {
    /**
     * DO300 reuses Interface300Response.DO, so changes there alter this payload's shape too.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("DO305") val do305: DO305 = DO305(),
        @SerializedName("DO300") val do300: Interface300Response.DO = Interface300Response.DO(),
        ) : Serializable
        {
        /** The same block as gen. */
        fun getStatus() = gen

        /** The home (300) payload that comes with the admin login: the same object as do300. */
        fun getHomeData() = do300
    }


}
