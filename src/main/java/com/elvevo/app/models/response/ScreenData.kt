package com.elvevo.app.models.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Missing Balance, Loading or Btn2 blocks become default instances, so they are non-null unless
 * the JSON sends an explicit null.
 */
data class ScreenData(
    @Expose @SerializedName("STt") val screenTitle: String = "",
    @Expose @SerializedName("SAsTxt") val screenAsterixText: String = "",
    @Expose @SerializedName("SBtnTxt") val screenBtnText: String = "",
    @Expose @SerializedName("Balance") val balanceItem: ScreenItems = ScreenItems(),
    @Expose @SerializedName("Loading") val loadingItems: ScreenItems = ScreenItems(),
    @Expose @SerializedName("Btn2") val additionalBtn: ClientButton = ClientButton()
) : Serializable
{

    /** Read by the data-binding classes under this name. */
    fun getAsterixText() = screenAsterixText

    /** Read by the data-binding classes under this name. */
    fun getLoadingItem() = loadingItems

    /** Read by the data-binding classes under this name. */
    fun getAdditionalButton() = additionalBtn

    /** The same text as screenTitle. */
    val title: String
        get() = screenTitle

    /** How much may be loaded: the amount step, the highest amount and the highest quantity. */
    @Expose @SerializedName("Limits") val limits: Limits = Limits()

    /** The card the screen is about; null when the response has none. */
    @Expose @SerializedName("CardInfo") val cardInfo: CardInfo? = null

    data class Limits(
        @Expose @SerializedName("Step") val step: Int = 0,
        @Expose @SerializedName("MaxAmount") val maxAmount: Int = 0,
        @Expose @SerializedName("MaxQuantity") val maxQuantity: Int = 0
    ) : Serializable

    data class CardInfo(
        @Expose @SerializedName("CardNumber") val cardNumber: String? = null
    ) : Serializable
}
