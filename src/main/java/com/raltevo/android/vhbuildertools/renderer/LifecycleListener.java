/*
 * Declares pause and resume callbacks, with no default behavior for implementers.
 */
package com.raltevo.android.vhbuildertools.renderer;

public interface LifecycleListener {


    void onPause();

    void onResume();
}
