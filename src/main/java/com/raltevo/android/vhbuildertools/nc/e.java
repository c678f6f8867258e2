package com.raltevo.android.vhbuildertools.nc;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.elvevo.App;

/**
 * Called by MainActivity each time it resumes, with its fragment manager. Nothing else in the tree
 * names this class or shows what it puts on screen, so it only records that the resume hook ran.
 */
public final class e {

    private e() {
    }

    public static void sc(FragmentManager fragmentManager, Activity activity) {
        App.logDebug("resume hook: " + activity.getClass().getSimpleName() + ", " + fragmentManager.getFragments().size() + " fragments");
    }
}
