/*
 * Gson-mapped reply whose DO carries a Gen status block, a title that defaults to empty, and a
 * mutable, nullable list of Interface606Response pocket panels.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface623Response (
    @SerializedName("DO") val dO: DO = DO()
): BaseResponse() {
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Title") val title: String = "",
        @SerializedName("PocketPanels") var pocketPanels: List<Interface606Response.PocketPanel>? = listOf()
    ): Serializable
}
