/*
 * Shows a flat list of cards in two selection groups and reports the selection state to its host.
 * Type 0 acts as the "all" item for toggle cards of type 1, type 2 does the same for checkbox
 * cards of type 3, and type 4 is a summary row. Selection is held in two places at once: each
 * card's isChecked flag and two lists of selected cards. Row clicks and setSelectedIndexes change
 * both, then call notifySelectionChanged, which sends a button text and a flag to the two
 * callbacks. The selection strings and click labels are read from that state afterwards, and the
 * settings and fallback indexes come from AppSession.
 */
package com.raltevo.android.vhbuildertools.cardselect

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.AllCardsItemBinding
import com.raltevo.android.vhbuildertools.bindings.AllMyMaxCardsItemBinding
import com.raltevo.android.vhbuildertools.bindings.MyMaxCardsItemBinding
import com.raltevo.android.vhbuildertools.bindings.MyMaxHeaderBinding
import com.raltevo.android.vhbuildertools.bindings.RegularCardsItemBinding
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.raltevo.android.vhbuildertools.session.AppSession
import com.renletix.leumicard.R
import com.elvevo.app.models.response.Interface382Response

/**
 * The adapter holds cards by reference and writes their isChecked flags directly, so the caller's
 * Card objects carry the selection. onButtonTextChanged receives the text chosen in
 * updateButtonText, and onErrorStateChanged receives hasSelections() after every change.
 */
