package com.raltevo.android.vhbuildertools.diff

import androidx.recyclerview.widget.DiffUtil
import com.elvevo.app.models.response.Interface614Response

/**
 * Diff of the travel lobby panels: a panel is known by its id, which is also its row type.
 */
class PanelsDiffCallback : DiffUtil.ItemCallback<Interface614Response.Panels>() {

    override fun areItemsTheSame(oldItem: Interface614Response.Panels, newItem: Interface614Response.Panels): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Interface614Response.Panels, newItem: Interface614Response.Panels): Boolean {
        return oldItem == newItem
    }
}
