package com.elvevo.app.global_network.LoginGlobalApi;

import com.raltevo.android.vhbuildertools.Qf.c;

/**
 * The session check a screen runs before a protected action: the screen sends the session-check
 * request (interface 373) for the action's process name through its own request module, and the
 * answer comes back to the screen (N2): without a session the user logs in first, with one the
 * screen continues in q0.
 */
public class LoginGlobalNetworkApi {

    private static LoginGlobalNetworkApi instance;

    public static synchronized LoginGlobalNetworkApi getInstance() {
        if (instance == null) {
            instance = new LoginGlobalNetworkApi();
        }
        return instance;
    }

    public void checkSession(c screen, String process) {
        screen.yc(process);
    }
}
