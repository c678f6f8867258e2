package com.raltevo.android.vhbuildertools.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * A continuation that delegates to another continuation under its own context
 * and reports the delegate as its caller frame.
 */
internal class DelegatingContinuation<T>(
    private val delegate: Continuation<T>,
    override val context: CoroutineContext
) : Continuation<T>, CoroutineStackFrame {
    override fun resumeWith(result: Result<T>) {
        delegate.resumeWith(result)
    }

    /**
     * Points the stack walk at the delegate so traces carry on into it; null when the delegate is
     * not a stack frame.
     */
    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    /**
     * This wrapper adds no frame of its own to a stack trace.
     */
    override fun getStackTraceElement(): StackTraceElement? = null
}
