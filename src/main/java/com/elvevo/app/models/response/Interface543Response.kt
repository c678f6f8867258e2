/*
 * Gson response model for a reply whose top-level DO object holds a Gen block, a Pnl panel with a
 * title and a list of merchant entries, and an optional PanelBusinessDataDO block. Every
 * constructor parameter has a default, so Kotlin gives each class a no-argument constructor, and
 * keys missing from the JSON keep those defaults.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Suppress("PropertyName")
data class Interface543Response(
        @SerializedName("DO")
        val dO: DO = DO()
) : BaseResponse() {

    /**
     * Only businessPanel defaults to null, so it is the one block whose absence can be detected.
     */
    data class DO(
            @SerializedName("Gen")
            val gen: Gen = Gen(),
            @SerializedName("Pnl")
            val panel: Panel = Panel(),
            @SerializedName("PanelBusinessDataDO")
            var businessPanel: BusinessPanel? = null
    ) : Serializable {

        /**
         * True when the JSON has no PanelBusinessDataDO key or sends it as null.
         */
        fun hasNoBusinessPanel() = businessPanel == null

        /**
         * The fields are var, so callers can change this panel after parsing.
         */
        data class BusinessPanel(
                @SerializedName("PanelTitle")
                var panelTitle: String = "",
                @SerializedName("MerchantName")
                var merchantName: String = "",
                @SerializedName("MerchantNumber")
                var merchantNumber: String = "",
                @SerializedName("Sum")
                var sum: String = "",
                @SerializedName("CreditDate")
                var creditDate: String = "",
                @SerializedName("Button")
                var button: ClientButton = ClientButton(),
                @SerializedName("Tooltip")
                var tooltip: String = ""
        ) : Serializable

        /**
         * When the BusinessList key is missing, businessList stays an empty list rather than null.
         */
        data class Panel(
                @SerializedName("Title")
                val title: String = "",
                @SerializedName("BusinessList")
                val businessList: List<BusinessList> = emptyList()
        ) : Serializable {

            /**
             * Holds the same merchant fields as BusinessPanel, but they are read-only.
             */
            data class BusinessList(
                    @SerializedName("MerchantName")
                    val merchantName: String = "",
                    @SerializedName("MerchantNumber")
                    val merchantNumber: String = "",
                    @SerializedName("Sum")
                    val sum: String = "",
                    @SerializedName("CreditDate")
                    val creditDate: String = "",
                    @SerializedName("Button")
                    val btn: ClientButton = ClientButton()
            ) : Serializable
        }
    }
}
