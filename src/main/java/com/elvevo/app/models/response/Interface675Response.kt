/*
 * Models the Gson-parsed response whose DO payload carries a Gen status, an optional nested
 * Interface664Response.DO password-creation block, an optional registration popup, and raw status
 * and process codes, all with defaults.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import com.elvevo.app.models.response.login_screens.LoginPopupData
import java.io.Serializable

data class Interface675Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    /**
     * createPassword is null whenever the JSON has no DO664 key, so readers must handle that case.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("DO664") val do664: Interface664Response.DO? = null,
        @SerializedName("ScanovateStatus") private val scanovateStatus: Int = -1,
        @SerializedName("RegistrationPopup") val loginPopup: LoginPopupData? = null,
        @SerializedName("Process") private val _process: Int = -1
    ) : Serializable
    {
        /** The status block: the same object as gen. */
        val status: Gen
            get() = gen

        /** The password-creation step (DO664): the same object as do664. */
        val createPassword: Interface664Response.DO?
            get() = do664
    }
}
