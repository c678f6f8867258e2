package com.raltevo.android.vhbuildertools.flow

import com.raltevo.android.vhbuildertools.threadcontext.ThreadContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs a block in another coroutine context without dispatching: the block starts on the current
 * thread, with the new context's thread state installed for as long as it runs there.
 */
internal object ContextSwitching {
    suspend fun <T, V> runInContext(
        newContext: CoroutineContext,
        value: V,
        countOrElement: Any,
        block: suspend (V) -> T
    ): T = suspendCoroutineUninterceptedOrReturn { uCont ->
        val oldStates = ThreadContext.update(newContext, countOrElement)
        try {
            block.startCoroutineUninterceptedOrReturn(value, DelegatingContinuation(uCont, newContext))
        } finally {
            ThreadContext.restore(newContext, oldStates)
        }
    }
}
