/*
 * Holds a Gson-parsed reply whose "DO" object carries a screen id, a quick-info screen and a
 * process code; Interface666Response nests the same DO type as DO670.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.login_screens.QuickInfoScreenData
import java.io.Serializable

/**
 * A plain class, not a data class, so it gets no generated equals, hashCode or copy.
 */
class Interface670Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    /**
     * Missing keys leave -1 for ScreenId and Process and null for Screen.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("ScreenId") val screenId: Int = -1,
        @SerializedName("Screen") val quickInfoScreenData: QuickInfoScreenData? = null,
        @SerializedName("Process") val _process: Int = -1,
    ) : Serializable
    {
        /** The quick-info screen: the same object as quickInfoScreenData. */
        val screenData: QuickInfoScreenData?
            get() = quickInfoScreenData
    }
}
