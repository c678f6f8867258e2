package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName

/**
 * Gen sits under the "DO" key, which has no default here.
 */
data class Interface464Response(
    @SerializedName("DO")
    var mdo: Do
) : BaseResponse() {

    data class Do(
        @SerializedName("Gen")
        val gen: Gen = Gen()
    )
}
