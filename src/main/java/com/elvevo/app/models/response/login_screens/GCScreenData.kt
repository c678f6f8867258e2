/*
 * Holds a screen title, a title, an optional name input field and a button, filled by Gson from
 * JSON keys. The strings and the button are lateinit, so equals, hashCode and toString need them
 * set first.
 */
package com.elvevo.app.models.response.login_screens

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.InputField
import java.io.Serializable

class GCScreenData : Serializable {

    @SerializedName("ScreenTitle")
    lateinit var screenTitle: String

    @SerializedName("Title")
    lateinit var title: String

    /**
     * Read from the JSON key Name; it stays null when absent, and equals and hashCode both handle
     * that null.
     */
    @SerializedName("Name")
    var nameInputField: InputField? = null

    @SerializedName("Button1")
    lateinit var button: ClientButton


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GCScreenData) return false
        if (screenTitle != other.screenTitle) return false
        if (title != other.title) return false
        if (nameInputField != other.nameInputField) return false
        if (button != other.button) return false

        return true
    }

    /**
     * A null name field contributes 0, so it hashes the same as an input field whose own hash is
     * 0.
     */
    override fun hashCode(): Int {
        var result = screenTitle.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (nameInputField?.hashCode() ?: 0)
        result = 31 * result + button.hashCode()
        return result
    }

    override fun toString(): String {
        return "GCScreenData(screenTitle=$screenTitle, title=$title, nameInputField=$nameInputField, button=$button)"
    }


}
