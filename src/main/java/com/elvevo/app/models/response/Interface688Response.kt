package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface688Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    /**
     * DO682 stays null when absent, while a missing Gen becomes Gen().
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("DO682") val do682: CardMenuResponse? = null
    ) : Serializable {
        fun getCardActions() = do682
        /** The Gen status block under the name the Java callers use. */
        fun getStatus() = gen
    }
}
