/*
 * Holds the title, subtitle and single button for a finish screen, filled by Gson from JSON keys;
 * all three fields are lateinit and must be set before equals, hashCode or toString run.
 */
package com.elvevo.app.models.response.login_screens

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.ClientButton
import java.io.Serializable

class FinishScreenData : Serializable {

    @SerializedName("Title")
    lateinit var title: String

    @SerializedName("SubTitle")
    lateinit var subtitle: String

    @SerializedName("Button1")
    lateinit var button1: ClientButton


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinishScreenData) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (button1 != other.button1) return false

        return true
    }

    /**
     * With field hashes 1, 2 and 3, the result is 31 * (31 * 1 + 2) + 3 = 1026.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + button1.hashCode()
        return result
    }

    override fun toString(): String {
        return "FinishScreenData(title=$title, subtitle=$subtitle, button1=$button1)"
    }

}
