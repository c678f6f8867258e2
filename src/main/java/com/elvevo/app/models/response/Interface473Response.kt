package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface473Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse() {

    /** The DO block under the name the gift card screens read. */
    fun getPayload() = dO

    /**
     * Java serialization of this class only succeeds if Gen, GeneralPopupObj and FScreen are
     * Serializable as well.
     */
    data class DO(
            @SerializedName("Gen") val gen: Gen = Gen(),
            @SerializedName("SPopUp") val sPopUp: GeneralPopupObj = GeneralPopupObj(),
            @SerializedName("FScreen") val fScreen: FScreen = FScreen()
    ) : Serializable
    {
        /** Gen, the success popup and the failure screen under the names the callers read. */
        fun getResult() = gen
        fun getPopup() = sPopUp
        fun getFailureScreen() = fScreen
    }
}
