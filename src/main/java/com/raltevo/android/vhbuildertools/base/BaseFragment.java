package com.raltevo.android.vhbuildertools.base;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.loginflow.CurrentFragmentHolder;
import com.elvevo.app.fragments.DrillDownFragment;

/**
 * Screen fragment that handles a relogin itself: NavigationManager hands it the session's relogin
 * when it is the screen in the drill-down container, and it opens the password login inside its
 * own drill-down, registered with CurrentFragmentHolder, so the user comes back to it afterwards.
 */
public class BaseFragment extends BaseFragment2 {

    public void handleRelogin() {
        LoadingIndicator.dismiss();
        CurrentFragmentHolder.getInstance().setFragment(this);
        openFragment(DrillDownFragment.ScreenType.LOGIN_PASSWORD, null);
    }
}
