package com.raltevo.android.vhbuildertools.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineScope] that cancels its [coroutineContext] when closed.
 */
class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {

    /**
     * Cancelling the context cancels its job and every coroutine launched in this scope.
     */
    override fun close() {
        coroutineContext.cancel()
    }
}
