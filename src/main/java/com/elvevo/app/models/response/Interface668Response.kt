/*
 * Holds a Gson-parsed reply whose "DO" object carries a screen id, GC screen data, a "PKey" string
 * and a process code.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.login_screens.GCScreenData
import java.io.Serializable

data class Interface668Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse() {
    /**
     * Interface666Response nests this DO as its DO668 payload, where it is null when that key is
     * absent.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("ScreenId") val screenId: Int = -1,
        @SerializedName("Screen") val gcScreenData: GCScreenData? = null,
        @SerializedName("PKey") val pKey: String? = null,
        @SerializedName("Process") val _process: Int = -1,
    ) : Serializable
}
