/*
 * Holds a popup's title, subtitle, text, icon and up to two buttons, read by Gson from the keys
 * Tt, STt, Txt, Icon, Btn and Btn2.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both buttons are nullable and default to null.
 */
data class ClientPopUp (
    @SerializedName("Tt")
    val title: String = "",
    @SerializedName("STt")
    private val subtitle: String = "",
    @SerializedName("Txt")
    val text: String = "",
    @SerializedName("Icon")
    private val icon: Int = -1,
    @SerializedName("Btn")
    val button: ClientButton? = null,
    @SerializedName("Btn2")
    val button2: ClientButton? = null
):Serializable
