/*
 * Maps a CreditCardScreenData into the values a card-identification login screen shows: three
 * texts, a button and three optional input fields. Each input field is converted only when its
 * source part is present, and is otherwise null. Equality, hashing and toString look only at the
 * wrapped screenData, so two objects built from equal screen data are equal.
 */
package com.raltevo.android.vhbuildertools.login7

import com.raltevo.android.vhbuildertools.o6.InputFieldData
import com.raltevo.android.vhbuildertools.o6.toInputFieldData
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.login_screens.CreditCardScreenData

class LoginCardIdentificationDataObject(private val screenData: CreditCardScreenData) {
    val title: String = screenData.screenTitle
    val description: String = screenData.title
    val footnote: String = screenData.subtitle

    /**
     * A null card, cvv or expireDate leaves the matching field null instead of building an empty
     * InputFieldData.
     */
    val primaryField: InputFieldData? = screenData.card?.toInputFieldData()
    val secondaryField: InputFieldData? = screenData.cvv?.toInputFieldData()
    val tertiaryField: InputFieldData? = screenData.expireDate?.toInputFieldData()

    val button: ClientButton = screenData.button

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginCardIdentificationDataObject) return false

        if (screenData != other.screenData) return false

        return true
    }

    override fun hashCode(): Int {
        return screenData.hashCode()
    }

    override fun toString(): String {
        return "LoginCardIdentificationDataObject(screenData=$screenData)"
    }
}
