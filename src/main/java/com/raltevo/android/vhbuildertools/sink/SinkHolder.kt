package com.raltevo.android.vhbuildertools.sink

import okio.Sink

/**
 * Pairs one sink with a cancel operation that implementers define.
 */
interface SinkHolder {
    /**
     * Gets the sink held by this object.
     */
    val sink: Sink

    fun cancel()
}
