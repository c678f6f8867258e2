package com.raltevo.android.vhbuildertools.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elvevo.app.activities.main.MainActivity;

/**
 * Base of the app's screen fragments. DrillDownFragment adds every screen under its ScreenType
 * name, so a fragment's tag is its screen tag.
 */
public class BaseFragment extends Fragment {

    public String getScreenTag() {
        return getTag();
    }

    public MainActivity getMainActivity() {
        return (MainActivity) getActivity();
    }

    /**
     * The server asked for a new login while this screen was up (ErrorDialogHandler), with the
     * SMS code step or without it. By default the user goes home, where the login popup opens
     * (LOGIN_POPUP_INTERCEPTOR / LOGIN_POPUP_INTERCEPTOR_NO_OTP, as NavigationManager.redirectToLogin
     * does); presenter screens log in in place and continue.
     */
    public void setOtpRequired(boolean otpRequired) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(otpRequired ? "LOGIN_POPUP_INTERCEPTOR" : "LOGIN_POPUP_INTERCEPTOR_NO_OTP", true);
        getMainActivity().navigateTo(MainActivity.Screen.HOME_PAGE, bundle);
    }

    /**
     * A login this screen was waiting for (CurrentFragmentHolder) has finished: its view is
     * rebuilt, so it shows the logged-in content. Screens with nothing to rebuild override it.
     */
    public void refreshScreen() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().detach(this).attach(this).commitAllowingStateLoss();
        }
    }
}
