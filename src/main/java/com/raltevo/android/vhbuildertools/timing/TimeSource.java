/*
 * A millisecond clock hidden behind one method, so callers can take the current time from any
 * source.
 */
package com.raltevo.android.vhbuildertools.timing;

public interface TimeSource {
    long currentTimeMillis();
}
