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
