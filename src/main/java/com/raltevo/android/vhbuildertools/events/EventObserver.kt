package com.raltevo.android.vhbuildertools.events

import androidx.lifecycle.Observer

/**
 * An Observer of one-shot events: every delivered value goes to accept.
 */
interface EventObserver<T> : Observer<T> {
    fun accept(t: T?)

    override fun onChanged(t: T) {
        accept(t)
    }
}
