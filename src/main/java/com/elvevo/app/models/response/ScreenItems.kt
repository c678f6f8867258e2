/*
 * Describes one screen block of title, text and integer limits, with fixed defaults when keys are
 * missing.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Without "MinAP" or "MaxCP", minAp is 25 and maxCp is 3.
 */
data class ScreenItems(
    @Expose @SerializedName("Tt") val title: String = "",
    @Expose @SerializedName("Txt") val text: String = "",
    @Expose @SerializedName("Val") val value: Int = 0,
    @Expose @SerializedName("MinAP") val minAp: Int = 25,
    @Expose @SerializedName("MaxCP") val maxCp: Int = 3
) : Serializable
{
    /** Read by the data-binding classes under this name. */
    fun getMax() = maxCp
}
