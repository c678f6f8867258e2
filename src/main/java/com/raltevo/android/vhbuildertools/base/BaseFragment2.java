package com.raltevo.android.vhbuildertools.base;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;

/**
 * The screen fragment: a PermissionFragment that MainActivity can hold as its toolbar cancel
 * handler (setPendingDialogAndFlags) and that the login flow shows its dialogs from.
 */
public class BaseFragment2 extends PermissionFragment {

    /** Dialogs opened for this screen are attached to its activity. */
    public Context getDialogContext() {
        return getActivity();
    }

    /** The activity's fragment manager, or null once the fragment is detached. */
    public FragmentManager getHostFragmentManager() {
        return getActivity() != null ? getActivity().getSupportFragmentManager() : null;
    }

    /** Leaves this screen, the same way as the toolbar back does. */
    public void closeScreen() {
        closeFragment();
    }

    /**
     * After a login finished on this screen: the loader goes and the screen's view is rebuilt, so
     * it shows the logged-in content.
     */
    public void refreshContent() {
        LoadingIndicator.dismiss();
        getParentFragmentManager().beginTransaction().detach(this).attach(this).commitAllowingStateLoss();
    }
}
