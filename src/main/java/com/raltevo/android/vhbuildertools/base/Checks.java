package com.raltevo.android.vhbuildertools.base;

/**
 * Argument checks for the app's helpers (MathUtils.clamp): a failed check throws
 * IllegalArgumentException with the message template filled in by String.format (%s).
 */
public final class Checks {

    private Checks() {
    }

    public static void checkArgument(boolean expression, String messageTemplate, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(String.format(messageTemplate, args));
        }
    }
}
