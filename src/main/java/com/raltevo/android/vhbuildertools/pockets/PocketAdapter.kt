/*
 * Shows one card per pocket panel in a RecyclerView, and inside a card one row per currency when
 * the panel has no summary. updateData stores the panels and the click listener and redraws every
 * item; until it runs, the list is empty. onCreateViewHolder records the context and sizes the
 * card by the panel count. onBindViewHolder fills the card, wires its clicks, and builds or clears
 * the currency rows. The mContext and binding fields are shared: create sets both, bind resets
 * binding, and the private helpers read only those fields.
 */
package com.raltevo.android.vhbuildertools.pockets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.TravelCurrencyPocketsSectionBinding
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.tooltip.TooltipHelper
import com.raltevo.android.vhbuildertools.pocket.CurrencyPocketItem
import com.raltevo.android.vhbuildertools.pocket.CurrencyPockets
import com.raltevo.android.vhbuildertools.util.ScreenPercent
import com.renletix.leumicard.R
import com.elvevo.app.models.response.Interface606Response
import com.elvevo.app.models.response.Interface623Response

class PocketAdapter : RecyclerView.Adapter<PocketAdapter.PocketViewHolder>() {

    /**
     * Null until updateData runs, so getItemCount returns 0 before that.
     */
    private var panels: List<Interface606Response.PocketPanel>? = null
    private lateinit var mContext: Context
    /**
     * Holds the binding most recently created or bound. addCurrencyPockets and applyItemWidth work
     * on this field, not on a parameter, so it must point at the right holder before they run.
     */
    private lateinit var binding: TravelCurrencyPocketsSectionBinding
    private var listener: PocketClickListener? = null

    class PocketViewHolder(val binding: TravelCurrencyPocketsSectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: Interface623Response.DO, listener: PocketClickListener) {
        panels = data.pocketPanels
        this.listener = listener
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return panels?.size ?: 0
    }

    override fun onBindViewHolder(holder: PocketViewHolder, position: Int) {
        val panel = panels?.get(position)
        // Points the shared field at this holder, so addCurrencyPockets below fills this card's
        // rows.
        binding = holder.binding

        panel?.let {
            binding.pocket = CurrencyPockets(panel)
            binding.balanceCard.setOnClickListener {
                listener?.onPocketClicked(panel)
            }
            binding.balanceIcon.setOnClickListener {
                TooltipHelper.showTooltip(it, panel.tooltip)
            }
            // Rows are built only when there is no summary and a per-currency list exists.
            // Otherwise the list is cleared, because a recycled holder may still carry rows from
            // an earlier panel.
            if (panel.moneyPocketsSummary == null && panel.moneyPocketForCurrencies != null) addCurrencyPockets(
                panel
            ) else binding.pocketsList.removeAllViews()
        }
    }

    /**
     * Clears the list first, so rebinding a recycled card does not stack rows twice. Each row is
     * inflated with no parent and gets its layout params at addView.
     */
    private fun addCurrencyPockets(pocket: Interface606Response.PocketPanel) {
        val linearLayout: ViewGroup = binding.pocketsList
        linearLayout.removeAllViews()

        // The only caller checks moneyPocketForCurrencies for null before calling this.
        pocket.moneyPocketForCurrencies!!.forEach {
            val view: View =
                LayoutInflater.from(mContext).inflate(R.layout.currency_pocket_item, null)
            val currencyPocketItem = CurrencyPocketItem(it)
            val currencyPocket = CurrencyPockets(pocket)

            view.findViewById<AppCompatTextView>(R.id.pocket_not_active_text).apply {
                text = currencyPocketItem.pocketNotActiveText
                visibility =
                    if (currencyPocketItem.pocketNotActiveText.isEmpty()) View.GONE else View.VISIBLE
            }



            view.findViewById<AppCompatTextView>(R.id.pocket_text).apply {
                text = currencyPocketItem.pocketTitle

                // Text is 16 when the panel holds several pockets, or when some but not all are
                // inactive. A single active pocket gets 24.
                textSize =
                    if (currencyPocket.isMultiPockets || (currencyPocket.isSomeNotActive && !currencyPocket.isAllNotActive)) 16f else 24f

                // Grey for an item with status 1 unless the whole panel is inactive; black in
                // every other case.
                if (currencyPocketItem.status == 1 && !currencyPocket.isAllNotActive) setTextColor(
                     ContextCompat.getColor(this@PocketAdapter.mContext, R.color.battle_ship_Grey)
                )
                else setTextColor(
                    ContextCompat.getColor(this@PocketAdapter.mContext, R.color.black)
                )

                val parent = view.parent as? ViewGroup
                parent?.removeView(view)
                // The list is a RelativeLayout, which lays children with no rule on one spot: each
                // row goes below the one added before it.
                view.id = View.generateViewId()
                val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The first row takes no rule and sits at the top.
                if (linearLayout.childCount > 0) params.addRule(RelativeLayout.BELOW, linearLayout.getChildAt(linearLayout.childCount - 1).id)
                linearLayout.addView(view, params)
            }
        }

    }

    /**
     * The card width is set here from the panel count at creation time; binding does not change
     * it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PocketViewHolder {
        mContext = parent.context
        binding = TravelCurrencyPocketsSectionBinding.inflate(
            LayoutInflater.from(mContext),
            parent,
            false
        )
        val panelList = panels
        if (panelList != null) applyItemWidth(binding.root, panelList.size)
        return PocketViewHolder(binding)
    }

    /**
     * Every card gets the rounded background on balanceContainer. The middle section gets it as
     * well whenever the count is not 1.
     */
    private fun applyItemWidth(root: View, size: Int) {

        binding.balanceContainer.setBackgroundResource(R.drawable.rounded_background_item)
        if (size == 1) {
            val layoutParams = root.layoutParams
            // -1 is MATCH_PARENT, so a lone card spans the full width.
            layoutParams.width = -1
        } else {
            if (size == 2) {
                // Half the screen width minus 28dp
                val layoutParams = root.layoutParams
                // On a 1080-pixel-wide screen at density 3 this is 540 - 84 = 456 pixels, taken
                // from the system display metrics.
                layoutParams.width = Resources.getSystem().displayMetrics.widthPixels / 2 -
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        28f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                root.layoutParams = layoutParams
            }
            if (size > 2) {
                val layoutParams = root.layoutParams
                layoutParams.width = ScreenPercent.widthPercent(40.0)
                root.layoutParams = layoutParams
            }
            binding.middleSection.setBackgroundResource(R.drawable.rounded_background_item)
        }
    }

}
