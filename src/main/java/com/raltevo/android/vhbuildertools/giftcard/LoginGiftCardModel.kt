package com.raltevo.android.vhbuildertools.giftcard

import com.raltevo.android.vhbuildertools.o6.InputFieldData
import com.raltevo.android.vhbuildertools.o6.toInputFieldData
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.login_screens.GCScreenData

/**
 * Binding model of the gift-card login screen (interface 668's Screen). Each property is read from
 * screenData once, when the object is built.
 */
data class LoginGiftCardModel(
    private val screenData: GCScreenData,
) {
    val screenTitle: String = screenData.screenTitle
    val title: String = screenData.title
    val inputField: InputFieldData? = screenData.nameInputField?.toInputFieldData()
    val button: ClientButton = screenData.button

    /** The screen's title under the name the gift-card login binding reads (its text line). */
    fun getDescription(): String = title
}
