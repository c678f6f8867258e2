/*
 * Declares a single no-argument callback for a refresh request.
 */
package com.raltevo.android.vhbuildertools.benefits10;

public interface RefreshListener {
    void onRefreshRequested();
}
