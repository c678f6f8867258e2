/*
 * Declares a final class with no members, so it holds nothing and cannot be subclassed.
 */
package com.raltevo.android.vhbuildertools.Uf;

public final class Defaults {
}
