/*
 * Holds the Gson-mapped screen title, title, subtitle and two buttons, one for a card and one for
 * Scanovate, and is Serializable so it can be passed whole.
 */
package com.elvevo.app.models.response.login_screens

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IdentificationSelectScreenData(

    @SerializedName("ScreenTitle")
    var screenTitle: String,

    @SerializedName("Title")
    var title: String,

    @SerializedName("SubTitle")
    var subtitle: String,

    @SerializedName("CardButton")
    var cardButton: Button,

    @SerializedName("ScanovateButton")
    var scanovateButton: Button

) : Serializable
