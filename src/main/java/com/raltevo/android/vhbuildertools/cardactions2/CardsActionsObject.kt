/*
 * Holds one row of the card actions list: the adapter picks its view from type and reads only the
 * nullable field that belongs to that type.
 */
package com.raltevo.android.vhbuildertools.cardactions2

import com.elvevo.app.models.response.CardMenuResponse
import java.io.Serializable

data class CardsActionsObject(
    val type: Int = -1,
    val newAction: CardMenuResponse.CardAction? = null,
    private val categories: List<CardMenuResponse.Category>? = null,
    val promotedAction: CardMenuResponse.PromotedAction? = null,
    val popularActions: List<CardMenuResponse.CardAction>? = null,
    val addToWalletAction: CardMenuResponse.PromotedAction? = null,
    val category: CardMenuResponse.Category? = null,
) : Serializable
