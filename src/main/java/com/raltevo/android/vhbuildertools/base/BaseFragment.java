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

    /**
     * Redoes the request that was waiting for the relogin. Screens that keep such a request
     * override this; the base screen keeps none, so there is nothing to redo here.
     */
    public void performPendingAction() {
    }

    /**
     * Reloads what the screen shows when it is brought back to the front. Screens that load data
     * override this; the base screen holds none.
     */
    public void refreshData() {
    }

    /**
     * The login or session check this screen waited for has succeeded: the screen's flow goes on
     * (continueAfterLogin under the name the flow screens, such as the card-action screens, override).
     */
    @Override
    public void continueAfterLogin() {
        continueFlow();
    }

    /**
     * Goes on with the flow this screen started. Flow screens override it; the base screen runs
     * no flow, so there is nothing to go on with here.
     */
    public void continueFlow() {
    }

    /** This screen's tag, the ScreenType name DrillDownFragment added it under (getScreenTag). */
    public String getCurrentFragmentTag() {
        return getScreenTag();
    }

    /**
     * The ScreenFactory screen this fragment stands for (as Qf.c.getPresenterScreen): a screen without a presenter
     * of its own sends through the generic module.
     */
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.GENERIC_MODULE;
    }

    /** The screen's request sender as the generic module's cache (as Qf.c.getGenericRequestCache): getRequestCache. */
    public com.raltevo.android.vhbuildertools.requestcache.GenericResponseCache getGenericRequestCache() {
        return getRequestCache();
    }

    /** The view a presenter talks to and the error listener of the screen (as Qf.c.getPresenterView): itself. */
    public com.raltevo.android.vhbuildertools.Sf.b.b_2 getPresenterView() {
        return this;
    }

    /** "Try again" after a failed request: the screen loads what it shows again. */
    public void onRetry() {
        refreshData();
    }
}
