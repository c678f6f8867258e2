/*
 * Describes a JSON response that Gson fills by the SerializedName keys into a tree: a DO holding a
 * Gen block and a Pnl, which carries a list of Panel entries and a Tt string. Every constructor
 * parameter has a default, so Kotlin also generates a no-argument constructor, and a key missing
 * from the JSON keeps its default value.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface527Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("SPnl")
        val pnl: Pnl = Pnl()
    ): Serializable {
        /**
         * Pnl is read from the SPnl key, not Pnl; getPanels returns the same pnls list, which is
         * empty when the key is absent.
         */
        data class Pnl(
            @SerializedName("Pnls")
            val pnls: List<Panel> = listOf(),
            @SerializedName("Tt")
            val tt: String = ""
        ): Serializable {

            /** The panels, as the savings screen reads them. */
            fun getPanels() = pnls
            /**
             * Balance and its texts are held as strings, not parsed numbers; Java serialization of
             * a Panel also needs ClientButton to be Serializable.
             */
            data class Panel(
                @SerializedName("SavingTitle")
                val title: String = "",
                @SerializedName("MonthlyDepositText")
                val depositTxt: String = "",
                @SerializedName("BalanceText")
                val balanceTxt: String = "",
                @SerializedName("ToolTip")
                val toolTip: String = "",
                @SerializedName("Balance")
                val balance: String = "",
                @SerializedName("Btn")
                val btn: ClientButton = ClientButton()
            ): Serializable
        }
    }
}
