package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.login_screens.LoginPopupData
import com.elvevo.app.models.response.login_screens.LoginProcess
import java.io.Serializable

class Interface671Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("ScreenId") val screenId: Int = -1,
        @SerializedName("Screens") val screens: Screens = Screens(),
        @SerializedName("BioPKeyExponent") val bioPKeyExponent: String? = null,
        @SerializedName("BioPKeyModulus") val bioPKeyModulus: String? = null,
        @SerializedName("RegistrationPopup") val popup: LoginPopupData? = null,
        @SerializedName("Process") private val _process: Int = -1,
    ) : Serializable {
        /**
         * Maps the raw Process code to a LoginProcess. A missing code (-1 by default) or one with
         * no matching value yields NONE instead of failing.
         */
        val process: LoginProcess
            get() = LoginProcess.values().find { it.value == _process } ?: LoginProcess.NONE

        /**
         * Holds the nested payloads for screens 669, 670 and 673. Each one stays null when the
         * response omits it.
         */
        data class Screens(
            @SerializedName("DO669") val do669: Interface669Response.DO? = null,
            @SerializedName("DO670") val do670: Interface670Response.DO? = null,
            @SerializedName("DO673") val do673: Interface673Response.DO? = null
        )
    }
}
