/*
 * Presenter for the general notification screen. It creates NotificationResponseHandler as its
 * request module and gets Interface376Response results back from it. Each result goes either to
 * the error handler or to the attached NotificationView. A response that arrives while l() returns
 * false is held in pendingResponse, and replayPendingResponses processes it later unless that
 * replay reports a service error.
 */
package com.raltevo.android.vhbuildertools.notification;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface376Response;

public class NotificationPresenter extends com.raltevo.android.vhbuildertools.Sf.b {

    public interface NotificationView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {
        void showMessage(BaseResponse.CR resultCode);
        void showNotification(Interface376Response response);
    }

    /**
     * Holds at most one deferred response; a newer one overwrites it, and it is cleared once
     * processed.
     */
    private Interface376Response pendingResponse = null;

    public NotificationPresenter(String screenName) {
        super(screenName);
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.NOTIFICATION_GENERAL;
    }

    @Override
    protected void replayPendingResponses(boolean hasServiceError) {
        if (!hasServiceError && null != pendingResponse) {
            processResponse(pendingResponse);
            pendingResponse = null;
        }
    }

    /**
     * The attached view must implement NotificationView, or the cast throws ClassCastException.
     */
    protected NotificationView getNotificationView() {
        return (NotificationView) getAttachedView();
    }

    @Override
    protected NotificationResponseHandler createRequestModule() {
        return new NotificationResponseHandler(this);
    }

    /**
     * A system error goes to ErrorDialogHandler even when the response is also a redirect. A
     * redirect alone shows its result code, and anything else is shown as the notification.
     */
    public void processResponse(Interface376Response response) {
        if(l()) {
            pendingResponse = null;
            if(response.isSystemError() || response.isRedirect()) {
                if(response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getNotificationView().showMessage(response.getResult());
                }
            } else {
                getNotificationView().showNotification(response);
            }
        } else {
            pendingResponse = response;
        }
    }
}
