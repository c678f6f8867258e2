/*
 * Builds a request whose JSON nests sourceScreen, otp and bioAllowed inside a "vars" object. The
 * constructor properties are @Transient, so Gson skips them and writes only the nested copy.
 */
package com.elvevo.app.models.requests

import com.raltevo.android.vhbuildertools.messages.ApiMessageType
import com.google.gson.annotations.SerializedName

class Interface666Request(
    @Transient private val sourceScreen: ApiMessageType,
    @Transient private val otp: String,
    @Transient private val bioAllowed: Boolean
) : BaseRequest() {
    /**
     * sourceScreen goes out as its rawType Int, not as the ApiMessageType value itself.
     */
    @SerializedName("vars") private val vars: Vars = Vars(sourceScreen.rawType, otp, bioAllowed)
    data class Vars(
        @SerializedName("sourceScreen") private val sourceScreen: Int,
        @SerializedName("otp") private val otp: String,
        @SerializedName("bioAllowed") private val bioAllowed: Boolean
    )
}
