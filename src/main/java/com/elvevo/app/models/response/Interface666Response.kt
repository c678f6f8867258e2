package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.login_screens.LoginPopupData
import com.elvevo.app.models.response.login_screens.LoginProcess
import java.io.Serializable

/**
 * Every field has a default, so a response without a "DO" key still yields a DO whose fields hold
 * their defaults instead of a null wrapper.
 */
data class Interface666Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse() {

    /** The same object as dO, under the name the view model uses. */
    val payload: DO
        get() = dO

    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("ScreenId") val screenId: Int = -1,
        @SerializedName("DO662") val do662: Interface662Response.DO? = null,
        @SerializedName("DO663") val do663: Interface663Response.DO? = null,
        @SerializedName("DO668") val do668: Interface668Response.DO? = null,
        @SerializedName("DO670") val do670: Interface670Response.DO? = null,
        @SerializedName("DO672") val do672: Interface672Response.DO? = null,
        @SerializedName("DO305") val dO305: DO305? = null,
        @SerializedName("DO301") val do301: DO301? = null,
        @SerializedName("RegistrationPopup") val popup: LoginPopupData? = null,
        @SerializedName("ErrorMessage") val errorMessage: String? = null,
        @SerializedName("Process") val _process: Int = -1
    ) : Serializable {
        /** The login data: the same object as dO305. */
        val data305: DO305? get() = dO305

        /** The account details: the same object as do301. */
        val data301: DO301? get() = do301

        /** The next screens' payloads, each the same object as its doNNN field. */
        val response662: Interface662Response.DO? get() = do662
        val response663: Interface663Response.DO? get() = do663
        val response668: Interface668Response.DO? get() = do668
        val response670: Interface670Response.DO? get() = do670
        val response672: Interface672Response.DO? get() = do672

        /**
         * Recomputed on each read and not stored, so it is never serialized. Any code without a
         * matching LoginProcess, including the default -1, maps to NONE.
         */
        val loginProcess: LoginProcess get() = LoginProcess.values().firstOrNull { it.value == _process } ?: LoginProcess.NONE
    }
}
