/*
 * A single shared Closeable whose close does nothing. obtain ignores both of its arguments and
 * always returns the same instance.
 */
package com.raltevo.android.vhbuildertools.n3;

import java.io.Closeable;

public final class SharedCloseable implements Closeable {
    private static final SharedCloseable shared = new SharedCloseable(false, null);

    private SharedCloseable(final boolean legacy, final TracerSession unused) {}

    public static SharedCloseable obtain(final boolean legacy, final TracerOptions unused) {
        return shared;
    }

    @Override
    public final void close() {}
}
