package com.raltevo.android.vhbuildertools.diff

import androidx.recyclerview.widget.DiffUtil
import com.elvevo.app.models.response.CardMenuResponse

/**
 * Diff of the card-actions pages: a page stands for one card tab, known by its header.
 */
class TabDiffCallback : DiffUtil.ItemCallback<CardMenuResponse.Tab>() {

    override fun areItemsTheSame(oldItem: CardMenuResponse.Tab, newItem: CardMenuResponse.Tab): Boolean {
        return oldItem.header == newItem.header
    }

    override fun areContentsTheSame(oldItem: CardMenuResponse.Tab, newItem: CardMenuResponse.Tab): Boolean {
        return oldItem == newItem
    }
}
