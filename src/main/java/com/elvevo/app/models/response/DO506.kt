/*
 * Models a response made of a Gen block and one screen, read from the keys Gen and Screen.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DO506 (
    @SerializedName("Gen")
    private val gen: Gen = Gen(),
    @SerializedName("Screen")
    val screen: Screen = Screen()

    ):Serializable {
    /**
     * Each field has a default, so a new Screen starts with empty texts and a default
     * ClientButton.
     */
    data class Screen (
        @SerializedName("STt")
        val sTt: String = "",
        @SerializedName("Tt")
        val tt: String = "",
        @SerializedName("Btn")
        val btn: ClientButton = ClientButton()
    ):Serializable
}
