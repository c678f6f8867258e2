/*
 * Holds one fixed integer image resource id as a compile-time constant.
 */
package com.raltevo.android.vhbuildertools.resources;

public final class ImageResources {
    public static final int imageResId = 2131296259;
}
