/*
 * A Closeable whose close() does nothing, extended by TracerSession.
 */
package com.raltevo.android.vhbuildertools.n3;

import java.io.Closeable;

class TracerBase implements Closeable {
    @Override
    public void close() {}
}
