/*
 * Maps a JSON response onto nested data classes: the top object holds a DO block, which holds Gen
 * and Panels, and Panels holds optional single panels plus lists of panel variants. Every
 * constructor parameter has a default, so Kotlin generates a no-argument constructor and Gson
 * keeps these defaults for keys missing from the JSON. Callers read DO through getData, check
 * isEmpty, and then read the panels.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * If the JSON has no "DO" key, dO stays a fresh DO() whose panels are all null, so
 * getData().isEmpty() returns true.
 */
data class Interface587Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {

    /** The DO block under the name the crypto section reads. */
    fun getData() = dO

    /**
     * DO and every nested class implement Serializable, so a parsed DO can be Java-serialized
     * together with its nested panel values.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("Panels")
        val panels: Panels = Panels(),
    ) : Serializable {

        /** Gen under the name the crypto section reads. */
        fun getResult() = gen

        // Only the single panels are checked; the panel lists are ignored.
        fun isEmpty(): Boolean {
            // The with block makes panels the receiver, so the three names below are Panels
            // fields.
            return with(panels) {
                // For example, a response that fills only "CryptoPanels" with two entries still
                // returns true here, because cryptoPanel, recommendationPanel and
                // errorRecommendationPanel stay null.
                cryptoPanel == null && recommendationPanel == null && errorRecommendationPanel == null
            }
        }

        /**
         * Each single panel is nullable, while each list defaults to empty. RecommendationPanels
         * is the type of both the single recommendationPanel and the list items. The
         * "ServicesErrorRecommendationPanels" key is read into errorPanel.
         */
        data class Panels(
            @SerializedName("Tt")
            val tt: String = "",
            @SerializedName("TotalSum")
            val totalSum: String = "",
            @SerializedName("CryptoPanel")
            val cryptoPanel: CryptoPanel? = null,
            @SerializedName("RecommendationPanel")
            val recommendationPanel: RecommendationPanels? = null,
            @SerializedName("ServicesErrorRecommendationPanel")
            val errorRecommendationPanel: ErrorRecommendationPanel? = null,
            @SerializedName("CryptoPanels")
            val cryptoPanels: List<CryptoPanels> = emptyList(),
            @SerializedName("RecommendationPanels")
            val recommendationPanels: List<RecommendationPanels> = emptyList(),
            @SerializedName("ServicesErrorRecommendationPanels")
            val errorPanel: List<ErrorRecommendationPanel> = emptyList(),
        ) : Serializable {
            /**
             * pnlType has no SerializedName, so Gson matches the JSON key "pnlType" by field name.
             * Missing values fall back to 1 for pnlType and -1 for coinType. conversionsToolTip is
             * the only var here, so it can be reassigned after parsing.
             */
            data class CryptoPanel(
                val pnlType: Int = 1,
                @SerializedName("CoinType")
                val coinType: Int = -1,
                @SerializedName("CoinFormat")
                val coinFormat: String = "",
                @SerializedName("Title")
                val title: String = "",
                @SerializedName("SubTitle")
                val subTitle: String = "",
                @SerializedName("Sum")
                val sum: String = "",
                @SerializedName("Percents")
                val percents: List<Percents> = emptyList(),
                @SerializedName("Conversions")
                val conversions: Conversions = Conversions(),
                @SerializedName("ConversionsToolTip")
                var conversionsToolTip: String = "",
                @SerializedName("Btn")
                val btn: ClientButton = ClientButton(),
            ) : Serializable

            /**
             * This is the list-item form of the crypto panel. It has flat label and value strings
             * and a single percent with its direction, where CryptoPanel has Percents and
             * Conversions objects. Its pnlType default is also 1.
             */
            data class CryptoPanels(
                val pnlType: Int = 1,
                @SerializedName("CoinType")
                val coinType: Int = -1,
                @SerializedName("CoinLabel")
                val coinLabel: String = "",
                @SerializedName("CoinValue")
                val coinValue: String = "",
                @SerializedName("ConversionLabel")
                val conversionLabel: String = "",
                @SerializedName("ConversionValue")
                val conversionValue: String = "",
                @SerializedName("ConversionRate")
                val conversionRate: String = "",
                @SerializedName("Percent")
                val percent: String = "",
                @SerializedName("PercentUp")
                val percentUp: Boolean = false,
                @SerializedName("Btn")
                val btn: ClientButton = ClientButton(),
            ) : Serializable

            /**
             * pnlType defaults to 2 when the JSON omits it.
             */
            data class RecommendationPanels(
                val pnlType: Int = 2,
                @SerializedName("CoinType")
                val coinType: Int = -1,
                @SerializedName("Title")
                val title: String = "",
                @SerializedName("Text")
                val text: String = "",
                @SerializedName("BoldText")
                val boldText: String = "",
                @SerializedName("Btn")
                val btn: ClientButton = ClientButton()
            ) : Serializable

            /**
             * This class has the same fields as RecommendationPanels, but pnlType defaults to 3.
             */
            data class ErrorRecommendationPanel(
                val pnlType: Int = 3,
                @SerializedName("CoinType")
                val coinType: Int = -1,
                @SerializedName("Title")
                val title: String = "",
                @SerializedName("Text")
                val text: String = "",
                @SerializedName("BoldText")
                val boldText: String = "",
                @SerializedName("Btn")
                val btn: ClientButton = ClientButton()
            ) : Serializable

            /**
             * coinType defaults to 0 here, not -1 as in the panel classes. All fields are var, so
             * they can be changed after parsing.
             */
            data class Percents(
                @SerializedName("CoinType")
                var coinType: Int = 0,
                @SerializedName("CoinIcon")
                var coinIcon: String = "",
                @SerializedName("Percent")
                var percent: String = "",
                @SerializedName("PercentUp")
                var percentUp: Boolean = false
            ) : Serializable
            {
                /** Read by the data-binding classes under this name. */
                fun getText() = percent

                /** Read by the data-binding classes under this name. */
                fun isPositive() = percentUp
            }

            /**
             * conversionValues holds plain strings with no structure, and an empty list is the
             * default.
             */
            data class Conversions(
                @SerializedName("Title")
                val title: String = "",
                @SerializedName("ConversionValues")
                val conversionValues: List<String> = emptyList()
            ) : Serializable
        }
    }
}
