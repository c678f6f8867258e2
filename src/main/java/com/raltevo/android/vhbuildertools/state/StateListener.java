package com.raltevo.android.vhbuildertools.state;

import androidx.annotation.NonNull;

/** Called when a state changes. */
public interface StateListener<StateT> {
    /**
     * Reports a state change.
     * @param newState the new state
     */
    void onStateChanged(@NonNull StateT newState);
}
