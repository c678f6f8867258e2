/*
 * Holds two fixed integer resource ids as compile-time constants that callers read directly.
 */
package com.raltevo.android.vhbuildertools.resources;

public final class IconResources {
    public static final int iconResId = 2131231496;
    public static final int titleResId = 2131231682;
}
