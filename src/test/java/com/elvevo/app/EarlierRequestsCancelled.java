package com.elvevo.app;

/**
 * Robolectric calls this at the start of each test's set-up, while the last test's app still
 * stands. The app's request queue lives on from test to test; an answer to a request that the
 * last test left open would otherwise reach that old app during the new set-up (before the new
 * app exists, where its screens' calls fail) or later, inside the new test. The app's own
 * RequestManager.cancelAll() drops it, as AppRun.endProcess does again when the test starts the app.
 */
public class EarlierRequestsCancelled implements org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // Before the first test there is no app yet, and its classes must not start without a main looper.
        if (org.robolectric.RuntimeEnvironment.application instanceof com.elvevo.App) {
            com.raltevo.android.vhbuildertools.Uf.RequestManager.getInstance().cancelAll();
        }
    }
}
