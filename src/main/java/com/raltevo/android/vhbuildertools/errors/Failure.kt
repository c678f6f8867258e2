package com.raltevo.android.vhbuildertools.errors

/**
 * A failed asynchronous operation, as the error handlers (vhb.handlers) receive it: an exception
 * with an optional message and cause.
 */
open class Failure(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
