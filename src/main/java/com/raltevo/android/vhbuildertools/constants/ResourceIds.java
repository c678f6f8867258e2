/*
 * Holds a single fixed integer resource id constant for shared use.
 */
package com.raltevo.android.vhbuildertools.constants;

public final class ResourceIds {
    // raw resource id
    public static final int RESOURCE_ID = 2131231161;
}
