/*
 * A single-method callback that receives one String result, annotated as never null.
 */
package com.raltevo.android.vhbuildertools.n5;

import androidx.annotation.NonNull;

public interface StringCallback {
    void onResult(@NonNull String callbackResult);
}
