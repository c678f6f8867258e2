/*
 * A Tracer with no behaviour; its constructor ignores the marker argument.
 */
package com.raltevo.android.vhbuildertools.n3;

final class NoopTracer implements Tracer {
    NoopTracer(final TracerMarker unused) {}
}
