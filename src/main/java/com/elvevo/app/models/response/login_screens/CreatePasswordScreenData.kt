/*
 * Holds the texts, input fields, biometric terms and button for a create-password screen, filled
 * by Gson from JSON keys. The string, term and button fields are lateinit, while the three input
 * fields may stay null. equals, hashCode and toString each read every field, so all of them need
 * the lateinit fields set first.
 */
package com.elvevo.app.models.response.login_screens

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.InputField
import java.io.Serializable

class CreatePasswordScreenData : Serializable {

    @SerializedName("ScreenTitle")
    lateinit var screenTitle: String

    @SerializedName("Title")
    lateinit var title: String

    /**
     * Username, Password and ConfirmPassword may be absent; equals compares them null-safely and
     * hashCode counts a null as 0.
     */
    @SerializedName("Username")
    var username: InputField? = null

    @SerializedName("Password")
    var password: InputField? = null

    @SerializedName("ConfirmPassword")
    var confirmPassword: InputField? = null

    @SerializedName("BiometricTitle")
    lateinit var biometricTitle: String

    @SerializedName("BiometricFaceText")
    lateinit var biometricFaceText: String

    @SerializedName("BiometricFingerPrintText")
    lateinit var biometricFingerPrintText: String

    @SerializedName("BiometricTermOfUse")
    lateinit var biometricTermOfUse: BiometricTermOfUse

    @SerializedName("Button1")
    lateinit var button: ClientButton


    /**
     * Two instances are equal only when all ten fields match, checked in declaration order; the
     * first difference returns false, and an unset lateinit field throws
     * UninitializedPropertyAccessException instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreatePasswordScreenData) return false
        if (screenTitle != other.screenTitle) return false
        if (title != other.title) return false
        if (username != other.username) return false
        if (password != other.password) return false
        if (confirmPassword != other.confirmPassword) return false
        if (biometricTitle != other.biometricTitle) return false
        if (biometricFaceText != other.biometricFaceText) return false
        if (biometricFingerPrintText != other.biometricFingerPrintText) return false
        if (biometricTermOfUse != other.biometricTermOfUse) return false
        if (button != other.button) return false

        return true
    }

    /**
     * Folds each field's hash as result = 31 * result + hash; with hashes 1 and 2 for the first
     * two fields, the running value is 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = screenTitle.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (username?.hashCode() ?: 0)
        result = 31 * result + (password?.hashCode() ?: 0)
        result = 31 * result + (confirmPassword?.hashCode() ?: 0)
        result = 31 * result + biometricTitle.hashCode()
        result = 31 * result + biometricFaceText.hashCode()
        result = 31 * result + biometricFingerPrintText.hashCode()
        result = 31 * result + biometricTermOfUse.hashCode()
        result = 31 * result + button.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreatePasswordScreenData(screenTitle=$screenTitle, title=$title, username=$username, password=$password, confirmPassword=$confirmPassword, biometricTitle=$biometricTitle, biometricFaceText=$biometricFaceText, biometricFingerPrintText=$biometricFingerPrintText, biometricTermOfUse=$biometricTermOfUse, button=$button)"
    }


    /**
     * Terms-of-use text with its Ptrn, Event and EventType values; unlike the outer class, every
     * field here has a default, with eventType at -1.
     */
    data class BiometricTermOfUse(
        @SerializedName("Txt")
        val txt: String = "",

        @SerializedName("Ptrn")
        val ptrn: String = "",

        @SerializedName("Event")
        val event: String = "",

        @SerializedName("EventType")
        val eventType: Int = -1
    ) : Serializable

}
