package com.raltevo.android.vhbuildertools.sink

import com.raltevo.android.vhbuildertools.zh.P

/**
 * Pairs one sink with a cancel operation that implementers define.
 */
interface SinkHolder {
    /**
     * Gets the sink held by this object.
     */
    val sink: P

    fun cancel()
}
