package com.raltevo.android.vhbuildertools.util;

import com.elvevo.app.activities.interceptor.InterceptorService;
import com.elvevo.app.activities.main.MainActivity;
import com.elvevo.app.models.app.SsoObject;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;

/**
 * Opens the screen an SSO link names: the link is kept on InterceptorService (where the splash and
 * login flows read it) and the main activity navigates to it.
 */
public class SsoNavigator {

    private static SsoNavigator instance;

    public static synchronized SsoNavigator getInstance() {
        if (instance == null) {
            instance = new SsoNavigator();
        }
        return instance;
    }

    public void navigateToSso(SsoObject ssoObject, MainActivity activity) {
        if (ssoObject == null || activity == null) {
            return;
        }
        InterceptorService.setSsoObject(ssoObject);
        LoadingIndicator.show(activity);
        activity.onSsoObject(ssoObject);
    }
}
