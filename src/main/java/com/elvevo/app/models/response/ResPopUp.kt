/*
 * Holds a popup's title, text and image kind.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResPopUp(
    @Expose @SerializedName("Tt") val title: String = "",
    @Expose @SerializedName("Txt") val text: String = "",
    @Expose @SerializedName("Img") val imgType: PopUpImg? = PopUpImg.FAIL
)
