/*
 * Cuts a long stack trace to exactly limit frames by keeping its first and last frames and
 * dropping the middle.
 */
package com.raltevo.android.vhbuildertools.stacktrace;

public class HeadTailStackTraceTrimmer implements StackTraceTrimmer {

    private final int limit;

    public HeadTailStackTraceTrimmer(final int limit) {
        this.limit = limit;
    }

    @Override
    public StackTraceElement[] trim(final StackTraceElement[] originalStackTrace) {
        if (originalStackTrace.length <= limit) {
            return originalStackTrace;
        }

        // An odd limit gives the extra frame to the head: limit 5 keeps the first 3 and the last 2
        // frames.
        final int tail = limit / 2;
        final int head = limit - tail;
        final StackTraceElement[] trimmedStackTrace = new StackTraceElement[limit];

        System.arraycopy(originalStackTrace, 0, trimmedStackTrace, 0, head);
        System.arraycopy(
            originalStackTrace,
            originalStackTrace.length - tail,
            trimmedStackTrace,
            head,
            tail);

        return trimmedStackTrace;
    }
}
