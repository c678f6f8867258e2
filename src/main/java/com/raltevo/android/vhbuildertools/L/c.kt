/*
 * Declares two methods, each taking a listener of Int values.
 */
package com.raltevo.android.vhbuildertools.L

import androidx.core.util.Consumer

interface c {
    fun Z0(listener: Consumer<Int>)
    fun k1(listener: Consumer<Int>)
}
