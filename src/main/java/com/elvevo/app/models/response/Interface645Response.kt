package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface645Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    /** The DO object under the name the Java callers use. */
    fun getData() = dO

    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Screen")
        val screen: Screen = Screen(),
        @SerializedName("SuccessPopup")
        val successPopup: SuccessPopUp? = null
    ) : Serializable {
        /** The Gen status block under the name the Java callers use. */
        fun getStatus() = gen

        /**
         * "Title" and "Text" map to tt and txt. Either button may be null, and tags default to an
         * empty list.
         */
        data class Screen(
            @SerializedName("ScreenTitle")
            val screenTitle: String = "",
            @SerializedName("Title")
            val tt: String = "",
            @SerializedName("Text")
            val txt: String = "",
            @SerializedName("Button1")
            var btn: ClientButton? = null,
            @SerializedName("Button2")
            var btn2: ClientButton? = null,
            @SerializedName("Tags")
            var tags: List<Tag> = listOf(),
        ) : Serializable {
            /** The first button (Button1): the same as btn. */
            val primaryButton: ClientButton?
                get() = btn

            /** The second button (Button2): the same as btn2. */
            val secondaryButton: ClientButton?
                get() = btn2
        }

    }

    /**
     * Icon is -1 when the key is absent. The JSON key "Tt" fills text.
     */
    data class SuccessPopUp(
        @SerializedName("Icon")
        val icon: Int = -1,
        @SerializedName("Tt")
        val text: String = "",
        @SerializedName("Btn")
        val btn: ClientButton = ClientButton(),
        @SerializedName("Tags")
        var tags: List<Tag> = listOf(),
    ) : Serializable
}
