/*
 * Deprecated subclass of RevealBase that adds no members of its own.
 */
package com.raltevo.android.vhbuildertools.legacy;

@Deprecated
public class LegacyWrapperB extends com.raltevo.android.vhbuildertools.reveal.RevealBase {
}
