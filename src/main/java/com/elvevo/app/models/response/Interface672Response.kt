/*
 * Describes a response body with common Gen data, a screen id, the join-biometric screen content
 * and a raw process code; screenData returns the same object as the screen field.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.login_screens.JoinBiometricIdentificationScreenData
import java.io.Serializable

class Interface672Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {
    /**
     * Every field has a default, so a DO() built without arguments has -1 ids and no screen.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("ScreenId") val screenId: Int = -1,
        @SerializedName("Screen") val joinBiometricIdentificationScreenData: JoinBiometricIdentificationScreenData? = null,
        @SerializedName("Process") private val _process: Int = -1,
    ) : Serializable
    {
        /** The join-biometric screen: the same object as joinBiometricIdentificationScreenData. */
        val screenData: JoinBiometricIdentificationScreenData?
            get() = joinBiometricIdentificationScreenData
    }
}
