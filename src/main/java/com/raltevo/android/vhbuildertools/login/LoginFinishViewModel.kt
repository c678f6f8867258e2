package com.raltevo.android.vhbuildertools.login

import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.login_screens.FinishScreenData

/**
 * Binding model of the registration finish screen (interface 673's Screen). Each property is read
 * from screenData once, when the object is built.
 */
data class LoginFinishViewModel(
    private val screenData: FinishScreenData,
) {
    val title: String = screenData.title
    val subtitle: String = screenData.subtitle
    val button: ClientButton = screenData.button1
}
