package com.elvevo.app.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Information about a screen in the app
 */
data class Do446(
    @Expose
    @SerializedName("Gen")
    val gen: Gen = Gen(),
    @Expose
    @SerializedName("SData")
    val screenData: ScreenData = ScreenData()
): Serializable
{
    /** Gen under the name the gift card section reads. */
    fun getStatus() = gen
}
