package com.raltevo.android.vhbuildertools.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.HomePageDebitFooterNovBinding
import com.raltevo.android.vhbuildertools.bindings.HomePageDebitHeaderBinding
import com.raltevo.android.vhbuildertools.bindings.HomePageDebitHeaderNovBinding
import com.raltevo.android.vhbuildertools.bindings.HomePageDebitItemBinding
import com.raltevo.android.vhbuildertools.cardactions.CardActions
import com.raltevo.android.vhbuildertools.cards4.CardDetails
import com.raltevo.android.vhbuildertools.footer.DebitFooter
import com.raltevo.android.vhbuildertools.header.HeaderLink
import com.raltevo.android.vhbuildertools.homepage.HomeHeader

/**
 * The rows of the debits section. The kind of row follows CardDetails.pnlId, as the view model
 * builds the list: 1 is the regular charges header, 2 the secondary charges header (both carry
 * the card indexes in their subtitle), 3 and 4 are cards, 5 is the footer the multi section adds
 * at the end. Each row binding gets its own handler, and all of them forward to [ActionHandler].
 */
class DebitsAdapter(private val actionHandler: ActionHandler) :
    RecyclerView.Adapter<DebitsAdapter.RowHolder>() {

    /**
     * The single section (DebitsView) shows card rows only, so the header and footer callbacks
     * have defaults that do nothing; the multi section (DebitsSectionView) overrides them all.
     */
    interface ActionHandler {
        fun onCardClick(dataObject: CardDetails)

        fun onCardActionClick(dataObject: CardDetails)

        fun onDigitalCardTooltipClick(view: View, title: String, text: String)

        fun onTooltipClick(view: View, text: String) {}

        fun onInformationClick(indexes: String) {}

        fun onTotalChargesClick(indexes: String) {}

        fun onFooterCloseClick() {}
    }

    class RowHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = ArrayList<CardDetails>()

    private val cardHandler = object : CardActions.ActionHandler {
        override fun onCardClick(card: CardDetails) = actionHandler.onCardClick(card)

        // The card binding passes message before title; the handler takes title first.
        override fun onInfoClick(view: View, message: String?, title: String?) =
            actionHandler.onDigitalCardTooltipClick(view, title ?: "", message ?: "")

        override fun onActionClick(card: CardDetails) = actionHandler.onCardActionClick(card)
    }

    private val regularHeaderHandler = object : HomeHeader.ActionHandler {
        override fun onTooltipClick(view: View, tooltip: String?) =
            actionHandler.onTooltipClick(view, tooltip ?: "")

        override fun onTextClick(text: String?) = actionHandler.onInformationClick(text ?: "")
    }

    private val secondaryHeaderHandler = HeaderLink.ActionHandler { headerText ->
        actionHandler.onTotalChargesClick(headerText ?: "")
    }

    private val footerHandler = DebitFooter.ActionHandler { actionHandler.onFooterCloseClick() }

    fun setItems(newItems: List<CardDetails>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * The card whose position (the server's card index) is [position], or null when no card row
     * has it. Header and footer rows keep position -1.
     */
    fun getCardAt(position: Int): CardDetails? =
        items.firstOrNull { it.position == position && it.pnlId != TYPE_FOOTER_PNL }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position].pnlId) {
        1 -> VIEW_TYPE_REGULAR_HEADER
        2 -> VIEW_TYPE_SECONDARY_HEADER
        TYPE_FOOTER_PNL -> VIEW_TYPE_FOOTER
        else -> VIEW_TYPE_CARD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding = when (viewType) {
            VIEW_TYPE_REGULAR_HEADER -> HomePageDebitHeaderBinding.inflate(inflater, parent, false)
            VIEW_TYPE_SECONDARY_HEADER -> HomePageDebitHeaderNovBinding.inflate(inflater, parent, false)
            VIEW_TYPE_FOOTER -> HomePageDebitFooterNovBinding.inflate(inflater, parent, false)
            else -> HomePageDebitItemBinding.inflate(inflater, parent, false)
        }
        return RowHolder(binding)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        when (val binding = holder.binding) {
            is HomePageDebitHeaderBinding -> {
                binding.setTitle(item.title)
                binding.setText(item.subtitle)
                binding.setItem(regularHeaderHandler)
            }
            is HomePageDebitHeaderNovBinding -> {
                binding.setTitleModel(item.title)
                binding.setHeaderText(item.subtitle)
                binding.setDebitState(secondaryHeaderHandler)
            }
            is HomePageDebitFooterNovBinding -> binding.setClickHandler(footerHandler)
            is HomePageDebitItemBinding -> {
                binding.setItemModel(item)
                binding.setStatusModel(cardHandler)
            }
        }
        holder.binding.executePendingBindings()
    }

    companion object {
        private const val TYPE_FOOTER_PNL = 5
        // Cards are type 0: SpacingItemDecoration gives rows of type 0 their top gap.
        const val VIEW_TYPE_CARD = 0
        const val VIEW_TYPE_REGULAR_HEADER = 1
        const val VIEW_TYPE_SECONDARY_HEADER = 2
        const val VIEW_TYPE_FOOTER = 3
    }
}
