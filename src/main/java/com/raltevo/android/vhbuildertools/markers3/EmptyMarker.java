/*
 * A final class with no members, constructors or behavior declared.
 */
package com.raltevo.android.vhbuildertools.markers3;

public final class EmptyMarker {

}
