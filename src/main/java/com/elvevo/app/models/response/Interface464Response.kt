package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName

/**
 * Gen sits under the "DO" key, which has no default here.
 */
data class Interface464Response(
    @SerializedName("DO")
    var mdo: Do
) : BaseResponse() {

    /** The DO block under the name the callers read. */
    fun getData() = mdo

    data class Do(
        @SerializedName("Gen")
        val gen: Gen = Gen()
    )
    {
        /** Gen under the name the callers read. */
        fun getResult() = gen
        fun getStatus() = gen
    }
}
