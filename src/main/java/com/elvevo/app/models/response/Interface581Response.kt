/*
 * Holds the Gson-parsed answer of this call: under the DO key sits a status block, an optional
 * screen and an optional pop-up. The screen's getters expose text, content and btns under other
 * names, and the content block does the same for its own fields. Every parameter has a default, so
 * keys missing from the JSON keep those defaults.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A plain class, unlike Interface580Response, so it has no generated equals, copy or toString.
 * There is no getData here either, so callers reach the block through dO.
 */
class Interface581Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    /**
     * Here screen is nullable, unlike in Interface580Response, so getOffer returns null when the
     * JSON sets Screen to null.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Screen")
        var screen: Screen? = Screen(),
        @SerializedName("PopUp")
        var popUp: PopUp? = PopUp()
    ) : Serializable {
        /** The offer the Google Pay info screen shows (OfferButtonInfo): the same object as screen. */
        fun getOffer() = screen

        /**
         * content defaults to an empty ContentData and btns to an empty list, so the getters below
         * return those defaults when the keys are absent.
         */
        data class Screen(
            @SerializedName("Tt")
            val title: String = "",
            @SerializedName("Txt")
            val text: String = "",
            @SerializedName("Content")
            val content: ContentData = ContentData(),
            @SerializedName("Btns")
            val btns: List<ClientButton> = listOf()
        ) : Serializable {
            /** The offer's subtitle (text), header (content) and buttons (btns). */
            fun getSubtitle() = text
            fun getHeader() = content
            fun getButtons() = btns

            /**
             * Mind the key pairs: STxt fills subTxt and STt fills subTitle, while Tt and Txt fill
             * title and txt. title has no getter here.
             */
            data class ContentData(
                @SerializedName("Tt")
                val title: String = "",
                @SerializedName("Txt")
                val txt: String = "",
                @SerializedName("STxt")
                val subTxt: String = "",
                @SerializedName("STt")
                val subTitle: String = "",
            ) : Serializable
            {
                /** The header's subtitle, code (subTxt) and text (txt) as OfferButtonInfo reads them. */
                fun getSubtitle() = subTitle
                fun getCode() = subTxt
                fun getText() = txt
            }
        }

        /**
         * Has the same fields and defaults as the pop-up in Interface580Response but is a separate
         * type, so one cannot be passed where the other is expected.
         */
        data class PopUp(
            @SerializedName("Tt")
            val title: String = "",
            @SerializedName("Img")
            val img: Int = -1,
            @SerializedName("Btn")
            val btn: ClientButton? = ClientButton(),
            @SerializedName("Btn2")
            val btn2: ClientButton? = ClientButton(),
        ) : Serializable
    }
}
