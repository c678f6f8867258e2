/*
 * Declares a package-private interface that has no methods or constants.
 */
package com.raltevo.android.vhbuildertools.m3;

interface Marker {
}
