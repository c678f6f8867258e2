package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface474Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse() {

    /** The DO block under the name the gift card screens read. */
    fun getPayload() = dO

    data class DO(
            @SerializedName("Gen") val gen: Gen = Gen(),
            @SerializedName("SScreen") val sScreen: SScreen = SScreen(),
            @SerializedName("FScreen") val fScreen: FScreen = FScreen(),
            @SerializedName("DO369") val do369: DO369 = DO369(),
            @SerializedName("DO682") val do682: CardMenuResponse = CardMenuResponse()
    ) : Serializable {

        /** Gen, the success and failure screens and the card blocks under the names the callers read. */
        fun getStatus() = gen
        fun getResult() = sScreen
        fun getFailure() = fScreen
        fun getInterface369Item() = do369
        fun getInterface682Item() = do682

        data class SScreen(
                @SerializedName("STt") val STt: String = "",
                @SerializedName("Tt") val Tt: String = "",
                @SerializedName("Txt") val Txt: String = "",
                @SerializedName("Btns") var btns: ArrayList<ClientButton> = arrayListOf()
        ) : Serializable
    }
}