class CardSelectionAdapter(
    private val cards: List<Interface382Response.Card>,
    private val onButtonTextChanged: (String) -> Unit,
    private val onErrorStateChanged: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two lists mirror the isChecked flags of type 1 and type 3 cards. hasSelections,
     * selectionType and selectedIndexes read these lists, while the button text and click labels
     * read the flags.
     */
    private val selectedPrimaryCards = ArrayList<Interface382Response.Card>()
    private val selectedSecondaryCards = ArrayList<Interface382Response.Card>()

    /**
     * The settings are fetched once, on the first updateButtonText call, and kept for the
     * adapter's lifetime.
     */
    private val settings: Interface382Response.DropdownSettings by lazy {
        AppSession.getInstance().getCardSettings().getData()
    }

    /**
     * These values are compared against Card.cardType. Several methods below use the literal
     * numbers 0 to 3 instead of these names, so the values must not change.
     */
    companion object {
        private const val MAX_CARD = 0
        private const val TOGGLE_CARD = 1
        private const val SECONDARY_CARD = 2
        private const val CHECKBOX_CARD = 3
        private const val SUMMARY_CARD = 4
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedIndexes(indexesList: List<String>) {
        // Clearing resets every flag and both lists, and it already fires both callbacks once with
        // the empty state before the final update below.
        clearSelections()

        val isPrimaryCard = cards.any { indexesList.contains(it.index.toString()) && it.cardType == TOGGLE_CARD }
        val allCardsCount = indexesList.size
        // The "all" case holds only when every toggle card's index is in the list; then every
        // toggle card and the type-0 item are checked.
        val isAllPrimary = cards.filter { it.cardType == TOGGLE_CARD }.all { indexesList.contains(it.index.toString()) }
        
        if (isPrimaryCard) {
            if (isAllPrimary) {
                cards.filter { it.cardType == MAX_CARD }.forEach { it.isChecked = true }
                
                cards.filter { it.cardType == TOGGLE_CARD }.forEach { card ->
                    card.isChecked = true
                    selectedPrimaryCards.add(card)
                }
            } else {
                cards.filter { it.cardType == TOGGLE_CARD }.forEach { it.isChecked = false }

                indexesList.forEach { index ->
                    cards.filter { it.index == index.toInt() && it.cardType == TOGGLE_CARD }.forEach { card ->
                        card.isChecked = true
                        selectedPrimaryCards.add(card)
                    }
                }
            }
        } else {
            // An empty list lands here. It checks every checkbox card only when there are none, as
            // no index can match.
            val isAllSecondary = cards.filter { it.cardType == CHECKBOX_CARD }.all { indexesList.contains(it.index.toString()) }

            // As in the toggle branch, the type 2 item is checked only together with all checkbox
            // cards.
            if (isAllSecondary) {
                cards.filter { it.cardType == SECONDARY_CARD }.forEach { it.isChecked = true }
                cards.filter { it.cardType == CHECKBOX_CARD }.forEach { card ->
                    card.isChecked = true
                    selectedSecondaryCards.add(card)
                }
            } else {
                cards.filter { it.cardType == CHECKBOX_CARD }.forEach { it.isChecked = false }

                indexesList.forEach { index ->
                    cards.filter { it.index == index.toInt() && it.cardType == CHECKBOX_CARD }.forEach { card ->
                        card.isChecked = true
                        selectedSecondaryCards.add(card)
                    }
                }
            }
        }

        // Callbacks run after the lists are rebuilt so the button text matches the new selection.
        // The full rebind then redraws fonts and checkboxes from the flags.
        notifySelectionChanged()
        notifyDataSetChanged()
    }

    /**
     * The view type is the card's own cardType. Any value outside 0 to 4 gets a bare View from
     * onCreateViewHolder and is hidden in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int = cards[position].cardType

    override fun getItemCount(): Int = cards.size

    /**
     * Each cast relies on onCreateViewHolder having built the holder class for the same type code.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            MAX_CARD -> bindMaxCard(holder as MaxCardHolder, position)
            TOGGLE_CARD -> bindToggleCard(holder as ToggleCardHolder, position)
            SECONDARY_CARD -> bindSecondaryCard(holder as SecondaryCardHolder, position)
            CHECKBOX_CARD -> bindCheckboxCard(holder as CheckboxCardHolder, position)
            SUMMARY_CARD -> bindSummaryCard(holder as SummaryHolder, position)
            else -> holder.itemView.visibility = View.GONE
        }
    }

    /**
     * Each binding is inflated with attachToRoot false because RecyclerView attaches the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MAX_CARD -> MaxCardHolder(AllCardsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TOGGLE_CARD -> ToggleCardHolder(RegularCardsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            SECONDARY_CARD -> SecondaryCardHolder(AllMyMaxCardsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            CHECKBOX_CARD -> CheckboxCardHolder(MyMaxCardsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            SUMMARY_CARD -> SummaryHolder(MyMaxHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> PlaceholderHolder(View(parent.context)) // return empty view holder
        }
    }

    /**
     * Each holder only keeps its generated binding so the bind methods can reach the views.
     */
    private inner class MaxCardHolder(val binding: AllCardsItemBinding) : RecyclerView.ViewHolder(binding.root)
    private inner class ToggleCardHolder(val binding: RegularCardsItemBinding) : RecyclerView.ViewHolder(binding.root)
    private inner class SecondaryCardHolder(val binding: AllMyMaxCardsItemBinding) : RecyclerView.ViewHolder(binding.root)
    private inner class CheckboxCardHolder(val binding: MyMaxCardsItemBinding) : RecyclerView.ViewHolder(binding.root)
    private inner class SummaryHolder(val binding: MyMaxHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    private inner class PlaceholderHolder(view: View) : RecyclerView.ViewHolder(view)

    private fun getCardAt(position: Int): Interface382Response.Card = cards[position]

    // True only when cards of both groups are selected at the same time
    private fun hasSelections() = (selectedPrimaryCards.isNotEmpty() && selectedSecondaryCards.isNotEmpty())

    /**
     * Used by setSelectedIndexes to start from an empty state, both in the lists and on every
     * card.
     */
    private fun clearSelections() {
        selectedPrimaryCards.clear()
        selectedSecondaryCards.clear()
        cards.forEach { it.isChecked = false }
        notifySelectionChanged()
    }

    /**
     * This runs after every selection change. The error flag passed on is true exactly when both
     * groups have at least one selected card.
     */
    private fun notifySelectionChanged() {
        updateButtonText()
        onErrorStateChanged(hasSelections())
    }

    /**
     * When both groups are selected, the multi-category text wins. Otherwise the group comes from
     * selectionType and its checked cards decide the text. For example, three type 1 cards all
     * checked give buttonAllText. One checked out of four type 3 cards gives buttonOneText. Two
     * checked out of four give buttonMultiText with each "X" replaced by "2".
     */
    private fun updateButtonText() = when {
        hasSelections() -> onButtonTextChanged(settings.buttonMultiCategoryText)
        else -> {
            val cardType = selectionType
            // The size check above 1 means a group with a single card shows the one-card text,
            // never the "all" text.
            val isAllCardsSelected = cards.filter { it.cardType == cardType }.size > 1 &&
                    cards.filter { it.cardType == cardType }.all { it.isChecked }

            when {
                // Type 1 picks the toggle-group "all" text, and any other type picks the MyMax
                // one.
                isAllCardsSelected -> onButtonTextChanged(if (cardType == 1) settings.buttonAllText else settings.buttonAllMyMaxText)

                else -> {
                    val cardsCount = cards.filter { it.cardType == cardType && it.isChecked }.size

                    when (cardsCount) {
                        0 -> onButtonTextChanged(settings.buttonNoneText)
                        1 -> onButtonTextChanged(settings.buttonOneText)
                        else -> onButtonTextChanged(settings.buttonMultiText.replace("X", cardsCount.toString()))
                    }
                }
            }
        }
    }

    /**
     * When both groups are selected, this returns the session's stored index string instead of the
     * joined current selection.
     */
    val selectionIndexes: String
        get() = when {
            hasSelections() -> cardIndexes2
            else -> selectedIndexes
        }

    val clickLabel: String
        get() = buildClickLabel(selectionType)

    /** The click label under the name the transactions screen reads for analytics. */
    val analyticsLabel: String
        get() = clickLabel

    /** Public read of the selected card indexes (see [selectedIndexes]). */
    val selectedCardIndexes: String
        get() = selectedIndexes

    /**
     * The HashSet merges both lists, so a card present twice is joined only once, and the order
     * follows set iteration rather than click order. For example, cards 5 and 6 selected give
     * "5,6" in some order. With no selection, the session's index string is returned instead of an
     * empty one.
     */
    private val selectedIndexes: String
        get() {
            val allSelections: MutableSet<Interface382Response.Card> = HashSet<Interface382Response.Card>()
            allSelections.addAll(selectedPrimaryCards)
            allSelections.addAll(selectedSecondaryCards)

            val strings: MutableList<String> = ArrayList<String>()
            for (card in allSelections) {
                strings.add(card.index.toString())
            }
            val result = TextUtils.join(",", strings)

            if (result.isEmpty() || result.length <= 0) {
                return cardIndexes2
            }

            return result
        }

    /**
     * This is read from the session on every access, not cached.
     */
    private val cardIndexes2: String
        get() = AppSession.getInstance().getCardSettings().getCardIndexes()

    /**
     * Returns a raw type code. Any selected toggle card makes it 1; otherwise it defaults to the
     * checkbox group, 3, even when nothing is selected.
     */
    private val selectionType: Int
        get() = if (selectedPrimaryCards.isNotEmpty()) 1 else 3

    /**
     * The label is built from the isChecked flags of the cards of the given type. With four type 3
     * cards, all checked gives "click mymax cards", two checked gives "click 2 cards", and none
     * gives "click continue existing choice". If no card has that type, the "all" label for the
     * type is returned.
     */
    private fun buildClickLabel(type: Int?) = when {
        cards.filter { type != null && it.cardType == type }.isNotEmpty() -> when {
            cards.filter { type != null && it.cardType == type }.all { it.isChecked } -> {
                when (type) {
                    1 -> "click all cards"
                    else -> "click mymax cards"
                }
            }

            else -> {
                val selectedCount = cards.filter { type != null && it.cardType == type && it.isChecked }.size
                when (selectedCount) {
                    0 -> "click continue existing choice"
                    else -> "click $selectedCount cards"
                }
            }
        }
        else -> {
            when (type) {
                1 -> "click all cards"
                else -> "click mymax cards"
            }
        }
    }

    /**
     * The font reflects the card flag at bind time. The click handler decides by the checkbox
     * view's current state, then updates the view, the card flag and selectedPrimaryCards
     * together.
     */
    private fun bindToggleCard(holder: ToggleCardHolder, position: Int) {
        holder.binding.card = getCardAt(position)

        with(holder.binding) {
            numberText.typeface = if (card?.isChecked == true) {
                ResourcesCompat.getFont(numberText.context, R.font.maxbeta6_medium)
            } else {
                ResourcesCompat.getFont(numberText.context, R.font.maxbeta6_light)
            }

            cardLayout.setOnClickListener {
                when (selectCheckBox.isChecked) {
                    false -> {
                        selectCheckBox.isChecked = true
                        card?.let { selectedPrimaryCards.add(it) }
                        card?.isChecked = true
                        numberText.typeface = ResourcesCompat.getFont(numberText.context, R.font.maxbeta6_medium)
                        cardLayout.setBackgroundColor(ContextCompat.getColor(cardLayout.context, R.color.light_blue_tint))

                        // Once every card of this group is checked, the "all cards" item gets checked too
                        val testEnabledCards = cards.filter { it.cardType == 1 }
                        // Only position 0 is refreshed, so the type 0 row must be the first item
                        // for its view to update.
                        if (testEnabledCards.isEmpty() || testEnabledCards.all { it.isChecked }) {
                            cards.filter { it.cardType == 0 }.forEach { it.isChecked = true }
                            notifyItemChanged(0)
                        }
                    }

                    else -> {
                        // Unchecking any toggle card also unchecks the type 0 item, since the
                        // group is no longer complete.
                        selectCheckBox.isChecked = false
                        card?.let { selectedPrimaryCards.remove(it) }
                        card?.isChecked = false
                        numberText.typeface = ResourcesCompat.getFont(numberText.context, R.font.maxbeta6_light)
                        cardLayout.setBackgroundColor(ContextCompat.getColor(cardLayout.context, R.color.white))
                        cards.filter { it.cardType == 0 }.forEach {
                            it.isChecked = false
                        }
                        notifyItemChanged(0)
                    }
                }

                // This runs after both branches so the button text and error flag follow every
                // click.
                notifySelectionChanged()
            }
        }
    }

    /**
     * The type 0 row selects or deselects the whole toggle group in one click.
     */
    private fun bindMaxCard(holder: MaxCardHolder, position: Int) {
        holder.binding.card = getCardAt(position)

        with(holder.binding) {
            cardName.typeface = if (card?.isChecked == true) {
                ResourcesCompat.getFont(cardName.context, R.font.maxbeta6_medium)
            } else {
                ResourcesCompat.getFont(cardName.context, R.font.maxbeta6_light)
            }
            cardLayout.setOnClickListener {
                when (selectCheckBox.isChecked) {
                    false -> {
                        selectCheckBox.isChecked = true
                        card?.isChecked = true
                        cardName.typeface = ResourcesCompat.getFont(cardName.context, R.font.maxbeta6_medium)
                        cardLayout.setBackgroundColor(ContextCompat.getColor(cardLayout.context, R.color.light_blue_tint))

                        // The list is cleared before refilling so every toggle card ends up in it
                        // exactly once. Each of their rows is then redrawn through
                        // notifyItemChanged.
                        selectedPrimaryCards.clear()
                        cards.forEachIndexed { index, card ->
                            if (card.cardType == 1) {
                                card.isChecked = true
                                selectedPrimaryCards.add(card)
                                notifyItemChanged(index)
                            }
                        }
                    }

                    true -> {
                        selectCheckBox.isChecked = false
                        card?.isChecked = false
                        cardName.typeface = ResourcesCompat.getFont(cardName.context, R.font.maxbeta6_light)
                        cardLayout.setBackgroundColor(ContextCompat.getColor(cardLayout.context, R.color.white))

                        // Every toggle row is redrawn so its checkbox and font drop the selection,
                        // and the list is emptied to match the flags.
                        cards.forEachIndexed { index, card ->
                            if (card.cardType == 1) {
                                card.isChecked = false
                                notifyItemChanged(index)
                            }
                        }
                        selectedPrimaryCards.clear()
                    }
                }

                notifySelectionChanged()
            }
        }
    }

    /**
     * This mirrors bindMaxCard for the checkbox group: the type 2 row checks or unchecks every
     * type 3 card and rebuilds selectedSecondaryCards. An unchecked row returns to my_max_color
     * rather than white.
     */
    private fun bindSecondaryCard(holder: SecondaryCardHolder, position: Int) {
        holder.binding.card = getCardAt(position)

        with(holder.binding) {
            title.typeface = if (card?.isChecked == true) {
                ResourcesCompat.getFont(title.context, R.font.maxbeta6_medium)
            } else {
                ResourcesCompat.getFont(title.context, R.font.maxbeta6_light)
            }
            container.setOnClickListener {
                when (checkBox.isChecked) {
                    false -> {
                        checkBox.isChecked = true
                        card?.isChecked = true
                        title.typeface = ResourcesCompat.getFont(title.context, R.font.maxbeta6_medium)
                        container.setBackgroundColor(ContextCompat.getColor(container.context, R.color.light_blue_tint))

                        // As with the toggle group, clearing first keeps each type 3 card in the
                        // list once.
                        selectedSecondaryCards.clear()
                        cards.forEachIndexed { index, card ->
                            if (card.cardType == 3) {
                                card.isChecked = true
                                selectedSecondaryCards.add(card)
                                notifyItemChanged(index)
                            }
                        }
                    }

                    true -> {
                        checkBox.isChecked = false
                        card?.isChecked = false
                        title.typeface = ResourcesCompat.getFont(title.context, R.font.maxbeta6_light)
                        container.setBackgroundColor(ContextCompat.getColor(container.context, R.color.my_max_color))
                        cards.forEachIndexed { index, card ->
                            if (card.cardType == 3) {
                                card.isChecked = false
                                notifyItemChanged(index)
                            }
                        }

                        selectedSecondaryCards.clear()
                    }
                }
                notifySelectionChanged()
            }
        }
    }

    /**
     * This follows the same click pattern as bindToggleCard, but for type 3 cards and
     * selectedSecondaryCards. Its "all" item is the type 2 row, located with indexOfFirst rather
     * than a fixed position.
     */
    private fun bindCheckboxCard(holder: CheckboxCardHolder, position: Int) {
        holder.binding.card = getCardAt(position)

        with(holder.binding) {
            numberText.typeface = if (card?.isChecked == true) {
                ResourcesCompat.getFont(numberText.context, R.font.maxbeta6_medium)
            } else {
                ResourcesCompat.getFont(numberText.context, R.font.maxbeta6_light)
            }
            cardLayout.setOnClickListener {
                when (selectCheckBox.isChecked) {
                    false -> {
                        selectCheckBox.isChecked = true
                        card?.let { card ->
                            card.isChecked = true
                            selectedSecondaryCards.add(card)
                        }
                        numberText.typeface = ResourcesCompat.getFont(numberText.context, R.font.maxbeta6_medium)
                        cardLayout.setBackgroundColor(ContextCompat.getColor(cardLayout.context, R.color.light_blue_tint))

                        // Once every card of this group is checked, the "all cards" item gets checked too
                        val myMaxCards = cards.filter { it.cardType == 3 }

                        if (myMaxCards.isEmpty() || myMaxCards.all { it.isChecked }) {
                            cards.filter { it.cardType == 2 }.forEach {
                                it.isChecked = true
                            }
                            notifyItemChanged(cards.indexOfFirst { it.cardType == 2 })
                        }
                    }

                    else -> {
                        // Unchecking one card clears the type 2 flag because the group is no
                        // longer fully selected.
                        selectCheckBox.isChecked = false
                        card?.let { card ->
                            card.isChecked = false
                            selectedSecondaryCards.remove(card)
                        }
                        numberText.typeface = ResourcesCompat.getFont(numberText.context, R.font.maxbeta6_light)
                        cardLayout.setBackgroundColor(ContextCompat.getColor(cardLayout.context, R.color.my_max_color))
                        cards.filter { it.cardType == 2 }.forEach {
                            it.isChecked = false
                        }
                        notifyItemChanged(cards.indexOfFirst { it.cardType == 2 })
                    }
                }

                notifySelectionChanged()
            }
        }
    }

    /**
     * The summary row only receives its card through the binding's bindCard. It has no click
     * handling and never changes the selection.
     */
    private fun bindSummaryCard(holder: SummaryHolder, position: Int) {
        val card = getCardAt(position)
        holder.binding.bindCard(card)
    }
}
