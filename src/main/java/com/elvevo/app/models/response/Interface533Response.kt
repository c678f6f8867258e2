/*
 * Models a JSON response that Gson fills by its SerializedName keys: a DO with a Gen block, a
 * Screen, and two ClientPopUp objects read from the SSPPopUp and WSPopUp keys. The Screen holds a
 * title, a SavingInfoData block of items, a list of ActionData entries and a button. Every
 * parameter has a default, so an absent key yields an empty string, an empty list or a
 * default-built object.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface533Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Screen")
        val screen: Screen = Screen(),
        @SerializedName("SSPPopUp")
        val sSPPopUp: ClientPopUp = ClientPopUp(),
        @SerializedName("WSPopUp")
        val wSPopUp: ClientPopUp = ClientPopUp()
    ): Serializable {
        /**
         * Both pop-ups share this shape: a title text and two buttons, each defaulting to a fresh
         * ClientButton when its key is missing.
         */
        data class ClientPopUp(
            @SerializedName("Tt")
            val tt: String = "",
            @SerializedName("Btn")
            val btn: ClientButton = ClientButton(),
            @SerializedName("Btn2")
            val btn2: ClientButton = ClientButton()
        ): Serializable
        data class Screen(
            @SerializedName("STt")
            val sTt: String = "",
            @SerializedName("SInfo")
            val sInfo: SavingInfoData = SavingInfoData(),
            @SerializedName("Actions")
            val actions: List<ActionData> = listOf(),
            @SerializedName("Btn")
            val btn: ClientButton = ClientButton()
        ): Serializable {
            /**
             * Type defaults to -1 when the key is missing, so an absent type stays distinct from a
             * sent 0; the text and value default to empty strings.
             */
            data class ActionData (
                @SerializedName("Txt")
                val txt: String = "",
                @SerializedName("Type")
                val type: Int = -1,
                @SerializedName("ActionValue")
                val actionValue: String = ""
            ): Serializable
            /**
             * The JSON under SInfo is an object with an Items array, not a bare array, so the list
             * needs this wrapper class.
             */
            data class SavingInfoData(
                @SerializedName("Items")
                val items: List<Item> = listOf()
            ): Serializable {
                data class Item(
                    @SerializedName("Tt")
                    val tt: String = "",
                    @SerializedName("Txt")
                    val txt: String = ""
                ): Serializable
            }
        }
    }
}
