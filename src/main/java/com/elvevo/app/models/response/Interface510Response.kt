/*
 * Describes a reply whose DO block carries a status block and two panels with the same shape:
 * title, text, image, extra text, a list of cards and one button. Btn and Cards sit in the outer
 * class, so panels and cards use the same button type.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Interface510Response : BaseResponse() {
    /**
     * If the reply has no DO key, Gson leaves this unset, and reading it then throws.
     */
    @SerializedName("DO")
    lateinit var dO: DO

    data class DO(
        @SerializedName("Gen") val gen: Gen = Gen(),
        @SerializedName("CPanel") val panel: Panel = Panel(),
        @SerializedName("RPanel") val rPanel: Panel = Panel()
    ) : Serializable {

        /**
         * CPanel and RPanel both map here.
         */
        data class Panel(
            @SerializedName("Tt") val tt: String = "",
            @SerializedName("Txt") val txt: String = "",
            @SerializedName("Img") val img: String = "",
            @SerializedName("ATxt") val aTxt: String = "",
            @SerializedName("Cards") val cards: List<Cards> = listOf(),
            @SerializedName("Btn") val btn: Btn = Btn()
        ) : Serializable

    }

    /**
     * Action and Type default to -1 when the key is absent.
     */
    data class Btn(
        @SerializedName("Action") val action: Int = -1,
        @SerializedName("Name") val name: String = "",
        @SerializedName("Type") val type: Int = -1,
        @SerializedName("ActionValue") val actionValue: String = "",
        @SerializedName("ActionParams") val actionParams: String = "",
        @SerializedName("ActionParamValues") val actionParamsValues: String = ""
    ) : Serializable


    data class Cards(
        @SerializedName("Name") var name: String,
        @SerializedName("Txt") var txt: String,
        @SerializedName("Img") var img: String,
        @SerializedName("Btn") var btn: Btn
    ) : Serializable

}
