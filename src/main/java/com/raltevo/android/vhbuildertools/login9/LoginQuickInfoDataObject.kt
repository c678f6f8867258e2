/*
 * Exposes the title, description and two buttons of a quick-info login screen as plain fields.
 */
package com.raltevo.android.vhbuildertools.login9

import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.login_screens.QuickInfoScreenData

/**
 * Each field is read from screenData once at construction, so later reads don't go back to
 * screenData.
 */
data class LoginQuickInfoDataObject(
    private val screenData: QuickInfoScreenData,
) {
    val title: String = screenData.title
    val description: String = screenData.description
    val primaryButton: ClientButton = screenData.primaryButton
    val secondaryButton: ClientButton = screenData.secondaryButton
}
