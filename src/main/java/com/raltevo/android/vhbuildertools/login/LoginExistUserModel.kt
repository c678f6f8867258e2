package com.raltevo.android.vhbuildertools.login

import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.login_screens.ExistUserScreenData

/**
 * Binding model of the existing-user screen (interface 667's Screen). Each property is read from
 * screenData once, when the object is built.
 */
data class LoginExistUserModel(
    private val screenData: ExistUserScreenData,
) {
    val heading: String = screenData.screenTitle
    val title: String = screenData.title
    val subtitle: String = screenData.subtitle
    val primaryButton: ClientButton = screenData.button1
    val secondaryButton: ClientButton = screenData.button2
}
