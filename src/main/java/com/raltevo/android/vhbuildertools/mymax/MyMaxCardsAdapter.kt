/*
 * Shows the response's card list as rows, followed by at most one trailing row: either the
 * add-card button or the asterisk/tooltip row. setResponse swaps in the data and rebinds
 * everything. getItemCount, getItemViewType and onBindViewHolder all read that one response, so
 * the row at position cards.size is the button whenever a button exists, and the asterisk row only
 * when it does not. Each holder forwards taps to the CardActionListener. Card rows with a non-zero
 * status and the asterisk row log an analytics event on every bind, including rebinds.
 */
package com.raltevo.android.vhbuildertools.mymax

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.bindings.FamilyAddCardButtonBinding
import com.raltevo.android.vhbuildertools.bindings.RowFamilyAsteriskBinding
import com.raltevo.android.vhbuildertools.bindings.RowFamilyCardBinding
import com.raltevo.android.vhbuildertools.util.AppUtils
import com.renletix.leumicard.R
import com.elvevo.app.models.response.ClientButton
import com.elvevo.app.models.response.Interface648Response

class MyMaxCardsAdapter(
    val mListener: CardActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object Companion {
        /**
         * View-type codes returned by getItemViewType and dispatched on in onCreateViewHolder.
         */
        private const val CARD_ROW = 0
        private const val CARD_BUTTON = 1
        private const val CARD_ASTERISK = 2
    }

    /**
     * Stays null until setResponse is called. Until then getItemCount is 0, so nothing is bound.
     */
    private var response: Interface648Response? = null

    inner class CardViewHolder(
        private val binding: RowFamilyCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("Range")
        fun bind(data: Interface648Response.MyMaxCard) {
            binding.card = data
            binding.presenter = mListener
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such
            // as one missing the leading '#'.
            binding.colorCircle.setColor(Color.parseColor(data.iconColor))
            binding.executePendingBindings()

            // This event fires every time the row is bound, so scrolling back or calling
            // setResponse logs it again.
            if (data.status != 0) {
                // Analytics...
                EventTracker.getInstance().logEvent(
                    AppUtils.getResourceString(R.string.my_max_screen_category_my_max),
                    AppUtils.getResourceString(R.string.my_max_screen_action_cards_management_screen),
                    AppUtils.getResourceString(R.string.my_max_screen_label_inactive_card_show)
                )
            }
        }
    }

    inner class CardButtonViewHolder(
        private val binding: FamilyAddCardButtonBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("Range")
        fun bind(data: ClientButton) {
            binding.clientButton = data
            binding.rootLayout.setOnClickListener {
                // actionParams must be numeric text: toIntOrNull returns null otherwise, and the
                // !! throws when the row is tapped.
                mListener.onActionSelected(
                    data.actionParams.toIntOrNull()!!
                )
            }
            binding.executePendingBindings()
        }
    }

    inner class TooltipViewHolder(private val binding: RowFamilyAsteriskBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("Range")
        fun bind(data:Interface648Response.AsteriskAndTooltip) {
            binding.asteriskItem =data
            binding.tooltipIcon.setOnClickListener {
                // The tapped icon view is passed along with the text, so the host can position the
                // tooltip next to it.
                mListener.onTooltipRequested(
                    it, data.tooltipText
                )
            }
            binding.executePendingBindings()

            // Analytics...
            EventTracker.getInstance().logEvent(
                AppUtils.getResourceString(R.string.my_max_screen_category_my_max),
                AppUtils.getResourceString(R.string.my_max_screen_action_cards_management_screen),
                AppUtils.getResourceString(R.string.my_max_screen_label_notification_5_cards_appears)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CardViewHolder -> {
                // Card rows occupy positions 0 through size-1, so the position indexes the list
                // directly.
                holder.bind(response?.dO?.screen?.cards!![position])
            }
            is CardButtonViewHolder -> {
                // This holder exists only when getItemViewType saw a non-null button, which is
                // what makes the !! hold.
                holder.bind(response?.dO?.screen?.button!!)
            }
            is TooltipViewHolder -> {
                // This holder is used only when no button exists and the asterisk data is
                // non-null.
                holder.bind(response?.dO?.screen?.asteriskAndTooltip!!)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CARD_BUTTON -> {
                val binding = FamilyAddCardButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CardButtonViewHolder(binding)
            }
            CARD_ASTERISK -> {
                val binding = RowFamilyAsteriskBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TooltipViewHolder(binding)
            }
            CARD_ROW -> {
                val binding = RowFamilyCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CardViewHolder(binding)
            }
            else -> {
                // Any unknown view type falls back to a plain card row.
                val binding = RowFamilyCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                CardViewHolder(binding)
            }
        }
    }

    fun setResponse(data: Interface648Response) {
        this.response = data
        // Every row is rebound, so the bind-time analytics events fire again for all visible rows.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One more than the card count when a trailing row exists: 3 cards give 4 rows, with the
        // last at position 3. With no cards list the adapter is empty.
        val screen = response?.dO?.screen
        val trailing = if (screen?.button != null || screen?.asteriskAndTooltip != null) 1 else 0
        return screen?.cards?.size?.plus(trailing) ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // This method only runs for positions below getItemCount, which is non-zero only when
        // cards is non-null.
        val cards = response?.dO?.screen?.cards!!
        // Trace: with 3 cards and both a button and an asterisk, position 3 returns CARD_BUTTON.
        // The asterisk row is then never shown.
        if (position == cards.size) {
            if (response?.dO?.screen?.button != null) {
                return CARD_BUTTON
            }
        }

        if (position == cards.size) {
            if (response?.dO?.screen?.asteriskAndTooltip != null) {
                return CARD_ASTERISK
            }
        }
        // Positions 0 through cards.size-1 always land here.
        return CARD_ROW
    }
}
