/*
 * Deprecated subclass of CompatBase that adds no members of its own.
 */
package com.raltevo.android.vhbuildertools.legacy;

@Deprecated
public class LegacyWrapperA extends com.raltevo.android.vhbuildertools.compat.CompatBase {
}
