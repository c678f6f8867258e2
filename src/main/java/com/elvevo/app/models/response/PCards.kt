/*
 * Holds one card entry that Gson fills from JSON keys named differently from the properties.
 */
package com.elvevo.app.models.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Index -1 and empty strings mark fields the response left out; "Name" maps to cardLabel, "Number"
 * to cardLastDigits.
 */
data class PCards(
    @SerializedName("Index") val index: Int = -1,
    @SerializedName("ExpDate") val expDate: String = "",
    @SerializedName("Bin") val bin: String = "",
    @SerializedName("Name") val cardLabel: String = "",
    @SerializedName("ImageUrl") val imageUrl: String = "",
    @SerializedName("HolderName") val holderName: String = "",
    @SerializedName("Number") val cardLastDigits: String = "",
    @SerializedName("FCardId") val issuerCardId: String = "",
) : Serializable
