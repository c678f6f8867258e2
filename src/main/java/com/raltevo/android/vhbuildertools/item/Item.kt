package com.raltevo.android.vhbuildertools.item

/**
 * One element of a list value; list values render by joining the rendered text of their items.
 */
interface Item {
    fun render(): String
}
