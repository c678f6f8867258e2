package com.raltevo.android.vhbuildertools.cardactions

import androidx.recyclerview.widget.DiffUtil
import com.elvevo.app.models.response.CardMenuResponse

/**
 * Diff of a list of card actions: an action is known by its panel id.
 */
class CardActionDiffCallback : DiffUtil.ItemCallback<CardMenuResponse.CardAction>() {

    override fun areItemsTheSame(oldItem: CardMenuResponse.CardAction, newItem: CardMenuResponse.CardAction): Boolean {
        return oldItem.panelId == newItem.panelId
    }

    override fun areContentsTheSame(oldItem: CardMenuResponse.CardAction, newItem: CardMenuResponse.CardAction): Boolean {
        return oldItem == newItem
    }
}
