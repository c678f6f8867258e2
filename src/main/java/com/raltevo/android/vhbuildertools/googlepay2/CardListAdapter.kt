/*
 * Shows a list of cards in a RecyclerView, tracking which card is selected and reporting each
 * choice through the listener. The constructor wraps every card in a CardItem, flags the starting
 * one and reports it at once. selectAndNotify then moves the flag, scrolls to that card and
 * reports it. The bound layouts receive the adapter itself, the position and the CardItem, so they
 * can call back into it. A list of exactly one card gets its own view type and never changes
 * selection.
 */
package com.raltevo.android.vhbuildertools.googlepay2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.GooglePayMultiCardItemBinding
import com.raltevo.android.vhbuildertools.bindings.GooglePaySingleCardItemBinding
import com.elvevo.app.models.response.DO305.DLCards

internal class CardListAdapter(
    initialDataList: List<DLCards>,
    position: Int,
    private val listener: (DLCards) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    private var recyclerView: RecyclerView? = null

    private var items = mutableListOf<CardItem>()

    init {
        // NO_POSITION (-1) falls back to the first card, so with three cards and -1, card 0 is
        // flagged and reported.
        val p = if (position == RecyclerView.NO_POSITION) 0 else position
        initialDataList.forEachIndexed { index, dlCards ->
            items.add(CardItem(dlCards, index == p))
        }
        // A start position past the end, such as 5 with three cards, leaves no card flagged and
        // reports nothing.
        if (initialDataList.isNotEmpty() && initialDataList.size > p) {
            listener.invoke(initialDataList[p])
        }
    }

    private fun hasSingleCard(): Boolean {
        return items.size == 1
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectCard(position: Int) {
        // With a single card there is nothing to switch, so the call neither re-flags, refreshes
        // nor scrolls.
        if (items.size > 1) {
            items.forEachIndexed { index, item ->
                item.setVisible(position == index)
            }
            notifyDataSetChanged()
            // recyclerView is set only in onAttachedToRecyclerView, and until then the scroll is
            // skipped.
            recyclerView?.smoothScrollToPosition(position)
        }
    }

    internal class AddCardViewHolder(val binding: GooglePaySingleCardItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    internal class CardViewHolder(val binding: GooglePayMultiCardItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun bindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddCardViewHolder) {
            holder.binding.item = this
            holder.binding.itemPosition = position
            holder.binding.itemDetail = getItem(position)
            holder.binding.executePendingBindings()
        } else if (holder is CardViewHolder) {
            holder.binding.item = this
            holder.binding.position = position
            holder.binding.itemState = getItem(position)
            holder.binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = GooglePaySingleCardItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            AddCardViewHolder(binding)
        } else {
            val binding = GooglePayMultiCardItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            CardViewHolder(binding)
        }
    }

    /**
     * The listener fires even when selectCard ignored the call because there is only one card.
     */
    fun selectAndNotify(position: Int, dlCards: DLCards) {
        selectCard(position)
        listener.invoke(dlCards)
    }

    fun getItem(position: Int): CardItem {
        return items[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateCards(cards: List<DLCards>) {
        // Each item takes the incoming card with the same index field. Unmatched items keep their
        // card, and unmatched incoming cards are not added, so the item count never changes here.
        items.forEach { dlCards ->
            cards.forEach {
                if (dlCards.dlCards.index == it.index) {
                    dlCards.dlCards = it
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The type depends on the list size, not the position, so every row is type 0 or every row
        // is type 1.
        return if (hasSingleCard()) 0 else 1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        super.onAttachedToRecyclerView(recyclerView)
    }

    inner class CardItem(var dlCards: DLCards, isVisible: Boolean) {

        private var visible:Boolean = isVisible

        fun hasContent(): Boolean {
            // A non-empty expiry date or a non-empty holder name is enough to count as content.
            return !dlCards.expDate.isNullOrEmpty() or !dlCards.holderName.isNullOrEmpty()
        }

        fun isVisible(): Boolean {
            return visible

        }

        fun setVisible(b: Boolean) {
            this.visible = b
        }

    }

}
