/*
 * Carries the DO block Gson reads from JSON: a Gen status, an address and a web view flag.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface601Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Url")
        var url: String? = "",
        @SerializedName("OpenInWebView")
        var OpenInWebView: Boolean? = false
    ) : Serializable {
        /**
         * Null counts as false: only an explicit true opens in the app.
         */
        fun isOpenInApp() = OpenInWebView == true
        /** The Gen status block under the name the Java callers use. */
        fun getStatus() = gen
    }
}
