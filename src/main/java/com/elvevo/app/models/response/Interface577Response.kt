/*
 * Maps a JSON response through Gson into a DO section holding a status block, a landing page code,
 * a redirect address, a card number, an optional failure popup and a DO305 section. Every
 * constructor parameter has a default, and the nested classes are Serializable so they can be
 * passed whole.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface577Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    /** The DO object under the name the Java callers use. */
    fun getData() = dO

    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("LandingPage")
        val landingPage: Int = -1,
        @SerializedName("RedirectUrl")
        val redirectUrl: String = "",
        @SerializedName("PciCardNumber")
        val pciCardNumber: String = "",
        @SerializedName("FailPopup")
        val failPopup: FailPopUp? = null,
        @SerializedName("DO305")
        val do305: DO305 = DO305()
    ) : Serializable {
        fun getCardNumber() = pciCardNumber
        fun getLoginData() = do305
        /**
         * getNavigationCode and getPageType both return landingPage, so either name yields the
         * same number, and -1 is its declared default.
         */
        fun getNavigationCode() = landingPage
        fun getPageType() = landingPage
        /** The Gen status block under the name the Java callers use. */
        fun getStatus() = gen
        data class FailPopUp(
            @SerializedName("Img")
            val img: Int = -1,
            @SerializedName("Txt")
            val txt: String = "",
            @SerializedName("Tt")
            val tt: String = "",
            @SerializedName("Btn")
            var btn: ClientButton ?= null
        ) : Serializable
    }
}
