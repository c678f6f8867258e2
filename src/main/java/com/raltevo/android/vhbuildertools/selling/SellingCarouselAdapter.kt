/*
 * Shows selling panels in a RecyclerView carousel and reports taps on them. updatePanels replaces
 * the backing list and redraws every row. onCreateViewHolder inflates each row and saves a copy of
 * its layout parameters as defaults. onBindViewHolder binds a panel and logs its impression once
 * per label. Each bind sets size, padding, line limits, margins, pattern image and tint from the
 * panel count, the position and the panel's colours.
 */
package com.raltevo.android.vhbuildertools.selling

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.sellings.SellingsCarouselViewModel
import com.raltevo.android.vhbuildertools.bindings.RowSellingCaruselNewBinding
import com.raltevo.android.vhbuildertools.analytics2.EventTracker
import com.raltevo.android.vhbuildertools.util.dpToPx
import com.renletix.leumicard.R
import com.elvevo.app.models.response.Interface382Response
import com.elvevo.app.models.response.Interface562Response
import com.elvevo.app.models.response.Interface562Response.DO.Pnl.PanelData

class SellingCarouselAdapter(
    private val listener: SellingCarouselListener
) : RecyclerView.Adapter<SellingCarouselAdapter.PanelViewHolder>() {

    /**
     * Backing list read by getItemCount, binding and click handling; only updatePanels changes it.
     */
    private val panels = mutableListOf<PanelData>()

    interface SellingCarouselListener {
        fun onPanelClick(pnl: PanelData)
    }

    inner class PanelViewHolder(private val binding: RowSellingCaruselNewBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.panelContainer.setOnClickListener {
                // bindingAdapterPosition can be NO_POSITION or past the end while an update is
                // pending, so the checks below keep the index valid.
                val position = bindingAdapterPosition
                // Check if position is valid (not NO_POSITION)
                if (position != RecyclerView.NO_POSITION && position < panels.size) {
                    // Get the panel at this adapter position and trigger callback
                    listener.onPanelClick(panels[position])
                }
            }
        }

        /**
         * Only positions 0, 1 and 2 have a pattern; any later position leaves the icon as it was.
         */
        private fun setPatternImage(position: Int) {
            when (position) {
                0 -> binding.panelIcon.setImageResource(R.drawable.selling_pattern_1)
                1 -> binding.panelIcon.setImageResource(R.drawable.selling_pattern_2)
                2 -> binding.panelIcon.setImageResource(R.drawable.selling_pattern_3)
            }
        }

        /**
         * An empty list matches neither branch, but then nothing is bound. setPadding takes
         * pixels, so 18 and 12 are pixel values.
         */
        private fun applyTextLimits(root: View) {
            if (panels.size == 1) {
                // Single item: title max 2 lines, subtitle max 2 lines, padding 18/18
                binding.panelSubtitle.maxLines = 2
                binding.panelTitle.maxLines = 2
                binding.panelValue.setPadding(18, 0, 18, 0)
            } else if (panels.size > 1) {
                // Multiple items: title max 3 lines, subtitle max 3 lines, padding 12/12
                binding.panelSubtitle.maxLines = 3
                binding.panelTitle.maxLines = 3
                binding.panelValue.setPadding(12, 0, 12, 0)
            }
        }

        fun bind(panelData: PanelData, position: Int) {
            panelData.title = "\u200F" + panelData.title.trim().trimStart('\u200F').trim()

            binding.panelData = panelData
            // Applies the bound values right away, so the layout, image, padding and colour
            // changes below are made after them.
            binding.executePendingBindings()
            applyItemLayout(binding.root, position)

            setPatternImage(position)

            val root = binding.root
            applyTextLimits(root)

            // mutate() gives this row its own background drawable, so the tint does not spread to
            // other views sharing the resource; Color.parseColor throws on a string it cannot
            // parse.
            if (panelData.backgroundColor.isNotEmpty())
                androidx.core.graphics.drawable.DrawableCompat.wrap(
                    binding.panelContainer.background.mutate()
                ).setTint(Color.parseColor(panelData.backgroundColor))

            if (panelData.textColor.isNotEmpty()) {
                binding.panelSubtitle.setTextColor(Color.parseColor(panelData.textColor))
                binding.panelTitle.setTextColor(Color.parseColor(panelData.textColor))
            }

        }
    }

    private var context: Context? = null

    private var defaultItemParams: ViewGroup.MarginLayoutParams? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PanelViewHolder {
        context = parent.context
        val binding = RowSellingCaruselNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Copies the inflated root's params so the default width and margins survive the
        // setMargins calls made on the live params during binding; each new holder overwrites the
        // copy.
        defaultItemParams = ViewGroup.MarginLayoutParams(binding.root.layoutParams as ViewGroup.MarginLayoutParams)
        return PanelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PanelViewHolder, position: Int) {
        holder.bind(panels[position], position)
        // Needs at least two tags, and the second one must be an Interface382Response.Tags;
        // otherwise the index or the cast throws. Its label is the key in the shared cachedItems
        // collection, so a label is logged only the first time it is bound while that collection
        // holds it.
        if (!SellingsCarouselViewModel.cachedItems.contains((panels[position].tags[1] as Interface382Response.Tags).label)) {
            EventTracker.getInstance().logEventWithValue(
                (panels[position].tags[1] as Interface382Response.Tags).category,
                (panels[position].tags[1] as Interface382Response.Tags).action,
                (panels[position].tags[1] as Interface382Response.Tags).label,
                (panels[position].tags[1] as Interface382Response.Tags).value
            )
            SellingsCarouselViewModel.cachedItems.add((panels[position].tags[1] as Interface382Response.Tags).label)
        }
    }

    override fun getItemCount(): Int = panels.size

    @SuppressLint("NotifyDataSetChanged")
    fun updatePanels(panelSection: Interface562Response.DO.Pnl) {
        panels.clear()
        panels.addAll(panelSection.panels)
        notifyDataSetChanged()
    }

    private fun applyItemLayout(root: View?, position: Int) {
        root?.let { view ->
            val layoutParams = view.layoutParams

            // Check if there's only 1 panel
            if (panels.size == 1) {
                // One panel is 209dp tall, takes the inflated default width and gets 24dp on both
                // sides.
                layoutParams.height = 209.dpToPx()
                defaultItemParams?.let { layoutParams.width = it.width }
                (view.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                    24.dpToPx(),
                    0,
                    24.dpToPx(),
                    0
                )
            } else {
                // Several panels are a fixed 209dp by 216dp. With two panels, position 0 gets only
                // a 24dp right margin and position 1 only a 24dp left margin.
                layoutParams.height = 209.dpToPx()
                layoutParams.width = 216.dpToPx()
                (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // With three panels, position 0 gets only an end margin and position 2 only a
                    // start margin. Position 1 gets the layout's default margins.
                    if (position == 0) {
                        // First item → margin-end = 24.dpToPx()
                        setMargins(0, 0, 24.dpToPx(), 0)
                    } else if (position == panels.size - 1) {
                        // Last item → margin-start = 24.dpToPx()
                        setMargins(24.dpToPx(), 0, 0, 0)
                    } else {
                        // Middle rows restore the saved margins, because a recycled view may still
                        // hold an edge row's margins.
                        defaultItemParams?.let { setMargins(it.leftMargin, it.topMargin, it.rightMargin, it.bottomMargin) }
                    }
                }
            }
            view.layoutParams = layoutParams
        }
    }
}
