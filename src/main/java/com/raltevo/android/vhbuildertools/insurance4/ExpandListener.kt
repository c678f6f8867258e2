/*
 * Callback reporting that something expanded or collapsed, with an integer type.
 */
package com.raltevo.android.vhbuildertools.insurance4

interface ExpandListener {
    fun onExpandChanged(isExpand: Boolean, type: Int)
}
