/*
 * Lets a caller register a listener that is later handed a supplier of the result.
 */
package com.raltevo.android.vhbuildertools.callback;

import androidx.annotation.NonNull;

public interface Subscribable<T> {

    interface Listener<T> {
        void onResult(ValueSupplier<T> result);
    }

    void subscribe(@NonNull Listener<T> listener);
}
