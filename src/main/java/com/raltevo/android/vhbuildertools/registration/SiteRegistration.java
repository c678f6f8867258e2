package com.raltevo.android.vhbuildertools.registration;

import android.os.Bundle;

import com.elvevo.app.fragments.DrillDownFragment;
import com.elvevo.app.models.response.Interface300Response;
import com.raltevo.android.vhbuildertools.base.PermissionFragment;
import com.raltevo.android.vhbuildertools.session.AppSession;

/**
 * Site registration of a new user. The 2024 registration (the preliminary, fast registration:
 * ID and phone first) is on when the 300 answer's Is2024RegistrationEnabled says so; otherwise a
 * new user goes to the legacy user-details registration.
 */
public class SiteRegistration {

    private static final SiteRegistration instance = new SiteRegistration();

    private SiteRegistration() {
    }

    public static SiteRegistration getInstance() {
        return instance;
    }

    /**
     * True when the 300 answer enables the 2024 registration; false before the answer arrives.
     */
    public boolean isEnabled() {
        Interface300Response splash = AppSession.getInstance().getSplashResponse();
        return splash != null && splash.getDO() != null && splash.getDO().isRegistrationEnabled();
    }

    /**
     * The user is registered to the site (without being a known card holder).
     */
    public boolean isRegistered() {
        return AppSession.getInstance().isRegistered();
    }

    /**
     * Fast register is the 2024 registration flow.
     */
    public boolean isFastRegisterEnabled() {
        return isEnabled();
    }

    /**
     * Fast register is needed while the user is neither a known card holder nor registered.
     */
    public boolean isFastRegisterRequired() {
        return !AppSession.getInstance().hasCardKey() && !isRegistered();
    }

    /**
     * Opens the first registration screen from the given fragment, handing it the arguments
     * (benefit details to prefill), or none.
     */
    public void startRegistration(PermissionFragment fragment, Bundle args) {
        if (fragment == null) {
            return;
        }
        Bundle bundle = args != null ? args : new Bundle();
        if (isEnabled()) {
            fragment.openFragment(DrillDownFragment.ScreenType.PRELIMINARY_REGISTRATION_FRAGMENT, bundle);
        } else {
            fragment.openFragment(DrillDownFragment.ScreenType.REGISTER_USER_DETAILS, bundle);
        }
    }
}
