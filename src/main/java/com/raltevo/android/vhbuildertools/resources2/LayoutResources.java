/*
 * Holds one compile-time int constant, layoutId, inlined wherever it is read.
 */
package com.raltevo.android.vhbuildertools.resources2;

public final class LayoutResources {
  public static final int layoutId = 2131559221;
}
