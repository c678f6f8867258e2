package com.elvevo.app.models.response.login_screens

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.ClientButton
import java.io.Serializable

/**
 * The OTP screen of the login flow. Serializable because it is passed in a Bundle under
 * "OTP_SCREEN_DATA". Keys missing from the JSON keep these defaults.
 */
data class OTPScreenData(
    @SerializedName("Title")
    val title: String = "",
    @SerializedName("Description")
    val description: String = "",
    @SerializedName("Note")
    val note: String = "",
    @SerializedName("LinkText")
    val linkText: String = "",
    @SerializedName("Button1")
    val button: ClientButton = ClientButton()
) : Serializable
