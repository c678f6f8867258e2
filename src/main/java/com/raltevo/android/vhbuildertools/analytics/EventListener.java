/*
 * Declares a callback that receives an event name and its non-null parameters.
 */
package com.raltevo.android.vhbuildertools.analytics;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface EventListener {

    void onEvent(@NonNull String name, @NonNull Bundle parameters);
}
