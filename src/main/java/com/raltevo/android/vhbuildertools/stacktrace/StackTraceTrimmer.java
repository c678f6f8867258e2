/*
 * Contract for shortening a stack trace; implementations may return the input array itself.
 */
package com.raltevo.android.vhbuildertools.stacktrace;

public interface StackTraceTrimmer {

    StackTraceElement[] trim(StackTraceElement[] originalStackTrace);
}
