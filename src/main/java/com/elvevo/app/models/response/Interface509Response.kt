package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface509Response(@SerializedName("DO") val dO: DO = DO()) : BaseResponse() {
    /**
     * Every field has a default, so a block missing from the JSON comes back as an empty object.
     * DO497 reuses the DO type from Interface497Response.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("SPopUp") val sPopUp: SPopUp = SPopUp(),
        @SerializedName("DO301") val do301: DO301 = DO301(),
        @SerializedName("DO497") val do497: Interface497Response.DO = Interface497Response.DO()
    ) : Serializable {

        /**
         * The new account's cards and debits, stored as the session's 388 response. Key chosen
         * like its neighbours (DO301, DO497); Gson fills this body property by reflection.
         */
        @SerializedName("DO388") var do388: Interface388Response? = null
            private set

        fun getAccountDetails(): Interface388Response? = do388

        /** The status block ("Gen"). */
        fun getResult(): Gen = gen

        /** The new user's profile ("DO301"). */
        fun getProfile(): DO301 = do301

        /** The registration success popup ("SPopUp"), handed to the home page. */
        fun getSuccessPopup(): SPopUp = sPopUp

        data class SPopUp(
            @SerializedName("Tt") val Tt: String = "",
            @SerializedName("Txt") val txt: String = ""
        ): Serializable
    }
}
