/*
 * Declares a single no-argument callback, implemented by HeaderSectionView.
 */
package com.raltevo.android.vhbuildertools.header;

public interface UpdateListener {
    void onSuccess();
}
