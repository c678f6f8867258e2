/*
 * Shrinks a stack trace by keeping at most limit consecutive copies of a repeating run of frames,
 * as deep recursion produces. trim delegates to collapseCycles, which uses isRepeatingRun to
 * confirm each cycle.
 */
package com.raltevo.android.vhbuildertools.stacktrace;

import java.util.HashMap;
import java.util.Map;

public class CycleStackTraceTrimmer implements StackTraceTrimmer {

    private final int limit;

    public CycleStackTraceTrimmer(final int limit) {
        this.limit = limit;
    }

    @Override
    public StackTraceElement[] trim(final StackTraceElement[] originalStackTrace) {
        final StackTraceElement[] collapsedStackTrace = collapseCycles(originalStackTrace, limit);
        // The collapsed copy is used only when it dropped frames; otherwise the caller gets the
        // original array back.
        return (collapsedStackTrace.length < originalStackTrace.length) ?
            collapsedStackTrace : originalStackTrace;
    }

    /**
     * True when the run stackTrace[startIndex, endIndex) repeats immediately at endIndex; a repeat
     * that would run past the end of the array counts as no repeat.
     */
    private static boolean isRepeatingRun(
        StackTraceElement[] stackTrace,
        final int startIndex,
        final int endIndex) {
        final int distance = endIndex - startIndex;
        if (endIndex + distance > stackTrace.length) {
            return false;
        }
        for (int i = 0; i < distance; i++) {
            if (!stackTrace[startIndex + i].equals(stackTrace[endIndex + i])) {
                return false;
            }
        }
        return true;
    }

    private static StackTraceElement[] collapseCycles(
        final StackTraceElement[] stackTrace,
        final int limit) {
        // Maps each frame to the index where it was last seen, so a frame seen again points back
        // to where a possible cycle began.
        final Map<StackTraceElement, Integer> elementToLastIndexMap = new HashMap<>();
        final StackTraceElement[] newStackTrace = new StackTraceElement[stackTrace.length];
        int newStackTraceIndex = 0;
        int repeatCount = 1;
        int i = 0;
        while (i < stackTrace.length) {
            final StackTraceElement element = stackTrace[i];
            final Integer lastIndex = elementToLastIndexMap.get(element);

            if (lastIndex != null && isRepeatingRun(stackTrace, lastIndex, i)) {
                /*
                 * Cycle detected; if it has been repeated less than `limit` times, then add it;
                 * otherwise, skip it.
                 */
                final int cycleLength = (i - lastIndex);
                // With limit 2 on A B A B A B C, the first A B is copied as new frames. The A at
                // index 2 starts a repeat that is copied, raising the count to 2. The A at index 4
                // starts a third copy that is skipped, and C resets the count, giving A B A B C.
                if (repeatCount < limit) {
                    System.arraycopy(stackTrace, i, newStackTrace, newStackTraceIndex, cycleLength);
                    newStackTraceIndex += cycleLength;
                    repeatCount++;
                }
                elementToLastIndexMap.put(element, i);
                // Jumps over the whole repeated run, whether it was copied or skipped.
                i += cycleLength;
            } else {
                newStackTrace[newStackTraceIndex++] = stackTrace[i];
                repeatCount = 1;
                elementToLastIndexMap.put(element, i++);
            }
        }

        // newStackTrace is sized for the case where nothing collapses, so only its filled prefix
        // is returned.
        final StackTraceElement[] trimmedStackTrace = new StackTraceElement[newStackTraceIndex];
        System.arraycopy(newStackTrace, 0, trimmedStackTrace, 0, newStackTraceIndex);

        return trimmedStackTrace;
    }
}
