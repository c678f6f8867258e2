/*
 * Callback reporting that something expanded or collapsed, optionally with a type.
 */
package com.raltevo.android.vhbuildertools.expand

interface ExpandCallback {

    fun onExpandChangedForType(isExpand: Boolean, type: Int)

    fun onExpandChanged(isExpand: Boolean)
}
