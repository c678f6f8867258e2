package com.raltevo.android.vhbuildertools.util2;

/**
 * Receives one event of type T, as the Installer hands its InstallResult back.
 */
public interface Callback<T> {
    void onResult(T result);
}
