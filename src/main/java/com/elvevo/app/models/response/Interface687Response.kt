package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface687Response(
    @SerializedName("DO") val dO: DO = DO()
) : BaseResponse() {

    /** The DO block under the name the Java callers read. */
    fun getData() = dO

    /**
     * Screen is null when its key is absent.
     */
    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("Screen") val screen: Screen? = null
    ) : Serializable {
        /** The promotion's register screen: the same object as screen. */
        fun getPromotionData() = screen

        /** The status block: the same object as gen. */
        fun getResult() = gen


        /**
         * Every field has a default, so absent keys keep it: ScreenTitle falls back to an empty
         * string, the rest to null.
         */
        data class Screen(
            @SerializedName("ScreenTitle") val screenTitle: String = "",
            @SerializedName("Title") val title: String? = null,
            @SerializedName("Text") val text: String? = null,
            @SerializedName("IconUrl") val iconUrl: String? = null,
            @SerializedName("Button1") val button: ClientButton? = null,
            @SerializedName("Button2") val button2: ClientButton? = null,
            @SerializedName("Tag") val tag: Tag? = null,
            @SerializedName("TopGradient") val topGradient: String? = null,
            @SerializedName("BottomGradient") val bottomGradient: String? = null
        ) : Serializable
    }
}
