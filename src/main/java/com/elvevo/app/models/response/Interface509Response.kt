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

        data class SPopUp(
            @SerializedName("Tt") val Tt: String = "",
            @SerializedName("Txt") val txt: String = ""
        ): Serializable
    }
}
