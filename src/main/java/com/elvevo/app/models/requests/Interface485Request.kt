/*
 * Builds the body of request 485. The cards string is kept out of JSON by @Transient and is sent
 * instead inside a nested "vars" object, next to whatever BaseRequest contributes.
 */
package com.elvevo.app.models.requests

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Interface485Request(@Transient var cards: String) : BaseRequest() {

    data class Vars(
        @SerializedName("cards")
        private val cards: String = ""
    ) : Serializable {

        /**
         * Card holds one card's fields under PascalCase JSON keys, while Vars itself carries cards
         * only as a single string.
         */
        data class Card(
            @SerializedName("BinNumber")
            private val BinNumber: String = "",
            @SerializedName("Last4Digits")
            private val Last4Digits: String = "",
            @SerializedName("ExpiryDate")
            private val ExpiryDate: String = "",
            @SerializedName("IssuerCardId")
            private val IssuerCardId: String = "",
            @SerializedName("CardStatus")
            private val CardStatus: String = "",
            @SerializedName("IsDefault")
            private val IsDefault: Boolean = false
        ) : Serializable
    }

    /**
     * vars is built once from cards at construction, so assigning a new cards value later does not
     * change what gets serialized.
     */
    @SerializedName("vars")
    private var vars = Vars(cards)
}
