package com.raltevo.android.vhbuildertools.sink

import com.raltevo.android.vhbuildertools.zh.P
import com.raltevo.android.vhbuildertools.zh.c
import com.raltevo.android.vhbuildertools.zh.k
import java.io.IOException

/**
 * A [k] which reports exceptions thrown while interacting
 * with the underlying [P] to a handler, and disregards all future
 * operations on the sink.
 *
 * @param delegate    the delegate sink.
 * @param onException the callable delegate to invoke when an exception occurs.
 */
open class ErrorReportingSink(delegate: P, private val onException: (IOException) -> Unit) :
    k(delegate) {
    /**
     * Never reset, so onException runs at most once per instance.
     */
    private var failed = false

    override fun U(source: c, byteCount: Long) {
        // After a failure the delegate is bypassed and the write returns without throwing.
        if (failed) {
            source.c(byteCount)
            return
        }
        try {
            super.U(source, byteCount)
        } catch (e: IOException) {
            // Set before the handler runs, so re-entrant calls already see the failure.
            failed = true
            onException(e)
        }
    }

    override fun close() {
        // After a failure the delegate is not closed.
        if (failed) return
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun flush() {
        if (failed) return
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }
}
