package com.elvevo.app.models.response.login_screens

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.CheckBox
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.InputField
import java.io.Serializable

/**
 * The register screen of the login flow, passed in a Bundle under "REGISTER_SCREEN_DATA". The
 * user enters an ID number or a passport number, a phone and an email, and accepts the checkbox.
 * The input fields and the checkbox are nullable, so a screen may omit any of them.
 */
data class RegisterScreenData(
    @SerializedName("ScreenTitle")
    val screenTitle: String = "",
    @SerializedName("IdNumber")
    val idNumber: InputField? = null,
    @SerializedName("Passport")
    val passport: InputField? = null,
    @SerializedName("Phone")
    val phone: InputField? = null,
    @SerializedName("Email")
    val email: InputField? = null,
    @SerializedName("CheckBox")
    val checkBox: CheckBox? = null,
    @SerializedName("Button1")
    val button1: ClientButton = ClientButton()
) : Serializable
