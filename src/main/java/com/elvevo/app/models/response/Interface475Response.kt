/*
 * Maps a JSON response onto nested Kotlin data classes through Gson's SerializedName keys. A
 * top-level DO object holds a Gen status block, a Screen with panels and two event-bearing texts,
 * a popup object, a DO305 block and an integer label. Every property has a default except Panel's
 * view and event. DO and each class nested in it implement Serializable, so they can go through a
 * java.io object stream.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Holds one DO object under the JSON key DO; when built without arguments it starts from a fresh
 * DO() with all of that class's defaults.
 */
data class Interface475Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    /** The DO object under the name the Java callers use. */
    fun getData() = dO
    /**
     * Label falls back to -1 when built without that argument, so code can tell an unset label
     * from 0.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Screen")
        val screen: Screen = Screen(),
        @SerializedName("EventPopUp")
        val GenericPopupObject: GeneralPopupObj = GeneralPopupObj(),
        @SerializedName("DO305")
        val do305: DO305 = DO305(),
        @SerializedName("Label")
        val label:Int =-1
    ):Serializable{
        /** The Gen status block under the name the Java callers use. */
        fun getResult() = gen
        /**
         * Popup content with title, text, two buttons and a type code defaulting to 0; its fields
         * are var, so they can be changed after parsing.
         */
        data class EventPopUp(
            @SerializedName("Tt")
            var tt:String= "",
            @SerializedName("Txt")
            var txt:String = "",
            @SerializedName("Btn")
            var btn: ClientButton = ClientButton(),
            @SerializedName("Btn2")
            var btn2: ClientButton = ClientButton(),
            @SerializedName("Type")
            var type:Int = 0
        ):Serializable
        /**
         * Screen content is a subtitle, an ordered list of panels (empty by default) and two
         * AsteriskText blocks.
         */
        data class Screen(
            @SerializedName("STt")
            val sTt:String = "",
            @SerializedName("Panels")
            val panels: List<Panel> = emptyList(),
            @SerializedName("ITxt")
            var iTxt: AsteriskText = AsteriskText(),
            @SerializedName("ATxt")
            var aTxt: AsteriskText = AsteriskText()
        ):Serializable{
            /**
             * Text paired with a list of TxtEvents, each naming a pattern, an event string and a
             * type.
             */
            data class AsteriskText (
                @SerializedName("Txt")
                var txt :String ="",
                @SerializedName("TxtEvents")
                val txtEvents:ArrayList<TxtEvents> = arrayListOf()
            ):Serializable{
                data class TxtEvents(
                    @SerializedName("Pattern")
                    var pattern :String ="",
                    @SerializedName("Event")
                    var event :String ="",
                    @SerializedName("Type")
                    var type :Int =0
                ):Serializable
            }
            /**
             * Panel type defaults to -1; view and event have no defaults, so code that builds a
             * Panel must pass both.
             */
            data class Panel (
                @SerializedName("Type")
                var type: Int = -1,
                @SerializedName("View")
                var view: View,
                @SerializedName("Event")
                var event: Event
            ):Serializable{
                data class View (
                    @SerializedName("Tt")
                    var tt: String = "",
                    @SerializedName("STt")
                    var sTt: String = "",
                    @SerializedName("Txt")
                    var txt: String = ""
                ):Serializable
                {
                    /** Title, subtitle and text in the order the lobby rows show them (first,
                     * second and third line; a details panel shows only the text). */
                    fun getValueTwo() = tt
                    fun getValueThree() = sTt
                    fun getValueFive() = txt
                }
                /**
                 * Event type defaults to 0 and value and data to empty strings.
                 */
                data class Event (
                    @SerializedName("Type")
                    var type: Int = 0,
                    @SerializedName("Value")
                    var value: String = "",
                    @SerializedName("Data")
                    var data: String = ""
                ):Serializable
            }
        }
    }
}
