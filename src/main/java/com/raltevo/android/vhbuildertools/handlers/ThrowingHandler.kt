package com.raltevo.android.vhbuildertools.handlers

import com.raltevo.android.vhbuildertools.errors.ErrorHandler
import com.raltevo.android.vhbuildertools.errors.Failure

/**
 * Asynchronous error handler that throws an exception.
 */
public class ThrowingHandler<T> : ErrorHandler<T> {
    
    public override suspend fun handle(ex: Failure): T {
        // Rethrows the received Failure unchanged, so callers see the original exception.
        throw ex
    }
}
