package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.login_screens.LoginProcess
import com.elvevo.app.models.response.login_screens.LoginUsernamePasswordScreen
import java.io.Serializable

data class Interface660Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    /** The DO object under the name the Java callers use. */
    fun getData() = dO

    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("ScreenId")
        val screenId: Int = -1,
        @SerializedName("Screen")
        val loginUsernamePasswordScreen: LoginUsernamePasswordScreen? = null,
        @SerializedName("Process")
        private val _process: Int = -1
    ) : Serializable {
        fun getScreenData() = loginUsernamePasswordScreen
        /** The Gen status block under the name the Java callers use. */
        fun getStatus() = gen
        /** The status block: the same object as gen. */
        val result: Gen
            get() = gen

        /**
         * Recomputed on every read, with no backing field. A Process value matching no
         * LoginProcess, such as an unexpected server code, gives NONE rather than null.
         */
        val loginProcess: LoginProcess
            get() = LoginProcess.values().firstOrNull { it.value == _process } ?: LoginProcess.NONE
    }
}
