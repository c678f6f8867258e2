package com.raltevo.android.vhbuildertools.Yd;

/**
 * Told by the Google Pay wallet lookup (ce.a.i(listener)) that its values are ready, so the
 * listener can go on with the step it deferred.
 */
public interface m {

    void applyPendingExtraData();
}
