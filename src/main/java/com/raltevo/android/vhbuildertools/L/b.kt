package com.raltevo.android.vhbuildertools.L

import android.content.res.Configuration
import com.raltevo.android.vhbuildertools.Y.a

/**
 * Both methods take the same listener type, carrying Configuration values.
 */
interface b {
    fun a0(listener: a<Configuration>)
    fun l1(listener: a<Configuration>)
}
