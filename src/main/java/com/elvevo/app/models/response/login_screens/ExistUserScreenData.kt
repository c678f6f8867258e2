/*
 * Holds the screen title, title, subtitle and two buttons for an existing-user screen, filled by
 * Gson from JSON keys. Every field is lateinit, so equals, hashCode and toString all throw until
 * each one is set.
 */
package com.elvevo.app.models.response.login_screens

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.ClientButton
import java.io.Serializable

class ExistUserScreenData : Serializable {

    @SerializedName("ScreenTitle")
    lateinit var screenTitle: String

    @SerializedName("Title")
    lateinit var title: String

    @SerializedName("SubTitle")
    lateinit var subtitle: String

    /**
     * Button1 and Button2 are separate fields, and equals and hashCode treat them by position, so
     * swapping the two buttons makes instances unequal.
     */
    @SerializedName("Button1")
    lateinit var button1: ClientButton

    @SerializedName("Button2")
    lateinit var button2: ClientButton


    /**
     * Compares field by field and stops at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExistUserScreenData) return false
        if (screenTitle != other.screenTitle) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (button1 != other.button1) return false
        if (button2 != other.button2) return false

        return true
    }

    override fun hashCode(): Int {
        var result = screenTitle.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + button1.hashCode()
        result = 31 * result + button2.hashCode()
        return result
    }

    override fun toString(): String {
        return "ExistUserScreenData(screenTitle=$screenTitle, title=$title, subtitle=$subtitle, button1=$button1, button2=$button2)"
    }

}
