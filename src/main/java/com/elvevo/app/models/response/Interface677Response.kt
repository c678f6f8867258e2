/*
 * Maps a login-flow response whose body carries a status block, optional nested bodies, a
 * registration popup and a numeric process code. That code is turned into a LoginProcess value.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.login_screens.LoginPopupData
import com.elvevo.app.models.response.login_screens.LoginProcess
import java.io.Serializable

class Interface677Response(@SerializedName("DO") val dO: DO = DO()) :
    BaseResponse() {
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("DO673") val do673: Interface673Response.DO? = null,
        @SerializedName("DO305") val do305: DO305? = null,
        @SerializedName("DO301") val do301: DO301? = null,
        @SerializedName("RegistrationPopup") val loginPopup: LoginPopupData? = null,
        @SerializedName("Process") private val _process: Int = -1
    ) : Serializable {
        /**
         * Recomputed on every read: it takes the first LoginProcess whose value equals _process,
         * and falls back to NONE for unknown or absent codes, so no code ever throws.
         */
        val process: LoginProcess
            get() = LoginProcess.values().firstOrNull { it.value == _process } ?: LoginProcess.NONE
    }
}
