package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName

data class Interface652Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("URL") val mUrl: String = "",
        @SerializedName("DO631") val mDo631: Interface631Response.DO? = null,
        @SerializedName("DO685") val do685: Interface685Response.DO? = null
    )
}
