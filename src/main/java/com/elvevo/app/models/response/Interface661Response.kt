/*
 * Models the Gson-mapped reply that carries the OTP step. The outer response exposes its single DO
 * as both dO and data. DO holds the Gen status block, an optional OTP screen, an error message, a
 * registration popup, nested DO305 and DO301 objects, a PKey string and a private process code.
 * Two derived properties turn raw numbers into enums, so callers switch on LoginProcess and
 * ReturnCode rather than on integers.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.login_screens.LoginPopupData
import com.elvevo.app.models.response.login_screens.LoginProcess
import com.elvevo.app.models.response.login_screens.OTPScreenData
import java.io.Serializable

data class Interface661Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    /** The same object as dO, under the name the view model uses. */
    val data: DO
        get() = dO

    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("ScreenId")
        val screenId: Int = -1,
        @SerializedName("Screen")
        val otpScreen: OTPScreenData? = null,
        @SerializedName("ErrorMessage")
        val errorMessage: String? = null,
        @SerializedName("RegistrationPopup")
        val popup: LoginPopupData? = null,
        @SerializedName("DO305")
        val dO305: DO305? = null,
        @SerializedName("DO301")
        val dO301: DO301? = null,
        @SerializedName("PKey")
        val pKey: String? = null,
        @SerializedName("Process")
        private val _process: Int = -1
    ) : Serializable {
        fun getStatus() = gen
        fun getOtpScreenData() = otpScreen
        val loginProcess: LoginProcess
            get() = LoginProcess.values().firstOrNull { it.value == _process } ?: LoginProcess.NONE

        /**
         * Looks up gen.returnCode among the ReturnCode values. Unlike loginProcess, it has no
         * fallback, so a code outside the list, for example 5, yields null, and callers must
         * handle that.
         */
        val returnCode: ReturnCode?
            get() = ReturnCode.values().firstOrNull { it.value == gen.returnCode }

        /**
         * Each constant's name ends with its numeric value. Lookup goes only through value, so
         * renaming a constant leaves matching unchanged, but changing a value changes which server
         * code it matches.
         */
        enum class ReturnCode(val value: Int) {
            SUCCESS_0(0),
            TECHNICAL_ERROR_9(9),
            DETAILS_NOT_CORRECT_11(11),
            LOCKED_12(12),
            BLOCKED_13(13),
            NOT_ENTER_SIX_MONTH_16(16),
            FAILED_3_TIMES_NEED_ID_17(17),
            NOT_ENTER_OVER_1_MONTH_WITH_TEMP_PSD_18(18),
            NO_CARDS_19(19),
            DEBT_20(20),
            CRM_USER_NOT_ENTER_OVER_24_HOURS_WITH_TEMP_PSD_21(21),
            NOT_ENTER_OVER_7_DAYS_WITH_SMS_TEMP_PSD_22(22),
            NEED_REGULAR_IDENTIFICATION_23(23),
            IDENTIFY_WITH_BIO_BUT_NOT_REGISTER_TO_BIO_24(24),
            NEW_USER_NEED_TO_COMPLETE_REGISTRATION_30(30),
            ID_NUMBER_WITH_DIFFERENT_USERNAME_32(32),
            USERNAME_WITH_DIFFERENT_ID_NUMBER_33(33),
            ID_NUMBER_REGISTER_IN_DIFFERENT_DEVICE_34(34),
            ID_NUMBER_DIFFERENT_AND_USERNAME_REGISTER_IN_DIFFERENT_DEVICE_35(35),
            TRY_IDENTIFY_WITH_BIO_BUT_NOT_REGISTER_TO_BIO_36(36)
        }
    }
}
