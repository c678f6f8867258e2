/*
 * Captures a throwable and its whole cause chain as plain data, passing each stack trace through a
 * trimmer.
 */
package com.raltevo.android.vhbuildertools.stacktrace;

import java.util.Stack;

public class ThrowableInfo {
    public final String message;
    public final String className;
    public final StackTraceElement[] stackTrace;
    public final ThrowableInfo cause;

    private ThrowableInfo(
        final String message,
        final String className,
        final StackTraceElement[] stackTrace,
        final ThrowableInfo cause) {
        this.message = message;
        this.className = className;
        this.stackTrace = stackTrace;
        this.cause = cause;
    }

    public static ThrowableInfo fromThrowable(
        final Throwable throwable,
        final StackTraceTrimmer trimmer) {
        // The chain is stacked first so it can be built from the deepest cause outward, letting
        // each new ThrowableInfo take the one already built as its cause; for A caused by B, B is
        // built first and A links to it. A null throwable yields null.
        Stack<Throwable> throwableStack = new Stack<>();
        ThrowableInfo currentThrowableInfo = null;

        for (Throwable t = throwable; t != null; t = t.getCause()) {
            throwableStack.push(t);
        }

        while (!throwableStack.isEmpty()) {
            final Throwable t = throwableStack.pop();

            currentThrowableInfo = new ThrowableInfo(
                t.getLocalizedMessage(),
                t.getClass().getName(),
                trimmer.trim(t.getStackTrace()),
                currentThrowableInfo);
        }

        return currentThrowableInfo;
    }
}
