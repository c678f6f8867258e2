/*
 * Connects AlertSettingFragment with the alert settings request module. loadAlertSettings sends an
 * Interface584 request and sendAlertSettings an Interface372 request. Each handle method routes
 * its answer to the view, to ErrorDialogHandler for system errors, or to onErrorResponse for
 * redirects. Only the load answer is held in pendingResponse while l() is false and replayed
 * through replayPendingResponses; a save answer arriving then is dropped.
 */
package com.elvevo.app.fragments.login.alert_setting;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.models.response.Interface584Response;

public class AlertSettingPresenter extends b {

    /**
     * Holds the single load answer awaiting delivery; save answers are never stored here.
     */
    private Interface584Response pendingResponse;

    public AlertSettingPresenter(String initiatorTag) {
        super(initiatorTag);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.ALERT_SETTING;
    }

    @Override
    protected void replayPendingResponses(boolean isLoading) {
        // The field is cleared before handling, so a stored answer is delivered at most once per
        // replay. handleSettingsResponse stores it again if l() is still false.
        if (!isLoading && pendingResponse != null) {
            Interface584Response response = pendingResponse;
            pendingResponse = null;
            handleSettingsResponse(response);
        }
    }

    /**
     * Casts the module that createRequestModule builds as AlertSettingsRequests bound to this
     * presenter.
     */
    protected com.raltevo.android.vhbuildertools.alertsettings.AlertSettingsRequests getService() {
        return (com.raltevo.android.vhbuildertools.alertsettings.AlertSettingsRequests) getRequestModule();
    }

    protected AlertSettingView getView() {
        return (AlertSettingView) getAttachedView();
    }

    @Override
    protected com.raltevo.android.vhbuildertools.alertsettings.AlertSettingsRequests createRequestModule() {
        return new com.raltevo.android.vhbuildertools.alertsettings.AlertSettingsRequests(this);
    }


    /**
     * Unlike handleSettingsResponse, an answer that arrives while l() is false is not stored, so
     * it never reaches the view.
     */
    public void handleSaveResponse(Interface372Response response) {
        if (!l()) {
            return;
        }

        // A system error wins over a redirect: a response flagged as both goes to
        // ErrorDialogHandler.
        if (!response.isSystemError() && !response.isRedirect()) {
            getView().onSaveSuccess(response);
        } else if (response.isSystemError()) {
            ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
        } else {
            getView().onErrorResponse(response.getResult());
        }
    }


    /**
     * Routes the same way as the save response, but holds the response for replayPendingResponses() while l() is false.
     * A later held response replaces an earlier one.
     */
    public void handleSettingsResponse(Interface584Response response) {
        if (!l()) {
            pendingResponse = response;
            return;
        }

        pendingResponse = null;

        if (!response.isSystemError() && !response.isRedirect()) {
            getView().onSettingsResponse(response);
        } else if (response.isSystemError()) {
            ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
        } else {
            getView().onErrorResponse(response.getResult());
        }
    }


    /**
     * The value goes into Interface372Request unchanged. The request is sent even when l() is
     * false, with only showLoading skipped.
     */
    public void sendAlertSettings(int integer) {
        if (l()) {
            getView().showLoading();
        }
        getService().requestInterface372(new Interface372Request(integer));

    }

    /**
     * Sends the load request even when l() is false; only the showLoading call depends on it.
     */
    public void loadAlertSettings() {
        if (l()) {
            getView().showLoading();
        }
        // The load is sent as a plain BaseRequest with nothing set on it here.
        getService().requestInterface584(new BaseRequest());
    }


    /**
     * The presenter calls each of these only after checking that l() is true.
     */
    public interface AlertSettingView extends b.b_2 {



        void onSettingsResponse(Interface584Response response);

        void onErrorResponse(BaseResponse.CR errorCode);

        void onSaveSuccess(Interface372Response response);
    }
}
