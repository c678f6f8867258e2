package com.raltevo.android.vhbuildertools.signin;

/**
 * The sign-in options a client's settings carry. DEFAULT is what ClientSettings uses when none is
 * given: no sign-in beyond the client's own scopes.
 */
public final class SignInOptions {
    public static final SignInOptions DEFAULT = new SignInOptions();

    private SignInOptions() {
    }
}
