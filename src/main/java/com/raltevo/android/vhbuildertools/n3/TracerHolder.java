/*
 * Holds a volatile Tracer for get(). This class never reassigns it, so get() returns the shared
 * NoopTracer.
 */
package com.raltevo.android.vhbuildertools.n3;

public final class TracerHolder {
    private static final Tracer noopTracer = new NoopTracer(null);

    private static volatile Tracer currentTracer = noopTracer;

    public static Tracer get() {
        return currentTracer;
    }
}
