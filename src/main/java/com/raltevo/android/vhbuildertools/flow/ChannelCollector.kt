package com.raltevo.android.vhbuildertools.flow

import com.raltevo.android.vhbuildertools.collector.FlowCollector
import com.raltevo.android.vhbuildertools.channel.SendChannel

internal class ChannelCollector<T>(
    private val channel: SendChannel<T>
) : FlowCollector<T> {
    /**
     * Suspends for as long as the channel's send suspends, so values reach the channel in emit
     * order.
     */
    override suspend fun emit(value: T) {
        channel.send(value)
    }
}
