/*
 * Holds the Gson-mapped reply that carries a registration screen. The outer response wraps one DO.
 * Callers read DO's Gen status block, screen id and optional RegisterScreenData through getters.
 * Every constructor parameter has a default, so absent JSON fields keep those defaults. The raw
 * process number stays private and is exposed only as a LoginProcess.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.login_screens.LoginProcess
import com.elvevo.app.models.response.login_screens.RegisterScreenData
import java.io.Serializable

data class Interface659Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("ScreenId")
        val screenId: Int = -1,
        @SerializedName("Screen")
        val registerScreen: RegisterScreenData? = null,
        @SerializedName("Process")
        private val _process: Int = -1
    ) : Serializable {
        fun getRegisterScreenData() = registerScreen
        /** The Gen status block under the name the Java callers use. */
        fun getStatus() = gen
        /** The status block: the same object as gen. */
        val result: Gen
            get() = gen

        /**
         * A process code that matches no LoginProcess value maps to NONE, for example when Process
         * is absent and stays -1 with no entry equal to -1.
         */
        fun getLoginProcess(): LoginProcess =
            LoginProcess.values().firstOrNull { it.value == _process } ?: LoginProcess.NONE
    }
}
