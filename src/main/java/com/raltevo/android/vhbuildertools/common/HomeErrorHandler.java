package com.raltevo.android.vhbuildertools.common;

import com.elvevo.app.fragments.home_page.HomePageFragment;
import com.raltevo.android.vhbuildertools.session.AppSession;

/**
 * What the home page does when its own data request (interface 391) fails: no dialog, the home
 * page leaves its loading state for its error state.
 */
public final class HomeErrorHandler {

    private HomeErrorHandler() {
    }

    public static void onHomeRequestFailed() {
        HomePageFragment home = AppSession.getInstance().getHomeFragment();
        if (home != null) {
            home.setLoading(false);
        }
    }
}
