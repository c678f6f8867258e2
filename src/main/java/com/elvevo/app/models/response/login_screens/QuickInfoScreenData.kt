package com.elvevo.app.models.response.login_screens

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.ClientButton
import java.io.Serializable

/**
 * The quick-info screen of the login flow, passed in a Bundle under "QUICK_INFO_SCREEN_DATA".
 * Keys missing from the JSON keep these defaults.
 */
data class QuickInfoScreenData(
    @SerializedName("Title")
    val title: String = "",
    @SerializedName("Description")
    val description: String = "",
    @SerializedName("Button1")
    val primaryButton: ClientButton = ClientButton(),
    @SerializedName("Button2")
    val secondaryButton: ClientButton = ClientButton()
) : Serializable
