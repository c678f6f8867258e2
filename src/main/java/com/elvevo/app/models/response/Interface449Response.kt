package com.elvevo.app.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Interface449Response(
    @SerializedName("DO")
    val Do: DO449 = DO449()
) : BaseResponse() {

    /** The same object as Do. */
    val data: DO449
        get() = Do
    data class DO449(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("DO434")
        @Expose
        val DO434: Interface434Response.DO = Interface434Response.DO()
    )
    {
        /** The dispute's investigation link: the same object as DO434. */
        fun getInvestigation() = DO434
    }
}
