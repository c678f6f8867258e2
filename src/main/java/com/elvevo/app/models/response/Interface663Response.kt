/*
 * Maps a Gson reply whose DO payload describes a credit-card screen step: screen id, screen data,
 * id type and back-navigation flag.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.login_screens.CreditCardScreenData
import java.io.Serializable

data class Interface663Response(@SerializedName("DO") val dO: DO = DO()) :
    BaseResponse() {

    /**
     * Absent JSON fields keep defaults: -1 for ints, false for isBackForbidden, null for the
     * screen.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("ScreenId") val screenId: Int = -1,
        @SerializedName("Screen") val creditCardScreen: CreditCardScreenData? = null,
        @SerializedName("Process") private val _process: Int = -1,
        @SerializedName("IdType") val idType: Int = -1,
        @SerializedName("IsBackForbidden") val isBackForbidden: Boolean = false
    ) : Serializable
}
