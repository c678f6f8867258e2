/*
 * Models a Gson-parsed response whose DO carries Gen and a panel, Pnl, made of one event plus text
 * rows; missing keys keep the defaults.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface497Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    /**
     * Returns dO unchanged, under another name.
     */
    fun getBody() = dO

    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),

        @SerializedName("Pnl")
        val pnl: Pnl = Pnl()
    ) : Serializable {
        /**
         * Returns gen unchanged, under another name.
         */
        fun getResult() = gen
        /**
         * The JSON key Txts fills txt, a list of TextRow objects that each wrap one Txt string.
         */
        data class Pnl(
            @SerializedName("Event") val event: Event = Event(),
            @SerializedName("Txts") val txt: List<TextRow> = emptyList()
        ) : Serializable {

            data class Event(
                @SerializedName("Type")
                val type: Int = -1,
                @SerializedName("Event")
                val event: String = ""
            ) : Serializable
            {
                fun getTitle() = event
                // This is a body property, so Gson sets it from "Count" but equals and copy ignore
                // it. Its default is 0, not -1 like type.
                @SerializedName("Count") val count: Int = 0
            }

            data class TextRow(
                @SerializedName("Txt")
                val txt: String = ""
            ) : Serializable
        }
    }
}
