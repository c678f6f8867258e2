/*
 * Wraps the approval screen data and exposes its title, subtitle and first button under display
 * names; the push and mail/SMS texts are kept in private fields.
 */
package com.raltevo.android.vhbuildertools.loginapprovedata

import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.login_screens.NotificationAndMarketingApprovalScreenData

data class LoginApproveNotificationsAndMarketingDataObject(
    val screenData: NotificationAndMarketingApprovalScreenData
) {
    val title: String = screenData.title
    val description: String = screenData.subtitle
    private val subtitle: String = screenData.pushText
    private val note: String = screenData.mailAndSmsText

    val button: ClientButton = screenData.button1
}
