/*
 * An empty type, passed to the NoopTracer constructor, which ignores it.
 */
package com.raltevo.android.vhbuildertools.n3;

final class TracerMarker {}
