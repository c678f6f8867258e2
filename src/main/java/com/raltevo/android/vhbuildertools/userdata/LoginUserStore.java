package com.raltevo.android.vhbuildertools.userdata;

import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.elvevo.app.utils.DataSecure;

/**
 * Keeps the user name of the last login sent, under AppConfig.USER_NAME_KEY in the secure
 * preferences, where the profile, payment and touch-id screens read it.
 */
public class LoginUserStore {

    private static final LoginUserStore instance = new LoginUserStore();

    public static LoginUserStore getInstance() {
        return instance;
    }

    public void saveUserName(String userName) {
        DataSecure.getInstance().putStringPref(AppConfig.USER_NAME_KEY, userName);
    }
}
