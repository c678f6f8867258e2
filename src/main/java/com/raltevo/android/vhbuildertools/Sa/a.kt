package com.raltevo.android.vhbuildertools.Sa

import com.raltevo.android.vhbuildertools.o6.InputFieldData
import com.raltevo.android.vhbuildertools.o6.toInputFieldData
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.login_screens.CreatePasswordScreenData

/**
 * The create-password screen of the login flow, read from its screen data: toolbar title (h),
 * title (i), the user name, password and confirmation fields (j, f, e), the biometric card's
 * title and text (a, c), its terms-of-use link (b), the continue button (d) and which fields the
 * form must check (g). Equality and hash use only the screen data.
 */
class a(private val screenData: CreatePasswordScreenData) {

    /**
     * The biometric terms-of-use link: its text, the event it raises (372 loads an agreement)
     * and the event's value (the agreement id).
     */
    class Link(val text: String, val action: Int, val value: String)

    /** A field rule: whether the form checks the field before sending. */
    class FieldRule(val isRequired: Boolean)

    /** The form's rules: the user name is checked only while the user can type it. */
    class FormRules(val usernameField: FieldRule?)

    fun a(): String = screenData.biometricTitle

    fun b(): Link = screenData.biometricTermOfUse.let { Link(it.txt, it.eventType, it.event) }

    fun c(): String = screenData.biometricFingerPrintText

    fun d(): ClientButton = screenData.button

    fun e(): InputFieldData? = screenData.confirmPassword?.toInputFieldData()

    fun f(): InputFieldData? = screenData.password?.toInputFieldData()

    fun g(): FormRules = FormRules(screenData.username?.let { FieldRule(it.isEnabled) })

    fun h(): String = screenData.screenTitle

    fun i(): String = screenData.title

    fun j(): InputFieldData? = screenData.username?.toInputFieldData()

    override fun equals(other: Any?): Boolean = other is a && screenData == other.screenData

    override fun hashCode(): Int = screenData.hashCode()
}
