/*
 * A marker interface with no methods, implemented by NoopTracer and returned by TracerHolder.
 */
package com.raltevo.android.vhbuildertools.n3;

public interface Tracer {
}
