/*
 * Describes the Gson-parsed answer of this call: under the DO key sits a block holding the status
 * (Gen), a screen with a cards panel and buttons, an optional pop-up and an optional fail screen.
 * The fail screen reuses the type from Interface563Response. Every constructor parameter has a
 * default, so Kotlin also gives each class a no-arg constructor, and keys missing from the JSON
 * keep those defaults.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface580Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    /**
     * Gives callers the whole DO block, from which getStatus and getResult reach the Gen block.
     */
    fun getData() = dO

    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Screen")
        var screen: Screen = Screen(),
        @SerializedName("PopUp")
        var popUp: PopUp? = PopUp(),
        @SerializedName("FailScreen")
        val failScreen: Interface563Response.DO.FailScreen? = null,
    ) : Serializable {
        fun getStatus() = gen
        /** The same block as gen: the answer's status and message. */
        fun getResult() = gen
        /**
         * The main screen. Its cards use the DO305.DLCards type, and the buttons list defaults to
         * empty when Btns is absent.
         */
        data class Screen(
            @SerializedName("Tt")
            val title: String = "",
            @SerializedName("Txt")
            val text: String = "",
            @SerializedName("CCPanel")
            val ccPanel: CardsPanelData = CardsPanelData(),
            @SerializedName("Btns")
            val btns: List<ClientButton> = listOf(),
        ) : Serializable {
            /**
             * Groups a panel title with its cards, and both default to empty when CCPanel or its
             * keys are absent.
             */
            data class CardsPanelData(
                @SerializedName("Tt")
                val title: String = "",
                @SerializedName("Cards")
                val cards: List<DO305.DLCards> = emptyList(),
            ) : Serializable
        }

        /**
         * A pop-up whose two buttons default to a new ClientButton, not null, when their keys are
         * absent; only an explicit JSON null leaves them null. img defaults to -1.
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
