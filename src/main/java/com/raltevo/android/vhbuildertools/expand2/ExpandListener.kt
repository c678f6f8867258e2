/*
 * Callback for an expand or collapse change of the item identified by id.
 */
package com.raltevo.android.vhbuildertools.expand2

interface ExpandListener {
    fun onExpandChanged(isExpand: Boolean, id: Int)
}
