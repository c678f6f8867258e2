/*
 * Wraps the join-biometric-identification screen data and exposes its title, fingerprint text,
 * mapped checkbox options and two buttons as properties for data binding. Equality, hash code and
 * string form all depend only on the wrapped screen data.
 */
package com.raltevo.android.vhbuildertools.login

import com.raltevo.android.vhbuildertools.checkbox.CheckBoxMapper
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.login_screens.JoinBiometricIdentificationScreenData

internal class LoginJoinBiometricIdentificationDataObject(
    private val screenData: JoinBiometricIdentificationScreenData,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginJoinBiometricIdentificationDataObject) return false

        if (this.screenData != other.screenData) return false

        return true
    }

    override fun hashCode(): Int = screenData.hashCode()

    override fun toString(): String = "LoginJoinBiometricIdentificationDataObject(screenData=$screenData)"

    val title = screenData.title

    val subtitle = screenData.fingerPrintText

    /**
     * Mapped once when the object is built, not on each read.
     */
    val options = CheckBoxMapper.map(screenData.checkBox)

    val primaryButton: ClientButton = screenData.button1

    val secondaryButton: ClientButton = screenData.button2

    /** The same values under the names the data bindings read. */
    val description get() = subtitle

    val checkbox get() = options
}
