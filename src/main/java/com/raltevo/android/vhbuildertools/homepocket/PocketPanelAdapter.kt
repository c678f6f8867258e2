/*
 * Shows one money-pocket row in a RecyclerView for each entry in the currencies list inside a
 * response's pocket panel. Until updateData is called the list is empty; after that, each call
 * replaces the whole response and redraws every row. Each bound row gets a view model built from
 * its own entry and a listener built from the pocket panel that all rows share.
 */
package com.raltevo.android.vhbuildertools.homepocket

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.G9.PocketItemData
import com.raltevo.android.vhbuildertools.G9.PocketPanelData
import com.raltevo.android.vhbuildertools.bindings.MoneyPocketItemBinding
import com.elvevo.app.models.response.Interface606Response

class PocketPanelAdapter : RecyclerView.Adapter<PocketPanelAdapter.PocketViewHolder>() {

    /**
     * Null until updateData runs, which makes getItemCount return 0.
     */
    private var panelData: Interface606Response.DO? = null
    private lateinit var context: Context
    /**
     * Holds only the most recently inflated row binding; onBindViewHolder uses the holder's own
     * binding instead.
     */
    private lateinit var binding: MoneyPocketItemBinding

    class PocketViewHolder(
        val binding: MoneyPocketItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: Interface606Response.DO) {
        this.panelData = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PocketViewHolder {
        context = parent.context
        binding = MoneyPocketItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return PocketViewHolder(binding)
    }

    /**
     * Any null link in the chain gives 0 rows, e.g. a response whose pocketPanel is null.
     */
    override fun getItemCount() = panelData?.pocketPanel?.moneyPocketForCurrencies?.size ?: 0

    override fun onBindViewHolder(holder: PocketViewHolder, position: Int) {
        val binding = holder.binding
        // A null entry skips this step, so a reused row keeps the viewModel it had before.
        panelData?.pocketPanel?.moneyPocketForCurrencies?.get(position)?.let {
            binding.viewModel = PocketItemData(it)
        }

        // Every row gets a listener built from the same pocketPanel, not from its own entry.
        panelData?.pocketPanel?.let {
            binding.listener = PocketPanelData(it)
        }
    }
}
