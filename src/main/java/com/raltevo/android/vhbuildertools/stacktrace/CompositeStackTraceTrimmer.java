/*
 * Shortens a stack trace to at most limit frames by running the given trimmers in order and
 * stopping once one brings it within the limit. Any frames still over the limit are cut down to
 * head and tail frames by the fallback trimmer.
 */
package com.raltevo.android.vhbuildertools.stacktrace;

public class CompositeStackTraceTrimmer implements StackTraceTrimmer {

    private final int limit;
    private final HeadTailStackTraceTrimmer headTailTrimmer;
    private final StackTraceTrimmer[] trimmers;

    public CompositeStackTraceTrimmer(final int limit, final StackTraceTrimmer... trimmers) {
        this.limit = limit;
        this.trimmers = trimmers;
        this.headTailTrimmer = new HeadTailStackTraceTrimmer(limit);
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] originalStackTrace) {
        // Traces already within the limit come back as the same array, untouched.
        if (originalStackTrace.length <= limit) {
            return originalStackTrace;
        }
        StackTraceElement[] trimmedStackTrace = originalStackTrace;
        for (StackTraceTrimmer trimmer : trimmers) {
            if (trimmedStackTrace.length <= limit) {
                break;
            } else {
                trimmedStackTrace = trimmer.trim(trimmedStackTrace);
            }
        }

        if (trimmedStackTrace.length > limit) {
            // The head-and-tail fallback guarantees the limit even when no trimmer shortened
            // enough.
            trimmedStackTrace = headTailTrimmer.trim(trimmedStackTrace);
        }

        return trimmedStackTrace;
    }
}
