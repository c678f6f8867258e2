package com.raltevo.android.vhbuildertools.handlers

import com.raltevo.android.vhbuildertools.errors.ErrorHandler
import com.raltevo.android.vhbuildertools.errors.Failure

/**
 * Asynchronous error handler that provides transformation of the thrown [Failure] into [T].
 */
public class ProducerHandler<T>(
    private val produceNewData: (Failure) -> T,
) : ErrorHandler<T> {
    
    /**
     * The producer's result replaces the failure; anything the producer throws reaches the caller.
     */
    public override suspend fun handle(ex: Failure): T = produceNewData(ex)
}
