package com.raltevo.android.vhbuildertools.context

import android.content.Context

/**
 * Listener for context
 *
 */
interface ContextListener {

    /**
     * Invoked when context was obtained
     *
     * @param context obtained context
     */
    fun onContextReady(context: Context)
}
