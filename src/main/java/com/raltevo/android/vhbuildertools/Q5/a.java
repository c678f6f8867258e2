package com.raltevo.android.vhbuildertools.Q5;

/**
 * The build's generated flags (what the Android build tools write as BuildConfig). {@code a} turns
 * on full trace logging; it is off in this build.
 */
public final class a {

    public static final Boolean a = Boolean.FALSE;

    private a() {
    }
}
