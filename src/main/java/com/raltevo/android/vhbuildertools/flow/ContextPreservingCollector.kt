/*
 * Wraps a downstream collector so that each emitted value is handed to
 * ContextSwitching.runInContext together with a fixed emit context.
 */
package com.raltevo.android.vhbuildertools.flow

import kotlinx.coroutines.flow.FlowCollector
import com.raltevo.android.vhbuildertools.threadcontext.ThreadContext
import kotlin.coroutines.CoroutineContext

internal class ContextPreservingCollector<T>(
    downstream: FlowCollector<T>,
    private val emitContext: CoroutineContext
) : FlowCollector<T> {
    /**
     * Computed once from emitContext when the collector is built, then reused for every emit.
     */
    private val contextState = ThreadContext.stateOf(emitContext)
    private val collectBlock: suspend (T) -> Unit = { downstream.emit(it) }

    // Forwards the value to the downstream collector inside the emit context.
    override suspend fun emit(value: T) {
        ContextSwitching.runInContext(emitContext, value, contextState, collectBlock)
    }
}
