/*
 * Carries the Gson-mapped title, fingerprint and face-id texts, a checkbox and two buttons. Every
 * field is typed non-null, yet Gson can still leave one null when its key is missing, because this
 * class has no no-arg constructor.
 */
package com.elvevo.app.models.response.login_screens

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.CheckBox
import com.elvevo.app.models.response.ClientButton

import java.io.Serializable

data class JoinBiometricIdentificationScreenData(

        @SerializedName("Title")
        var title: String,

        @SerializedName("FingerPrintText")
        var fingerPrintText: String,

        @SerializedName("FaceIdText")
        var faceIdText: String,

        @SerializedName("CheckBox")
        var checkBox: CheckBox,

        @SerializedName("Button1")
        var button1: ClientButton,

        @SerializedName("Button2")
        var button2: ClientButton

) : Serializable
