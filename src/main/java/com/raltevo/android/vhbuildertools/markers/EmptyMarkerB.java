/*
 * An empty final class: it has no members and cannot be subclassed.
 */
package com.raltevo.android.vhbuildertools.markers;

public final class EmptyMarkerB {
}
