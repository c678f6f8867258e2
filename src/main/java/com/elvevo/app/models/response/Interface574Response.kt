package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface574Response(
    @SerializedName("DO")
    val dO: DO = DO(),
) : BaseResponse() {
    /** The DO object under the name the Java callers use. */
    fun getData() = dO
    /**
     * FailPopUp is nullable yet defaults to an empty instance, so callers must still handle null
     * when the payload sends it.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("FailPopUp") val failPopUp: FailPopUp? = FailPopUp(),

        ) : Serializable {
        fun getPopupData() = failPopUp
        /** The Gen status block under the name the Java callers use. */
        fun getStatus() = gen
        data class FailPopUp(
            @SerializedName("Img") val img: Int = -1,
            @SerializedName("Txt") val txt: String = "",
            @SerializedName("Btn") var btn: ClientButton? = null,
            @SerializedName("Btn2") var btn2: ClientButton? = null,
        ) : Serializable


    }
}
