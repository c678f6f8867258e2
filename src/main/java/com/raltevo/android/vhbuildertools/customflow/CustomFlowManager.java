package com.raltevo.android.vhbuildertools.customflow;

import com.elvevo.app.activities.main.MainActivity;

/**
 * Runs the custom start-up flow. When AppConfig.IS_CUSTOM_FLOW is set, NavigationManager's
 * loadApplication skips the normal routing and hands the activity to startFlow, which opens the
 * developer flow screen (the first entry of MainActivity.Screen) instead.
 */
public class CustomFlowManager {

    private static CustomFlowManager instance;

    public static synchronized CustomFlowManager getInstance() {
        if (instance == null) {
            instance = new CustomFlowManager();
        }
        return instance;
    }

    public void startFlow(MainActivity activity) {
        activity.navigateToScreen(MainActivity.Screen.DEVELOPER_FLOW);
    }
}
