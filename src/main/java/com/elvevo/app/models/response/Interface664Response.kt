/*
 * Maps a Gson reply for a create-password step; DO holds screen id, screen data, error text, a
 * registration popup, a key string and a raw process code that getProcess maps to LoginProcess.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.login_screens.CreatePasswordScreenData
import com.elvevo.app.models.response.login_screens.LoginPopupData
import com.elvevo.app.models.response.login_screens.LoginProcess
import java.io.Serializable

data class Interface664Response(@SerializedName("DO") val dO: DO = DO()) :
    BaseResponse() {

    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("ScreenId") val screenId: Int = -1,
        @SerializedName("Screen") val screenData: CreatePasswordScreenData? = null,
        @SerializedName("ErrorMessage") val errorMessage: String? = null,
        @SerializedName("RegistrationPopup") val popup: LoginPopupData? = null,
        @SerializedName("PKey") val pKey: String? = null,
        @SerializedName("Process") private val _process: Int = -1
    ) : Serializable {
        fun getProcess(): LoginProcess {
            for (process in LoginProcess.values()) {
                // The first match wins if two entries share a value.
                if (process.value == _process) {
                    return process
                }
            }
            // Reached when no entry matches, so an unknown or missing code (default -1) becomes
            // NONE.
            return LoginProcess.NONE
        }
    }
}
