/*
 * Describes a checkbox read from JSON: its Txt label, a Ptrn pattern with its ErrorText, and an
 * event whose eventType defaults to -1.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CheckBox(
        @SerializedName("Txt")
        val text: String = "",
        @SerializedName("Ptrn")
        val pattern: String = "",
        @SerializedName("ErrorText")
        val errorText: String = "",
        @SerializedName("EventType")
        val eventType: Int = -1,
        @SerializedName("Event")
        val event: String = ""
) : Serializable
