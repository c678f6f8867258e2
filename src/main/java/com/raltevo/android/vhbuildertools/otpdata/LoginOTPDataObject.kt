/*
 * Holds an OTP screen's data and exposes its title, description, note, link text and button as
 * direct properties.
 */
package com.raltevo.android.vhbuildertools.otpdata

import com.elvevo.app.models.response.login_screens.OTPScreenData

data class LoginOTPDataObject(val screenData: OTPScreenData) {
    val title = screenData.title
    val description = screenData.description
    val note = screenData.note
    val linkText = screenData.linkText
    val button = screenData.button
}
