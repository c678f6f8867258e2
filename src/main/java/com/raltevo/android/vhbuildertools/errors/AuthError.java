package com.raltevo.android.vhbuildertools.errors;

/**
 * Thrown when data that needs a signed-in session is asked for while there is none.
 */
public class AuthError extends Exception {

    public AuthError(String message) {
        super(message);
    }
}
