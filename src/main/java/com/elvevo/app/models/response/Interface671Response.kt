package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.login_screens.LoginPopupData
import com.elvevo.app.models.response.login_screens.LoginProcess
import java.io.Serializable

class Interface671Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    /** The same object as dO, under the name the view model uses. */
    val payload: DO
        get() = dO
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
        ) : Serializable
        {
            /** The notifications-approval screen (DO669): the same object as do669. */
            val notificationApproval: Interface669Response.DO? get() = do669

            /** The quick-info screen (DO670): the same object as do670. */
            val quickInfo: Interface670Response.DO? get() = do670

            /** The finish screen (DO673): the same object as do673. */
            val interface673: Interface673Response.DO? get() = do673
        }
    }
}
