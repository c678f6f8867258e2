/*
 * Holds one constant, DISABLED, a boxed Boolean fixed at false.
 */
package com.raltevo.android.vhbuildertools.settings;

public final class DefaultFlags {

    public static final Boolean DISABLED = false;
}
