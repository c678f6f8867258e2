/*
 * Holds one fixed integer resource identifier as a compile-time constant.
 */
package com.raltevo.android.vhbuildertools.ids;

public final class ResourceIds {
      public static final int resourceId = 0x7f0a12b1;
}
