/*
 * Holds one compile-time int constant, viewId, inlined wherever it is read.
 */
package com.raltevo.android.vhbuildertools.resources2;

public final class IdResources {
  public static final int viewId = 2131366215;
}
