/*
 * Models a response whose DO holds a Gen block, an optional DO301, a ScanovateStatus code that
 * defaults to -1 and a list of home page panel action types, each bound to its JSON key.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface607Response(
    @SerializedName("DO")
    val dO: DO = DO(),
) : BaseResponse() {

    /** The same object as dO, under the name the Kotlin callers use. */
    val data: DO
        get() = dO

    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("DO301")
        val do301: DO301? = null,
        @SerializedName("ScanovateStatus")
        val scanovateStatus: Int = -1,
        @SerializedName("HomePagePanelActionTypesToReload")
        val homePagePanelActionTypesToReload: List<Int> = emptyList(),
    ) : Serializable
}
