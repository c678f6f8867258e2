/*
 * Models the JSON body of a response whose DO object holds a Gen block and an optional pocket
 * panel, with each field bound to its JSON key through Gson's SerializedName. PocketPanel nests
 * per-currency pocket entries, a summary, a button and tags, and its getters only pass through
 * other fields.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so dO starts as an empty DO, with a default Gen and a
 * null panel, until parsing sets it.
 */
data class Interface606Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("PocketPanel")
        var pocketPanel: PocketPanel? = null,
    ) : Serializable {
        /**
         * True when no pocket panel is set; pocketPanel is a var, so the result changes if code
         * assigns it after parsing.
         */
        fun isPocketPanelNull() = pocketPanel == null
    }

    /**
     * Most fields are nullable, but panelTitle and button are non-null with no defaults, so code
     * that builds a panel directly must pass both.
     */
    data class PocketPanel(
        @SerializedName("MoneyPocketForCurrencies")
        var moneyPocketForCurrencies: List<MoneyPocketForCurrency>?,
        @SerializedName("MoneyPocketsSummary")
        var moneyPocketsSummary: MoneyPocketsSummary?,
        @SerializedName("PanelTitle")
        var panelTitle: String,
        @SerializedName("CIndex")
        var cIndex: Int?,
        @SerializedName("Button")
        var button: ClientButton,
        @SerializedName("CardText")
        var cardText: String?,
        @SerializedName("IsAllNotActive")
        var isAllNotActive: Boolean?,
        @SerializedName("IsAllZero")
        var isAllZero: Boolean?,
        @SerializedName("PocketWithMinusText")
        var pocketWithMinusText: String?,
        @SerializedName("ToolTip")
        var tooltip: String?,
        @SerializedName("Asterisk")
        var asterisk: String?,
        @SerializedName("Tags")
        var tags: List<Tag>?,
    ) : Serializable {
        /** The index of the card the panel's process runs for: the same value as cIndex. */
        val messageId: Int?
            get() = cIndex

        /**
         * When built without arguments, the title is empty and the status is -1; notActiveText is
         * declared nullable despite its empty default.
         */
        data class MoneyPocketForCurrency(
            @SerializedName("Title")
            var title: String = "",
            @SerializedName("Status")
            val status: Int = -1,
            @SerializedName("NotActiveText")
            val notActiveText: String? = ""
        ) : Serializable

        data class MoneyPocketsSummary(
            @SerializedName("Title")
            val title: String = "",
            @SerializedName("CurrenciesText")
            var currenciesText: String = "",
            @SerializedName("PocketWithZeroText")
            val pocketWithZeroText: String = ""
        ) : Serializable
        {
            /** The summary's description line: the currencies text. */
            val description: String
                get() = currenciesText

            /** The summary's note: the text about pockets at zero. */
            val note: String
                get() = pocketWithZeroText
        }
    }
}
