/*
 * Models a Gson-parsed response whose DO payload bundles a Gen status block, web-view settings, a
 * timeout popup, an optional registration popup and a raw process code. Every constructor
 * parameter has a default, so a JSON object lacking a key leaves that field at its default value.
 * The nested types are Serializable, so the whole payload can go through Java serialization as one
 * object.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.login_screens.LoginPopupData
import com.elvevo.app.models.response.login_screens.LoginProcess
import java.io.Serializable

data class Interface674Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("WebViewData") val webViewData: WebViewData = WebViewData(),
        @SerializedName("TimeoutPopup") val timeoutPopup: TimeoutPopup = TimeoutPopup(),
        @SerializedName("RegistrationPopup") val popup: LoginPopupData? = null,
        @SerializedName("Process") private val _process: Int = -1
    ) : Serializable {

        /**
         * Recomputed on each read: it takes the first LoginProcess whose value equals the raw
         * Process code, else NONE. For example, a code that matches no entry, such as the default
         * -1 when no entry uses it, yields NONE.
         */
        val loginProcess: LoginProcess
            get() = LoginProcess.values().firstOrNull { it.value == _process }
                ?: LoginProcess.NONE

        /**
         * An absent key leaves navButtonAction, timeOut and endUrlAction at -1 and every string
         * empty.
         */
        data class WebViewData(
            @SerializedName("OpenInWebView") private val openInWebView: Boolean = false,
            @SerializedName("StartURL") val startURL: String = "",
            @SerializedName("EndURL") val endURL: String = "",
            @SerializedName("CloseWVUrl") val closeWVURL: String = "",
            @SerializedName("SSOUrl") val mSSOUrl: String = "",
            @SerializedName("RefreshScheme") private val refreshScheme: String = "",
            @SerializedName("NavTitle") val navTitle: String = "",
            @SerializedName("NavButtonText") private val navButtonText: String = "",
            @SerializedName("NavButtonAction") val navButtonAction: Int = -1,
            @SerializedName("TimeOut") val timeOut: Int = -1,
            @SerializedName("EndUrlAction") val endUrlAction: Int = -1
        ) : Serializable
        {
            /** The same values under the names the web-view screen reads. */
            val ssoUrl: String get() = mSSOUrl
            val startUrl: String get() = startURL
            val endUrl: String get() = endURL
            val closeWVUrl: String get() = closeWVURL
        }

        /**
         * The title Tt and text Txt default to empty strings, and btn defaults to a fresh
         * ClientButton.
         */
        data class TimeoutPopup(
            @SerializedName("Type") private val Type: Int = -1,
            @SerializedName("Img") private val Img: Int = -1,
            @SerializedName("Tt") val Tt: String = "",
            @SerializedName("Txt") val Txt: String = "",
            @SerializedName("Btn") val btn: ClientButton = ClientButton()
        ) : Serializable
    }
}
