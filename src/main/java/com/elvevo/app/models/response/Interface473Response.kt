package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface473Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse() {

    /**
     * Java serialization of this class only succeeds if Gen, GeneralPopupObj and FScreen are
     * Serializable as well.
     */
    data class DO(
            @SerializedName("Gen") val gen: Gen = Gen(),
            @SerializedName("SPopUp") val sPopUp: GeneralPopupObj = GeneralPopupObj(),
            @SerializedName("FScreen") val fScreen: FScreen = FScreen()
    ) : Serializable
}
