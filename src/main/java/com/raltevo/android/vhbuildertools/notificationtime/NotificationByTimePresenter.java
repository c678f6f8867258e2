package com.raltevo.android.vhbuildertools.notificationtime;

import com.raltevo.android.vhbuildertools.Sf.b;
import com.raltevo.android.vhbuildertools.noop.NoOpInterface360Handler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;

/**
 * Presenter that ScreenFactory builds for Screen.NOTIFICATION_BY_TIME. DrillDownFragment has no
 * fragment for that screen type, and, like NotificationByPercentPresenter, it sends through the
 * no-op handler.
 */
public class NotificationByTimePresenter extends b {

    public NotificationByTimePresenter(String flowId) {
        super(flowId);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.NOTIFICATION_BY_TIME;
    }

    @Override
    protected NoOpInterface360Handler createRequestModule() {
        return new NoOpInterface360Handler(this);
    }
}
