package com.raltevo.android.vhbuildertools.L

import com.raltevo.android.vhbuildertools.Y.a

/**
 * Both methods take the same listener type, carrying Int values.
 */
interface c {
    fun Z0(listener: a<Int>)
    fun k1(listener: a<Int>)
}
