/*
 * Declares two methods, each taking a Configuration listener.
 */
package com.raltevo.android.vhbuildertools.L

import android.content.res.Configuration
import androidx.core.util.Consumer

interface b {
    fun a0(listener: Consumer<Configuration>)
    fun l1(listener: Consumer<Configuration>)
}
