/*
 * Exposes static logging calls that all forward to one DefaultLogPrinter created when the class
 * initializes. The private constructor keeps it from being instantiated.
 */
package com.raltevo.android.vhbuildertools.logging;

public final class Logger {

    private static final LogPrinter printer;

    static {
        printer = new DefaultLogPrinter();
    }


    private Logger() {
    }

    public static void info(String message, Object... args) {
        printer.info(message, args);
    }

    /**
     * Passes null as the throwable since this overload takes none.
     */
    public static void error(String message, Object... args) {
        printer.error(null, message, args);
    }

    public static void debug(String message, Object... args) {
        printer.debug(message, args);
    }

    public static LogConfig tag(String tag) {
        return printer.tag(tag);
    }

    public static void clearTag(String tag) {
        printer.clearTag(tag);
    }

}
