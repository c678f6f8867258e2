package com.raltevo.android.vhbuildertools.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The thread-local state a coroutine context carries: its [ThreadContextElement]s, installed on the
 * running thread while a block runs in that context and restored afterwards.
 */
object ThreadContext {
    /**
     * How many thread-context elements the context holds; 0 means switching into it touches no
     * thread state.
     */
    fun stateOf(context: CoroutineContext): Any =
        context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }

    /**
     * Installs every thread-context element of the context on the current thread and returns the
     * states they replaced, in element order.
     */
    @Suppress("UNCHECKED_CAST")
    fun update(context: CoroutineContext, countOrElement: Any): List<Pair<ThreadContextElement<Any?>, Any?>> {
        if (countOrElement == 0) return emptyList()
        return context.fold(ArrayList<Pair<ThreadContextElement<Any?>, Any?>>()) { states, element ->
            if (element is ThreadContextElement<*>) {
                val contextElement = element as ThreadContextElement<Any?>
                states.add(contextElement to contextElement.updateThreadContext(context))
            }
            states
        }
    }

    /**
     * Puts back the states [update] returned, last installed first.
     */
    fun restore(context: CoroutineContext, oldStates: List<Pair<ThreadContextElement<Any?>, Any?>>) {
        for ((element, oldState) in oldStates.asReversed()) {
            element.restoreThreadContext(context, oldState)
        }
    }
}
