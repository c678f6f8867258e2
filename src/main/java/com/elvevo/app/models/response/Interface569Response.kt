/*
 * Maps a server response whose DO object carries a Gen status block and a Screen block with title,
 * texts, image number and an optional button.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads the top-level DO key into dO; when the key is absent the default empty DO stays.
 */
data class Interface569Response(
    @SerializedName("DO")
    val dO: DO = DO(),
) : BaseResponse() {
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Screen") val screen: Screen = Screen(),
    ) : Serializable {
        /**
         * When the server omits keys, the texts stay empty, Img stays -1 and Btn stays null.
         */
        data class Screen(
            @SerializedName("Tt") val tt: String = "",
            @SerializedName("Txt") val txt: String = "",
            @SerializedName("ATxt") val aTxt: String = "",
            @SerializedName("Img") val Img: Int = -1,
            @SerializedName("Btn") var Btn: ClientButton? = null,
        ) : Serializable
        {
            /** Read by the data-binding classes under this name. */
            fun getTitle() = tt
        }
    }
}
