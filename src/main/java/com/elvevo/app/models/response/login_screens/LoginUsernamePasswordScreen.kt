/*
 * Holds the Gson-mapped texts, input fields, checkbox and buttons of a username and password login
 * screen, and is Serializable so it can be passed whole.
 */
package com.elvevo.app.models.response.login_screens

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.CheckBox
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.InputField

import java.io.Serializable

/**
 * The username, password and ID-number fields and the checkbox are nullable, so the response may
 * omit any of them. The texts and both buttons are typed non-null.
 */
data class LoginUsernamePasswordScreen(

    @SerializedName("ScreenTitle")
    var screenTitle: String,

    @SerializedName("Title")
    var title: String,

    @SerializedName("SubTitle")
    var subtitle: String,

    @SerializedName("Text")
    var text: String,

    @SerializedName("Username")
    var username: InputField?,

    @SerializedName("Password")
    var password: InputField?,

    @SerializedName("IdNumber")
    var idNumber: InputField?,

    @SerializedName("CheckBox")
    var checkBox: CheckBox?,

    @SerializedName("ForgotPassword")
    var forgotPassword: ClientButton,

    @SerializedName("Button1")
    var button1: ClientButton

) : Serializable
