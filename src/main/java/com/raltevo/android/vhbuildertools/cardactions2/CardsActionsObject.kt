package com.raltevo.android.vhbuildertools.cardactions2

import com.elvevo.app.models.response.DO682
import java.io.Serializable

/**
 * type picks the adapter row view; -1 or unknown types render as a hidden empty row.
 */
data class CardsActionsObject(
    val type: Int = -1,
    val newAction: DO682.CardAction? = null,
    private val categories: List<DO682.Category>? = null,
    val promotedAction: DO682.PromotedAction? = null,
    val popularActions: List<DO682.CardAction>? = null,
    val addToWalletAction: DO682.PromotedAction? = null,
    val category: DO682.Category? = null,
) : Serializable
