/*
 * Backs the notification-by-percent screen. updateNotificationSettings only asks the attached view
 * to show loading. handleInterface376Response routes a response to the view's showInterface376, to
 * ErrorDialogHandler or to showError. The request module from createRequestModule is a
 * NoOpInterface360Handler built with this presenter.
 */
package com.elvevo.app.fragments.profile_p2.notification_by_percent;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface376Response_new;

/**
 * Presenter for the notification-by-percent screen. It parks an Interface376 response while l() is
 * false and replays it from replayPendingResponses(false).
 */
public class NotificationByPercentPresenter extends b {

    /**
     * Holds at most one parked response; a later one arriving while this one waits replaces it.
     */
    private Interface376Response_new pendingInterface376Response = null;

    public NotificationByPercentPresenter(String screenId) {
        super(screenId);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.NOTIFICATION_BY_PERCENT;
    }

    // Delivers a response that arrived while no view was attached
    @Override
    protected void replayPendingResponses(boolean paused) {
        if (paused == false && pendingInterface376Response != null) {
            // The handler checks l() again, so a replayed response follows the same routing as a
            // fresh one.
            handleInterface376Response(pendingInterface376Response);
            pendingInterface376Response = null;
        }
    }

    protected NotificationByPercentView getView() {
        // Each use of getView in this class comes after l() returned true.
        return (NotificationByPercentView) getAttachedView();
    }

    @Override
    protected com.raltevo.android.vhbuildertools.noop.NoOpInterface360Handler createRequestModule() {
        return new com.raltevo.android.vhbuildertools.noop.NoOpInterface360Handler(this);
    }

    /**
     * Calls showLoading only when l() is true.
     */
    public void updateNotificationSettings(boolean emailENG,
                                           boolean movileENG,
                                           boolean smsENG,
                                           int ownAccount,
                                           int postpone,
                                           int postponeChildless,
                                           int percentInsurance) {
        if (l()) {
            getView().showLoading();
        }
    }


    public void handleInterface376Response(Interface376Response_new response) {
        if (l()) {
            pendingInterface376Response = null;
            // A system error goes to ErrorDialogHandler.getInstance().l even if it is also a redirect. A redirect alone goes
            // to showError.
            if (!response.isSystemError() && !response.isRedirect()) {
                getView().showInterface376(response);
            } else {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            }
        } else {
            pendingInterface376Response = response;
        }
    }

    /**
     * NotificationByPercentFragment implements this. showInterface376 receives only responses that
     * are neither system errors nor redirects, and showError receives only redirect results.
     */
    public interface NotificationByPercentView extends b.b_2 {
        void showError(BaseResponse.CR result);

        void showInterface376(Interface376Response_new result);
    }

}
