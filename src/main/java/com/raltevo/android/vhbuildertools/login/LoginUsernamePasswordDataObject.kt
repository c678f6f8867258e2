/*
 * Wraps a login username/password screen response, copying its texts and mapping its optional
 * username, password, ID-number and checkbox parts into view items once, at construction.
 * Equality, hash and string form rest on the wrapped screen alone.
 */
package com.raltevo.android.vhbuildertools.login

import com.raltevo.android.vhbuildertools.checkbox.CheckBoxMapper
import com.raltevo.android.vhbuildertools.o6.toInputFieldData
import com.elvevo.app.models.response.login_screens.LoginUsernamePasswordScreen

class LoginUsernamePasswordDataObject(
    screenData: LoginUsernamePasswordScreen
) {
    private val screen = screenData
    val heading = screenData.screenTitle
    val description = screenData.title
    val footer = screenData.subtitle
    val helpText = screenData.text
    /**
     * Each optional part is mapped only when present; otherwise the property stays null.
     */
    val usernameField = screenData.username?.let { it.toInputFieldData() }
    val passwordField = screenData.password?.let { it.toInputFieldData() }
    val extraField = screenData.idNumber?.let { it.toInputFieldData() }
    val rememberMeCheckBox = screenData.checkBox?.let { CheckBoxMapper.toCheckBoxItem(it) }
    val primaryButton = screenData.forgotPassword
    val secondaryButton = screenData.button1

    /**
     * All derived properties come from the screen, so two objects with equal screens compare and
     * hash alike.
     */
    override fun hashCode(): Int {
        return screen.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginUsernamePasswordDataObject) return false
        if (screen != other.screen) return false
        return true
    }

    override fun toString(): String {
        return "LoginUsernamePasswordDataObject(screenData=$screen)"
    }
}
