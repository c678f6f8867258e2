/*
 * Declares a final class with no fields or methods.
 */
package com.raltevo.android.vhbuildertools.marker;

public final class EmptyMarker {}
