/*
 * Shows sales panels in a RecyclerView, one SalesItemBinding row per PanelData, and passes taps to
 * the caller's lambda. setPanels fills the single backing list. Each bind reads the texts and
 * colors of its panel by position.
 */
package com.raltevo.android.vhbuildertools.dialogs

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.SalesItemBinding
import com.elvevo.app.models.response.Interface562Response.DO.Pnl.PanelData

/**
 * The sales-zone panels in the transactions list (perut_hiyuvim_sales_item each): title,
 * subtitle and action text in the panel's colors. A tap hands the panel to onPanelClick.
 */
class SalesPanelsAdapter(private val onPanelClick: (PanelData) -> Unit) : RecyclerView.Adapter<SalesPanelsAdapter.PanelHolder>() {

    private val panels = mutableListOf<PanelData>()

    /** Replaces the shown panels. */
    fun setPanels(data: List<PanelData>?) {
        // Clearing first means a null list empties the adapter rather than keeping the old panels.
        // notifyDataSetChanged then rebinds every row.
        panels.clear()
        data?.let { panels.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PanelHolder =
        PanelHolder(SalesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PanelHolder, position: Int) = holder.bind(panels[position])

    override fun getItemCount(): Int = panels.size

    inner class PanelHolder(private val binding: SalesItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(panel: PanelData) {
            binding.titleView.text = panel.tt
            binding.subtitleText.text = panel.sTt
            binding.amountText.text = panel.aTxt
            parseColor(panel.bColor)?.let { binding.rootLayout.setBackgroundColor(it) }
            parseColor(panel.txtColor)?.let {
                binding.titleView.setTextColor(it)
                binding.subtitleText.setTextColor(it)
                binding.amountText.setTextColor(it)
            }
            // The listener is set again on each bind, so a recycled row reports the panel it now
            // shows.
            binding.root.setOnClickListener { onPanelClick(panel) }
        }

        /**
         * Empty strings, and values Color.parseColor rejects such as "red2", give null and leave
         * that color unset. "#FF0000" gives opaque red.
         */
        private fun parseColor(value: String): Int? =
            if (value.isEmpty()) null else runCatching { Color.parseColor(value) }.getOrNull()
    }
}
