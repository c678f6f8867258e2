package com.raltevo.android.vhbuildertools.state;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raltevo.android.vhbuildertools.unavailabledigital.UnavailableDigitalFragment;
import com.elvevo.App;

/**
 * Whether the app is in its unavailable state: the unavailable-digital screen is showing in the
 * registered activity. While it shows, the data it was built from must stay as stored.
 */
public final class AppState {

    private AppState() {
    }

    public static boolean isActive() {
        Activity activity = App.getRegisteredActivity();
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UnavailableDigitalFragment && fragment.isAdded()) {
                return true;
            }
        }
        return false;
    }
}
