/*
 * Defines the printing operations Logger forwards to; tag returns a LogConfig for adjusting
 * output.
 */
package com.raltevo.android.vhbuildertools.logging;

public interface LogPrinter {
    void info(String message, Object... args);

    void error(Throwable throwable, String message, Object... args);

    void debug(String message, Object... args);

    LogConfig tag(String tag);

    void clearTag(String tag);
}
