package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface685Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    /**
     * Screen and ErrorPopUp are null when their keys are absent, so each must be checked before
     * use.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Screen") val screen: Screen? = null,
        @SerializedName("ErrorPopUp") val popup: ClientPopUp? = null
    ) : Serializable
    {
        fun getStatus() = gen
        fun getOtpScreenData() = screen
        fun getPopupData() = popup
    }

    /**
     * No parameter has a default, so every key is expected in the payload.
     */
    data class Screen(
        @SerializedName("ScreenTitle") var screenTitle: String,
        @SerializedName("Title") var title: String,
        @SerializedName("SubTitle") var subtitle: String,
        @SerializedName("Text") var text: String,
        @SerializedName("OTPError") var otpError: String,
        @SerializedName("Button1") var button: ClientButton
    ) : Serializable
    {
        /** Read by the data-binding classes under this name. */
        fun getMessage() = text

        /** Read by the data-binding classes under this name. */
        fun getOtpErrorMessage() = otpError

        /** The resend line under the OTP field: the screen's sub-title. */
        fun getResendText() = subtitle
    }
}
