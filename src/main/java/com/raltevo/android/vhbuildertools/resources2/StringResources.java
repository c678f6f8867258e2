/*
 * Holds one compile-time int constant, stringId, inlined wherever it is read.
 */
package com.raltevo.android.vhbuildertools.resources2;

public final class StringResources {
  public static final int stringId = 2131955650;
}
