package com.raltevo.android.vhbuildertools.listeners;

/**
 * A caller that handed its failure to a ResultListener: the listener calls clearListener when the
 * error dialog is done, so the caller can drop what it was holding for it.
 */
public interface ClearableListener {
    void clearListener();
}
