package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults for JSON keys that are absent.
 */
data class Interface401Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    /** The DO object under the name the Java callers use. */
    fun getPayload() = dO
    /**
     * Java serialization of DO also writes Gen and Screen, so both must stay Serializable.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Screen")
        val screen: Screen = Screen()
    ) : Serializable {
        fun getStatus() = gen
        /**
         * A missing MinPay or MaxPay key leaves 0. TAmount is kept as text.
         */
        data class Screen(
            @SerializedName("MTt")
            val mTt: String = "",
            @SerializedName("TAmount")
            var tAmount: String = "",
            @SerializedName("Txt")
            var txt: String = "",
            @SerializedName("Tt")
            var tt: String = "",
            @SerializedName("CBTopTxt")
            var cbTopTxt: String = "",
            @SerializedName("MinPay")
            var minPay: Int = 0,
            @SerializedName("MaxPay")
            var maxPay: Int = 0,
            @SerializedName("CBBTxt")
            var cbbTxt: String = "",
            @SerializedName("BTxt")
            var bTxt: String = "",
            @SerializedName("BtnTxt")
            var btnTxt: String = ""
        ) : Serializable
        {
            /** The fewest payments allowed: the same as minPay. */
            fun getMinPayments() = minPay

            /** The most payments allowed: the same as maxPay. */
            fun getMaxPayments() = maxPay

            /** Read by the data-binding classes under this name. */
            fun getHeader() = mTt

            /** Read by the data-binding classes under this name. */
            fun getTitle() = tt

            /** Read by the data-binding classes under this name. */
            fun getSubtitle() = txt

            /** Read by the data-binding classes under this name. */
            fun getValue() = tAmount

            /** Read by the data-binding classes under this name. */
            fun getLabel() = cbTopTxt

            /** Read by the data-binding classes under this name. */
            fun getFooter() = cbbTxt

            /** Read by the data-binding classes under this name. */
            fun getCloseText() = bTxt
        }
    }
}
