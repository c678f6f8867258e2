package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.login_screens.LoginPopupData
import com.elvevo.app.models.response.login_screens.LoginProcess
import java.io.Serializable

class Interface665Response(@SerializedName("DO") val dO: DO = DO()) :
    BaseResponse() {

    /**
     * When the key is absent, Screens defaults to an empty object, so its nullable members can be
     * read without checking Screens for null.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("ScreenId") val screenId: Int = -1,
        @SerializedName("Screens") val screens: Screens = Screens(),
        @SerializedName("DO305") val dO305: DO305? = null,
        @SerializedName("DO301") val do301: DO301? = null,
        @SerializedName("BioPKeyExponent") val bioPKeyExponent: String? = null,
        @SerializedName("BioPKeyModulus") val bioPKeyModulus: String? = null,
        @SerializedName("ErrorMessage") val errorMessage: String? = null,
        @SerializedName("RegistrationPopup") val popup: LoginPopupData? = null,
        @SerializedName("Process") private val _process: Int = -1
    ) : Serializable {
        /**
         * The first enum entry whose value matches wins. Any other code, including -1, gives NONE.
         */
        fun getProcess(): LoginProcess {
            for (process in LoginProcess.values()) {
                if (process.value == _process) {
                    return process
                }
            }
            return LoginProcess.NONE
        }

        /**
         * An absent or unknown Process code never counts as recovery.
         */
        /** The login data: the same object as dO305. */
        val do305: DO305?
            get() = dO305

        /** The code of the screen to open next: the same value as screenId. */
        val nextScreenCode: Int
            get() = screenId

        /** The next screens' payloads: the same object as screens. */
        val nextScreenData: Screens
            get() = screens

        /** The biometric key's exponent, stored as the first part of the saved key. */
        val userId: String?
            get() = bioPKeyExponent

        /** The biometric key's modulus, stored as the second part of the saved key. */
        val token: String?
            get() = bioPKeyModulus

        /**
         * True when the reply carries a complete biometric key (exponent and modulus), which the
         * password is stored under.
         */
        val shouldStorePassword: Boolean
            get() = !bioPKeyExponent.isNullOrEmpty() && !bioPKeyModulus.isNullOrEmpty()

        /** The same value getProcess() gives. */
        val loginProcess: LoginProcess
            get() = getProcess()

        /** The popup to show: the same object as popup. */
        val popupData: LoginPopupData?
            get() = popup

        fun isRecoverPassword(): Boolean {
            return getProcess() == LoginProcess.LOGIN_RECOVER_PASSWORD
        }

        /**
         * Each screen reuses its own response's DO type, and any subset may be present.
         */
        data class Screens(
            @SerializedName("DO670") val do670: Interface670Response.DO? = null,
            @SerializedName("DO672") val do672: Interface672Response.DO? = null,
            @SerializedName("DO673") val do673: Interface673Response.DO? = null
        ) : Serializable
    }
}
