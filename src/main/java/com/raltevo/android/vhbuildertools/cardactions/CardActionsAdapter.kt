/*
 * Shows card actions in a RecyclerView, diffing each new submission through CardActionDiffCallback
 * and binding each row's action and listener into a data-bound item layout. Callers pass list and
 * listener together through submitCardActions, and binding reads both; it also fires an item's
 * first SHOW tag once per adapter position.
 */
package com.raltevo.android.vhbuildertools.cardactions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.PopularActionsItemBinding
import com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment
import com.elvevo.app.models.response.CardMenuResponse
import com.elvevo.app.models.response.Tag
import com.elvevo.app.models.response.trackFirstOfType

class CardActionsAdapter :
    ListAdapter<CardMenuResponse.CardAction, RecyclerView.ViewHolder>(CardActionDiffCallback()) {

    /**
     * Set on each submission and handed to every bound row as its presenter; it may be null.
     */
    private var callback: ProfileCardActionsMainFragment.OnCardActionListener? = null
    /**
     * Positions whose SHOW tag has fired; keyed by index rather than by item, and nothing here
     * ever removes an entry.
     */
    private val shownPositions = mutableListOf<Int>()

    fun submitCardActions(data: List<CardMenuResponse.CardAction>, callback: ProfileCardActionsMainFragment.OnCardActionListener?) {
        this.callback = callback
        submitList(data)
    }

    private inner class CardActionViewHolder(val binding: PopularActionsItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            PopularActionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardActionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as CardActionViewHolder) {

            // The show tags are tracked only the first time a position is bound
            if (!shownPositions.contains(position)) {
                shownPositions.add(position)
                // With null tags nothing fires, yet the position is still recorded as shown.
                currentList[position].tags?.trackFirstOfType(Tag.TagType.SHOW)
            }

            binding.cardAction = currentList[position]
            binding.cardPresenter = callback
        }
    }
}
