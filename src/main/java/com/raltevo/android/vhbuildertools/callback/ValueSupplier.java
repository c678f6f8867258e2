/*
 * Declares a single-method source that yields a value of type T.
 */
package com.raltevo.android.vhbuildertools.callback;

public interface ValueSupplier<T> {

    T get();

}
