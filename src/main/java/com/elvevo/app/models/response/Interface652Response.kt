package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName

data class Interface652Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("URL") val mUrl: String = "",
        @SerializedName("DO631") val mDo631: Interface631Response.DO? = null,
        @SerializedName("DO685") val do685: Interface685Response.DO? = null,
        @SerializedName("ErrorDetails") val errorDetails: ErrorDetails? = null
    ) {
        fun getStatus() = gen
        fun getRetroactiveBilling() = mDo631
        fun getDigitalCardOtp() = do685
        fun getSsoUrl() = mUrl
        /** The same blocks under the names the card screen reads. */
        fun getRetroBilling() = mDo631
        fun getDigitalCard() = do685
        fun getUrl() = mUrl
    }

    /** The failure details of a verification; popupData is the popup to show, when sent. */
    data class ErrorDetails(
        @SerializedName("PopupData") val popupData: com.raltevo.android.vhbuildertools.drawerpopup.DrawerGenericPopupData? = null
    )
}
