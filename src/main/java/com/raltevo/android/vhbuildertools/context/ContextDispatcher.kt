package com.raltevo.android.vhbuildertools.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Dispatcher that allows to send given context to the set of listeners
 *
 */
class ContextDispatcher {

    /**
     * Copy-on-write set: a listener added while setContext is iterating is not seen by that pass,
     * and adding the same listener twice keeps a single entry.
     */
    private val listeners: MutableSet<ContextListener> = CopyOnWriteArraySet()

    @Volatile
    private var context: Context? = null

    /**
     * Adds the given listener.
     * In case context was already retrieved, invokes event
     *
     * @param listener listener to register
     */
    fun addListener(listener: ContextListener) {
        // A late listener gets the stored context at once, before joining the set.
        context?.let(listener::onContextReady)
        listeners.add(listener)
    }

    /**
     * clear retrieved context
     *
     */
    fun clearContext() {
        context = null
    }

    /**
     * set Context and notify all registered listeners
     *
     * @param context context to dispatch
     */
    fun setContext(context: Context) {
        this.context = context

        listeners.forEach { it.onContextReady(context) }
    }
}
