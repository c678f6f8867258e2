package com.raltevo.android.vhbuildertools.sink

import okio.Buffer
import okio.ForwardingSink
import okio.Sink
import java.io.IOException

/**
 * A [k] which reports exceptions thrown while interacting
 * with the underlying [P] to a handler, and disregards all future
 * operations on the sink except closing the delegate.
 *
 * @param delegate    the delegate sink.
 * @param onException the callable delegate to invoke when an exception occurs.
 */
open class ErrorReportingSink(delegate: Sink, private val onException: (IOException) -> Unit) :
    ForwardingSink(delegate) {
    /**
     * Never reset, so onException runs at most once per instance.
     */
    private var failed = false

    override fun write(source: Buffer, byteCount: Long) {
        // After a failure the delegate is bypassed and the write returns without throwing.
        if (failed) {
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            // Set before the handler runs, so re-entrant calls already see the failure.
            failed = true
            onException(e)
        }
    }

    override fun close() {
        // After a failure the delegate is still closed, but errors are not reported again.
        try {
            super.close()
        } catch (e: IOException) {
            if (!failed) {
                failed = true
                onException(e)
            }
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
