/*
 * Models the Gson-parsed payload of a response whose DO section holds a Gen block, a tags flag and
 * an optional currency-rates panel that lists one entry per currency. Each nested class is
 * Serializable, so a parsed object can be passed on whole.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface627Response(
    @SerializedName("DO")
    val dO: DO = DO()
) : BaseResponse() {
    /**
     * Every field has a default, so a missing key keeps Gen() or false, and a missing panel stays
     * null. The JSON key IsTagsSupported maps to isTagSupported.
     */
    data class DO(
        @SerializedName("Gen")
        val gen: Gen = Gen(),
        @SerializedName("CurrencyRatesPanel")
        var currencyRatesPanel: CurrencyRatesPanel? = null,
        @SerializedName("IsTagsSupported")
        var isTagSupported: Boolean = false
    ) : Serializable {
        /**
         * This is true whenever the CurrencyRatesPanel key is absent, because the default null is
         * never replaced.
         */
        val isCurrencyRatesPanelMissing: Boolean get() = currencyRatesPanel == null
    }

    data class CurrencyRatesPanel(
        @SerializedName("Title")
        var title: String? = null,
        @SerializedName("SumPlaceHolder")
        var sumPlaceHolder: String? = null,
        @SerializedName("Rates")
        var rates: ArrayList<Rates> = arrayListOf<Rates>(),
        @SerializedName("DisclaimerText")
        var disclaimerText: String? = null,
    ) : Serializable
    /**
     * If Icon is absent, image falls back to a fixed default image string. The getters below
     * expose name, label and image under the binding names title, subtitle and imageUrl.
     */
    data class Rates(
        @SerializedName("Icon")
        var image: String = "https://images.example/Content/Images/MoneyTransferAbroad/Currencies/usd.png",
        @SerializedName("Name")
        var name: String? = null,
        @SerializedName("Label")
        var label: String? = null,
        @SerializedName("Code")
        var code: Int? = null,
        @SerializedName("ISO")
        var iso: String? = null,
        @SerializedName("YazigRate")
        var yazigRate: Double? = null,
    ) : Serializable
    {
        /** Read by the data-binding classes under this name. */
        fun getTitle() = name

        /** Read by the data-binding classes under this name. */
        fun getSubtitle() = label

        /** Read by the data-binding classes under this name. */
        fun getImageUrl() = image
    }
}
