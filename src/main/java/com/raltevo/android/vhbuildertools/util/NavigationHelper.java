package com.raltevo.android.vhbuildertools.util;

import androidx.fragment.app.Fragment;

import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.fragments.DrillDownFragment;

/**
 * Leaves the current screen: the drill-down container that holds it takes one back step, and when
 * it has nothing left to pop the activity handles back.
 */
public class NavigationHelper {

    private static NavigationHelper instance;

    public static synchronized NavigationHelper getInstance() {
        if (instance == null) {
            instance = new NavigationHelper();
        }
        return instance;
    }

    /** Leaves the flow for the next page, the home page (e.g. a popup's back-home button). */
    public void navigateNext(android.content.Context context, MainActivity mainActivity) {
        if (mainActivity != null) {
            mainActivity.goToHomePage();
        }
    }

    /** Leaves the screen shown in parentFragment for the home page. */
    public void navigateHome(Fragment parentFragment, MainActivity mainActivity) {
        navigateNext(parentFragment != null ? parentFragment.getContext() : null, mainActivity);
    }

    /**
     * One back step for the screen in parentFragment that leaves by itself (its back button, or its
     * own back handling): the screen is not asked again, as asking it would lead back here.
     */
    public void navigateBack(Fragment parentFragment, MainActivity mainActivity) {
        if (parentFragment instanceof DrillDownFragment
                && ((DrillDownFragment) parentFragment).popTopFragment()) {
            return;
        }
        if (mainActivity != null) {
            mainActivity.backToPreviousScreen();
        }
    }
}
