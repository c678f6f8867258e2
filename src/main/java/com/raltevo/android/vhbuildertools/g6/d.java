package com.raltevo.android.vhbuildertools.g6;

import com.elvevo.App;

/**
 * Called by the profile's user-details screen when the user confirms deleting the user, just
 * before the deletion request (650) is sent. Nothing else in the tree names this class or shows
 * what it does, so it only records that the hook ran.
 */
public final class d {

    private d() {
    }

    public static void f() {
        App.logDebug("delete-user confirm hook");
    }
}
