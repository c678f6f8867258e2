package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface686Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    /**
     * DO631 reuses Interface631Response.DO and stays null when its key is absent, unlike Gen.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("ErrorPopUp") val popup: ClientPopUp? = null,
        @SerializedName("DO631") val mDo631: Interface631Response.DO? = null
    ) : Serializable {
        /** The retroactive-billing details the verified code opens: the same object as mDo631. */
        val detail631: Interface631Response.DO?
            get() = mDo631
    }
}
