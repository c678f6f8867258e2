package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface472Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse() {

    data class DO(
            @SerializedName("Gen") val gen: Gen = Gen(),
            @SerializedName("SData") val sdata: SData = SData()) : Serializable {

        /**
         * Every parameter has a default, so Kotlin also generates a no-arg constructor, and keys
         * missing from the JSON keep these defaults instead of null.
         */
        data class SData(
                @SerializedName("STt") val STt: String = "",
                @SerializedName("SBtnTxt") val SBtnTxt: String = "",
                @SerializedName("Balance") var Balance: ScreenItem = ScreenItem(),
                @SerializedName("Loading") var Loading: ScreenItem = ScreenItem(),
                @SerializedName("Payments") var Payments: ScreenItem = ScreenItem(),
                @SerializedName("Btn2") var btn2: ClientButton = ClientButton()) : Serializable {

            /**
             * The Int fields default to -1, so a key missing from the JSON stays -1 and can be
             * told apart from a sent 0.
             */
            data class ScreenItem(
                    @SerializedName("Tt") var Tt: String = "",
                    @SerializedName("Txt") var Txt: String = "",
                    @SerializedName("Val") var Val: Int = -1,
                    @SerializedName("MaxCP") var MaxCP: Int = -1,
                    @SerializedName("MinAP") var MinAP: Int = -1) : Serializable
        }
    }
}
