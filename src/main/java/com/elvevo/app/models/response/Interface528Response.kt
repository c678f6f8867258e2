/*
 * Describes one server response as a tree of immutable data classes that Gson fills by matching
 * each @SerializedName key. The root holds a single DO object, which groups a general section with
 * two screen sections. The larger screen nests payment amounts, payment types, cards, a reason
 * field, a toggle with patterned text and a button. Every property has a default, so a key absent
 * from the JSON leaves an empty string, an empty list, false, -1 or a default-built child object
 * in place of null.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor. Gson can
 * start from those defaults and overwrite only the keys present, so dO is a full DO even when "DO"
 * is absent.
 */
data class Interface528Response(
    @SerializedName("DO")
    val dO: DO = DO()
): BaseResponse() {
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("CSScreen")
        val cSScreen: CSScreen = CSScreen(),
        @SerializedName("AScreen")
        val aScreen: AScreen = AScreen()
    ): Serializable {
        /**
         * Unlike AScreen, this screen nests its content in sub-objects and keeps a single button.
         */
        data class CSScreen(
            @SerializedName("STt")
            val sTt: String = "",
            @SerializedName("Pay")
            val pay: PaymentData = PaymentData(),
            @SerializedName("Types")
            val types: PaymentTypeData = PaymentTypeData(),
            @SerializedName("Cards")
            val cards: CardsData = CardsData(),
            @SerializedName("Reason")
            val reason: ReasonData = ReasonData(),
            @SerializedName("Toggle")
            val toggle: ToggleData = ToggleData(),
            @SerializedName("Atxt")
            val aTxt: String = "",
            @SerializedName("Btn")
            val btn: ClientButton = ClientButton()
        ): Serializable {
            /**
             * A missing "Status" key reads as false, so the toggle starts off unless the JSON says
             * otherwise.
             */
            data class ToggleData(
                @SerializedName("Status")
                val status: Boolean = false,
                @SerializedName("Txt")
                val txt: ClientText = ClientText()
            ): Serializable {
                data class ClientText(
                    @SerializedName("EPtrns")
                    val ePtrns: List<ClientTextEventPattern> = emptyList(),
                    @SerializedName("Txt")
                    val txt: String = ""
                ): Serializable {
                    /**
                     * Each entry pairs the Ptrn string with the event object found under "Event".
                     */
                    data class ClientTextEventPattern(
                        @SerializedName("Event")
                        val event: ClientTextEvent = ClientTextEvent(),
                        @SerializedName("Ptrn")
                        val ptrn: String = ""
                    ): Serializable {
                        /**
                         * Type uses -1 as its default, so a parsed 0 stays distinct from a missing
                         * key.
                         */
                        data class ClientTextEvent(
                            @SerializedName("Value")
                            val value: String = "",
                            @SerializedName("Data")
                            val data: String = "",
                            @SerializedName("Type")
                            val type: Int = -1
                        ): Serializable
                    }
                }
            }

            data class ReasonData(
                @SerializedName("Tt")
                val tt: String = "",
                @SerializedName("PH")
                val ph: String = ""
            ): Serializable

            /**
             * Its entries reuse the DLCards type declared in DO305, and the list is empty when
             * "Cards" is absent.
             */
            data class CardsData(
                @SerializedName("Tt")
                val tt: String = "",
                @SerializedName("Txt")
                val txt: String = "",
                @SerializedName("Cards")
                val cards: List<DO305.DLCards> = emptyList()
            ): Serializable

            /**
             * Both payment types share one item class and are told apart only by their JSON key
             * and their type number.
             */
            data class PaymentTypeData(
                @SerializedName("Tt")
                val tt: String = "",
                @SerializedName("OneTime")
                val oneTime: PaymentTypeItem = PaymentTypeItem(),
                @SerializedName("Regular")
                val regular: PaymentTypeItem = PaymentTypeItem()
            ): Serializable {
                data class PaymentTypeItem(
                    @SerializedName("Tt")
                    val tt: String = "",
                    @SerializedName("Txt")
                    val txt: String = "",
                    @SerializedName("Type")
                    val type: Int = -1
                ): Serializable
            }

            data class PaymentData(
                @SerializedName("Tt")
                val tt: String = "",
                @SerializedName("Txt")
                val txt: String = "",
                @SerializedName("Set")
                val set: PaymentSettingsData = PaymentSettingsData()
            ): Serializable {
                /**
                 * Each limit is filled on its own. For example, "Set":{"Max":100} gives max 100,
                 * while min, steep and def stay -1.
                 */
                data class PaymentSettingsData(
                    @SerializedName("Max")
                    val max: Int = -1,
                    @SerializedName("Min")
                    val min: Int = -1,
                    @SerializedName("Steep")
                    val steep: Int = -1,
                    @SerializedName("Def")
                    val def: Int = -1
                ): Serializable
            }
        }

        /**
         * This screen is flat: three strings and two buttons, each button defaulting to a fresh
         * ClientButton.
         */
        data class AScreen(
            @SerializedName("STt")
            val sTt: String = "",
            @SerializedName("Tt")
            val tt: String = "",
            @SerializedName("Txt")
            val txt: String = "",
            @SerializedName("Btn1")
            val btn1: ClientButton = ClientButton(),
            @SerializedName("Btn2")
            val btn2: ClientButton = ClientButton()
        ): Serializable
    }
}
