package com.raltevo.android.vhbuildertools.badge;

import android.app.Application;

/**
 * The badge count under the package some screens import; the count itself is
 * {@link com.raltevo.android.vhbuildertools.badges.BadgeCounter}, so both names share one stored value.
 */
public class BadgeCounter extends com.raltevo.android.vhbuildertools.badges.BadgeCounter {

    public BadgeCounter(Application application) {
        super(application);
    }
}
