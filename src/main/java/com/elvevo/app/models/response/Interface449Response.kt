package com.elvevo.app.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Interface449Response(
    @SerializedName("DO")
    val Do: DO449 = DO449()
) : BaseResponse() {
    data class DO449(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("DO434")
        @Expose
        val DO434: Interface434Response.DO = Interface434Response.DO()
    )
}
