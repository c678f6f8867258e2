/*
 * Models a response made of a Gen block, a DO372 object and one screen, with no defaults for any
 * field.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DO524(
    @SerializedName("Gen")
    private var gen: Gen,
    @SerializedName("DO372")
    var do372: DO372,
    @SerializedName("Screen")
    var screen: Screen
):Serializable{

    /**
     * Txt is private, so only this class reads the screen's text, while STt, Tt and btn stay
     * public and mutable.
     */
    data class Screen(
        @SerializedName("STt")
        var STt: String,
        @SerializedName("Tt")
        var Tt: String,
        @SerializedName("Txt")
        private var Txt: String,
        @SerializedName("Btn")
        var btn: ClientButton
    ):Serializable
}
