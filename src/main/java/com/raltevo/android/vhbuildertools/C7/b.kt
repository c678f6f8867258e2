package com.raltevo.android.vhbuildertools.C7

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.EcoBillJoinPanelBinding
import com.elvevo.app.models.response.Interface609Response.DO.EcoBillJoinMainScreen.EcoBillPanel

/**
 * The eco bill join screen's panels, one card each. A panel's link text is shown only when the
 * panel has a link; clicking it calls [onMoreDetails].
 */
class b(
    private val panels: List<EcoBillPanel>,
    private val onMoreDetails: () -> Unit
) : RecyclerView.Adapter<b.PanelViewHolder>() {

    inner class PanelViewHolder(private val binding: EcoBillJoinPanelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(panel: EcoBillPanel) {
            // UNKNOWN icons have no drawable; the image keeps what the layout gave it.
            panel.icon.iconDrawable?.let { binding.icon.setImageResource(it) }
            binding.titleText.text = panel.panelTitle
            binding.messageText.text = panel.panelSubTitle
            val link = panel.panelLink
            if (link != null) {
                binding.actionText.visibility = View.VISIBLE
                binding.actionText.text = link.name
                binding.actionText.setOnClickListener { onMoreDetails() }
            } else {
                binding.actionText.visibility = View.GONE
                binding.actionText.setOnClickListener(null)
            }
        }
    }

    override fun getItemCount(): Int = panels.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PanelViewHolder {
        val binding = EcoBillJoinPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PanelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PanelViewHolder, position: Int) {
        holder.bind(panels[position])
    }
}
