/*
 * Copies the title, description, input field and button out of a GCScreenData, converting the
 * input field with toInputFieldData and leaving it null when the source has none.
 */
package com.raltevo.android.vhbuildertools.giftcard5

import com.raltevo.android.vhbuildertools.o6.toInputFieldData
import com.elvevo.app.models.response.login_screens.GCScreenData

class LoginGiftCardData(private val screenData: GCScreenData) {
    val title = screenData.screenTitle
    val description = screenData.title
    val inputField = screenData.nameInputField?.let { it.toInputFieldData() }
    val button = screenData.button

    /**
     * Equality depends only on screenData, which keeps it consistent with hashCode; the derived
     * properties are never compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginGiftCardData) return false

        if (screenData != other.screenData) return false

        return true
    }

    override fun hashCode(): Int {
        return screenData.hashCode()
    }

    override fun toString(): String {
        return "LoginGiftCardDataObject(screenData=$screenData)"
    }
}
