/*
 * Holds a Gson-parsed reply whose "DO" object carries a screen id, an existing-user screen and a
 * process code.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.login_screens.ExistUserScreenData
import java.io.Serializable

data class Interface667Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse() {

    /**
     * Every field has a default, so absent keys leave -1 for the ids and null for the screen.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("ScreenId") val screenId: Int = -1,
        @SerializedName("Screen") val existUserScreen: ExistUserScreenData? = null,
        @SerializedName("Process") val _process: Int = -1,
    ) : Serializable
}
