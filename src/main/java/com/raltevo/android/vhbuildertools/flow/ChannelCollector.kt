/*
 * Each emitted value goes to the wrapped channel through send, suspending until the channel
 * accepts it.
 */
package com.raltevo.android.vhbuildertools.flow

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

internal class ChannelCollector<T>(
    private val channel: SendChannel<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        channel.send(value)
    }
}
