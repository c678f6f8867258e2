/*
 * An unchecked exception that carries only a message, passed on to RuntimeException.
 */
package com.raltevo.android.vhbuildertools.n3;

public final class TracerException extends RuntimeException {
    public TracerException(final String message) {
        super(message);
    }
}
