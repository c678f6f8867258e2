package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface602Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    /** The DO object under the name the Java callers use. */
    fun getData() = dO
    /**
     * Java serialization of DO needs Gen, WebViewData and TimeoutPopup to be Serializable, or it
     * throws.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("WebViewData")
        val webViewData: WebViewData = WebViewData(),
        @SerializedName("TimeoutPopup")
        val timeoutPopup: TimeoutPopup = TimeoutPopup()
    ) : Serializable {
        fun getWebLink() = webViewData
        /** The same web view data, under the name the gift card popup reads. */
        fun getRedirect() = webViewData
        /** The Gen status block under the name the Java callers use. */
        fun getStatus() = gen
        /** Gen and WebViewData under the names the home gift card view reads. */
        val header get() = gen
        val body get() = webViewData
        /**
         * ClientButton must be Serializable as well; -1 marks Type and Img as not sent.
         */
        data class TimeoutPopup(
            @SerializedName("Type")
            val Type: Int = -1,
            @SerializedName("Img")
            val Img: Int = -1,
            @SerializedName("Tt")
            val Tt: String = "",
            @SerializedName("Txt")
            val Txt: String = "",
            @SerializedName("Btn")
            val btn: ClientButton = ClientButton()
        ) : Serializable
        {
            /** Tt, Txt and btn under the names the web view screen reads. */
            val title: String
                get() = Tt
            val text: String
                get() = Txt
            val button: ClientButton
                get() = btn
        }

        /**
         * Keys missing from the response leave strings empty and the action and TimeOut fields at
         * -1, not zero.
         */
        data class WebViewData(
            @SerializedName("OpenInWebView")
            val openInWebView: Boolean = false,
            @SerializedName("StartURL")
            val startURL: String = "",
            @SerializedName("EndURL")
            val endURL: String = "",
            @SerializedName("CloseWVUrl")
            val closeWVURL: String = "",
            @SerializedName("SSOUrl")
            val mSSOUrl: String = "",
            @SerializedName("RefreshScheme")
            val refreshScheme: String = "",
            @SerializedName("NavTitle")
            val navTitle: String = "",
            @SerializedName("NavButtonText")
            val navButtonText: String = "",
            @SerializedName("NavButtonAction")
            val navButtonAction: Int = -1,
            @SerializedName("TimeOut")
            val timeOut: Int = -1,
            @SerializedName("EndUrlAction")
            val endUrlAction: Int = -1
        ) : Serializable
        {
            fun isOpenInApp() = openInWebView

            /** The same address as mSSOUrl: where the web view starts. */
            val ssoUrl: String
                get() = mSSOUrl

            /** The same flag as openInWebView. */
            fun isWebView() = openInWebView

            /** The address opened outside the app: the same as startURL. */
            fun getUrl() = startURL
            /** True when the answer is opened in the app's web view (the home gift card view's card). */
            fun hasCard() = openInWebView
            /** The address opened in the browser when the answer is not for the web view. */
            val message: String get() = startURL
        }
    }
}
