/*
 * Keeps one shared record of the fragment currently on screen, its screen tag and an on/off flag.
 * setFragment stores a fragment only when it is non-null and its tag is not one of two
 * profile-card tags. Otherwise it drops the fragment but leaves the last stored tag in place.
 * hasFragment reports true only when both a fragment and a non-empty tag are held, and clear
 * resets both of them.
 */
package com.raltevo.android.vhbuildertools.loginflow;

import java.util.Objects;

import com.raltevo.android.vhbuildertools.fragments.BaseFragment;

public class CurrentFragmentHolder {

    private static CurrentFragmentHolder instance = new CurrentFragmentHolder();

    private BaseFragment fragment;
    private String screenName = "";
    private boolean enabled = false;

    public static CurrentFragmentHolder getInstance() {
        if (instance == null) {
            instance = new CurrentFragmentHolder();
        }
        return instance;
    }

    private boolean isTrackableScreen(BaseFragment f) {
        return !Objects.equals(f.getScreenTag(), "PROFILE_CARD_SELECTION")
                && !Objects.equals(f.getScreenTag(), "PROFILE_CARD_ACTIONS_MAIN");
    }

    public void clear() {
        fragment = null;
        screenName = "";
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public boolean hasFragment() {
        // Both sides are always evaluated because of the single &, so screenName is read even when
        // fragment is null.
        return fragment != null & !screenName.isEmpty();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setFragment(BaseFragment f) {
        // An excluded or null fragment nulls only fragment, not screenName, so hasFragment turns
        // false while the previous tag stays stored.
        if (f == null || !isTrackableScreen(f)) {
            fragment = null;
        } else {
            fragment = f;
            screenName = f.getScreenTag();
        }
    }

    public void setEnabled(boolean b) {
        enabled = b;
    }
}
