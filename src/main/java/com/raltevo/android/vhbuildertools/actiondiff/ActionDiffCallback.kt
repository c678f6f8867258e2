package com.raltevo.android.vhbuildertools.actiondiff

import androidx.recyclerview.widget.DiffUtil
import com.elvevo.app.models.response.Interface300Response

/**
 * Diff of the home page's product actions: an action is known by its action type, which is also its
 * row type.
 */
class ActionDiffCallback : DiffUtil.ItemCallback<Interface300Response.Action>() {

    override fun areItemsTheSame(oldItem: Interface300Response.Action, newItem: Interface300Response.Action): Boolean {
        return oldItem.actionType == newItem.actionType
    }

    override fun areContentsTheSame(oldItem: Interface300Response.Action, newItem: Interface300Response.Action): Boolean {
        return oldItem == newItem
    }
}
