package com.raltevo.android.vhbuildertools.login

import com.raltevo.android.vhbuildertools.checkbox.CheckBoxItem
import com.raltevo.android.vhbuildertools.checkbox.CheckBoxMapper
import com.raltevo.android.vhbuildertools.o6.InputFieldData
import com.raltevo.android.vhbuildertools.o6.toInputFieldData
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.login_screens.RegisterScreenData

/**
 * The register screen of the server-driven login, read once from its screen data: the ID or
 * passport choice (the radio titles are the two fields' labels), phone, email, the terms
 * checkbox and the button. Each field is null when the screen omits it.
 */
class LoginViewModel(private val screenData: RegisterScreenData) {
    val title: String = screenData.screenTitle
    val idNumberField: InputFieldData? = screenData.idNumber?.toInputFieldData()
    val passportField: InputFieldData? = screenData.passport?.toInputFieldData()
    val phoneField: InputFieldData? = screenData.phone?.toInputFieldData()
    val emailField: InputFieldData? = screenData.email?.toInputFieldData()
    val checkBox: CheckBoxItem? = screenData.checkBox?.let { CheckBoxMapper.toCheckBoxItem(it) }
    val button: ClientButton = screenData.button1
    val firstRadioTitle: String? = screenData.idNumber?.labelText
    val secondRadioTitle: String? = screenData.passport?.labelText
    val helperText: String? = screenData.idNumber?.helperText

    /**
     * The register screen sends no error or forgot-password text, so both lines stay empty.
     */
    val errorText: String? = null
    val forgotPasswordText: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginViewModel) return false
        return screenData == other.screenData
    }

    override fun hashCode(): Int = screenData.hashCode()

    override fun toString(): String = "LoginViewModel(screenData=$screenData)"
}
