/*
 * Maps a JSON response onto nested data classes through Gson's SerializedName keys: the response
 * holds one DO, which groups a Gen block, a card screen, two success screens and six pop-ups.
 * Every constructor parameter has a default, so each class can be built empty and keys missing
 * from the JSON keep these empty strings, zeros, false values and empty lists. The nested classes
 * implement Serializable.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface481Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    /**
     * Gson goes by the annotation, not the property name, so "PopUpSuccSetDefCC" fills
     * PopUpSuccess. The two success screens share ScreenSucc and the six pop-ups share
     * ClientPopUp, so a field added to either type appears in all of them.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Screen")
        val screen: Screen = Screen(),
        @SerializedName("ScreenSuccRemCC")
        val screenSuccRemCC: ScreenSucc = ScreenSucc(),
        @SerializedName("ScreenSuccRemSer")
        val ScreenSuccRemSer: ScreenSucc = ScreenSucc(),
        @SerializedName("PopUpRemServ")
        val popUpRemServ: ClientPopUp = ClientPopUp(),
        @SerializedName("PopUpRemCC")
        val popUpRemCC: ClientPopUp = ClientPopUp(),
        @SerializedName("PopUpFail")
        val PopUpFail: ClientPopUp = ClientPopUp(),
        @SerializedName("PopUpSuccSetDefCC")
        val PopUpSuccess: ClientPopUp = ClientPopUp(),
        @SerializedName("PopUpNoCardsToAdd")
        val popUpNoCardsToAdd: ClientPopUp = ClientPopUp(),
        @SerializedName("PopUpFailSetDefCC")
        val popUpFailSetDefCC: ClientPopUp = ClientPopUp()
    ): Serializable {
            data class ScreenSucc(
                @SerializedName("Img")
                val img: Int = 0,
                @SerializedName("Tt")
                val tt: String = "",
                @SerializedName("Txt")
                val txt: ClientText = ClientText(),
                @SerializedName("Btns")
                val btns: List<ClientButton> = listOf()
            ): Serializable {
                /**
                 * Txt is an object here, so the JSON nests it twice, as in {"Txt":{"Txt":"Card
                 * removed"}}; a plain string at that key would not parse into ClientText.
                 */
                data class ClientText(
                    @SerializedName("Txt")
                    val txt: String = ""
                ): Serializable
            }
        data class Screen(
            @SerializedName("STt")
            val STt: String = "",
            @SerializedName("CardsPanel")
            val cardsPanel: CardsPanel = Interface481Response.DO.Screen.CardsPanel(),
            @SerializedName("EventPanels")
            val eventPanel: List<EventPanel> = listOf()
        ): Serializable {
            data class CardsPanel(
                @SerializedName("Tt")
                val Tt: String = "",
                @SerializedName("Cards")
                val dlcards: List<DO305.DLCards> = listOf()
            ): Serializable
            data class EventPanel(
                @SerializedName("Tt")
                val tt: String = "",
                @SerializedName("Event")
                val event: Event = Event()
            ): Serializable
            /**
             * When the JSON omits Show, the event comes out with show set to false.
             */
            data class Event(
                @SerializedName("Type")
                val type: Int = 0,
                @SerializedName("Data")
                val data: String = "",
                @SerializedName("Show")
                val show: Boolean = false
            ): Serializable
        }
        /**
         * Unlike ScreenSucc, Txt here is a plain string and buttons arrive as two single objects
         * rather than a list.
         */
        data class ClientPopUp(
                @SerializedName("Img")
                val img: Int = 0,
                @SerializedName("Tt")
                val tt: String = "",
                @SerializedName("Txt")
                val txt: String = "",
                @SerializedName("Btn")
                val btn: ClientButton = ClientButton(),
                @SerializedName("Btn2")
                val btn2: ClientButton = ClientButton(),
                @SerializedName("Type")
                val type: Int = 0
        ): Serializable
    }
}
