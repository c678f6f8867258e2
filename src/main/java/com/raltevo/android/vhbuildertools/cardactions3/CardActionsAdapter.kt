/*
 * Shows a list of card actions in a RecyclerView, choosing one of three data-bound layouts for
 * each item from its panelType, and an empty hidden view for any other value. setCardActions
 * replaces the whole list and the listener together, then refreshes everything. Binding hands each
 * card and that listener to its layout's binding. The adapter keeps the RecyclerView it is
 * attached to, so collapseCardAt can reach a holder that is on screen. showCardTags tracks a
 * card's show tags only once.
 */
package com.raltevo.android.vhbuildertools.cardactions3

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.CategoriesListItemBinding
import com.raltevo.android.vhbuildertools.bindings.SubCategoriesItemBinding
import com.raltevo.android.vhbuildertools.bindings.SubCategoriesTitleBinding
import com.elvevo.app.fragments.profile.profile_card_actions_main.ProfileCardActionsMainFragment
import com.elvevo.app.models.response.CardMenuResponse.CardAction
import com.elvevo.app.models.response.Tag
import com.elvevo.app.models.response.trackFirstOfType

class CardActionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Private copy of the list passed to setCardActions; the CardAction objects inside are the
     * caller's own, so flags changed here by showCardTags and collapseCardAt are visible through
     * the caller's references too.
     */
    private var cardActions = mutableListOf<CardAction>()
    /**
     * Set together with the list in setCardActions and handed to every bound binding; if null was
     * given, the bindings receive null.
     */
    private var listener: ProfileCardActionsMainFragment.OnCardActionListener? = null
    /**
     * Captured in onAttachedToRecyclerView; until then it is null and collapseCardAt does nothing.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * panelType values; 1 and 4 share one layout and holder, and any value other than 1 to 4 gets
     * the placeholder.
     */
    companion object {
        private const val TYPE_RED = 1
        private const val TYPE_SUB_CATEGORY = 2
        private const val TYPE_SUB_CATEGORY_ITEM = 3
        private const val TYPE_GREY = 4
    }

    /**
     * Holder for unknown panel types: an empty View, which onBindViewHolder then sets to GONE.
     */
    private inner class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class StandardCardViewHolder(val binding: CategoriesListItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    private inner class AltCardViewHolder(val binding: SubCategoriesItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    private inner class CompactCardViewHolder(val binding: SubCategoriesTitleBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The casts rely on onCreateViewHolder building the matching holder for the same type. For
         * example, panelType 2 always gets a CompactCardViewHolder, so the cast for 2 holds.
         */
        when (getItemViewType(position)) {
            TYPE_RED, TYPE_GREY -> bindStandardCard(holder as StandardCardViewHolder, position)
            TYPE_SUB_CATEGORY -> bindCompactCard(holder as CompactCardViewHolder, position)
            TYPE_SUB_CATEGORY_ITEM -> bindAltCard(holder as AltCardViewHolder, position)
            else -> {
                holder.itemView.visibility = View.GONE
            }
        }
    }

    private fun bindStandardCard(holder: StandardCardViewHolder, position: Int) {
        val viewBinding = holder.binding
        viewBinding.cardAction = cardActions[position]
        viewBinding.actionHandler = listener
    }

    private fun bindAltCard(holder: AltCardViewHolder, position: Int) {
        val viewBinding = holder.binding
        viewBinding.cardAction = cardActions[position]
        viewBinding.fragmentHandler = listener
    }

    private fun bindCompactCard(holder: CompactCardViewHolder, position: Int) {
        val viewBinding = holder.binding
        viewBinding.bindCardAction(cardActions[position])
        viewBinding.bindListener(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_RED, TYPE_GREY -> StandardCardViewHolder(
                CategoriesListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            TYPE_SUB_CATEGORY -> CompactCardViewHolder(
                SubCategoriesTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            TYPE_SUB_CATEGORY_ITEM -> AltCardViewHolder(
                SubCategoriesItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> PlaceholderViewHolder(View(parent.context))
        }
    }

    // Tracks the SHOW tags of the card at [position] only the first time it is shown.
    fun showCardTags(position: Int) {
        // getOrNull makes an out-of-range position do nothing. The flag is cleared before
        // tracking, so a later call for the same card tracks nothing. When tags is null, the flag
        // is still cleared and nothing is tracked.
        cardActions.getOrNull(position)?.also {
            if (it.isNeedToTagShow) {
                it.isNeedToTagShow = false
                it.tags?.trackFirstOfType(Tag.TagType.SHOW)
            }
        }
    }

    // Clears the "new" state of the card at [position] if its view holder is currently attached.
    fun collapseCardAt(position: Int) {
        // Gives null when no holder is laid out for that position, for example when the card is
        // scrolled off, and then nothing changes; compact and placeholder holders are also left
        // alone.
        when (val vh = recyclerView?.findViewHolderForAdapterPosition(position)) {
            is StandardCardViewHolder -> if (cardActions[position].isNewAndShown) {
                cardActions[position].isShowNew = false
                vh.binding.animationView.playAnimation()
            }
            is AltCardViewHolder -> if (cardActions[position].isNewAndShown) {
                cardActions[position].isShowNew = false
                vh.binding.animationView.playAnimation()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCardActions(
        data: List<CardAction>,
        listener: ProfileCardActionsMainFragment.OnCardActionListener?
    ) {
        // toMutableList copies the list, so later changes to the caller's list don't reach this
        // adapter until setCardActions is called again.
        this.cardActions = data.toMutableList()
        this.listener = listener
        // Full refresh because the new list is never compared with the old one; the lint warning
        // about this is suppressed above.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = cardActions.size

    /**
     * Reads panelType straight from the card; the value decides both which holder is created and
     * which bind method runs.
     */
    override fun getItemViewType(position: Int): Int = cardActions[position].panelType

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }
}
