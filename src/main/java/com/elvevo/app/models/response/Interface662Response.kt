/*
 * Models the Gson-mapped reply for the identification step, where the outer response wraps one DO.
 * That DO carries the Gen status block, a screen id, and an optional identification-select screen,
 * Scanovate screen and nested Interface663Response.DO. It also holds a private process code that
 * callers read only as a LoginProcess.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.login_screens.IdentificationSelectScreenData
import com.elvevo.app.models.response.login_screens.LoginProcess
import com.elvevo.app.models.response.login_screens.ScanovateScreenData
import java.io.Serializable

data class Interface662Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("ScreenId")
        val screenId: Int = -1,
        @SerializedName("Screen")
        val identificationSelectScreen: IdentificationSelectScreenData? = null,
        @SerializedName("ScanovateScreen")
        val scanovateScreen: ScanovateScreenData? = null,
        @SerializedName("DO663")
        val do663: Interface663Response.DO? = null,
        @SerializedName("Process")
        private val _process: Int = -1
    ) : Serializable {
        /** The identification record (DO663): the same object as do663. */
        val identificationRecord: Interface663Response.DO?
            get() = do663

        /**
         * Scans the LoginProcess values for one equal to the raw code. If none matches, it returns
         * NONE instead of null.
         */
        fun getLoginProcess(): LoginProcess =
            LoginProcess.values().firstOrNull { it.value == _process } ?: LoginProcess.NONE
    }
}
