/*
 * Sends the quick-entrance ID request and routes its reply to the attached view. submitId builds
 * an Interface360Request, including the app hash when SmsRetrieverHelper returns one, and sends it
 * through the Interface360Handler made in createRequestModule. handleResponse dispatches to the
 * view only while l() holds. Otherwise it stores the response in pendingResponse, and
 * replayPendingResponses delivers it later.
 */
package com.elvevo.app.fragments.login.quick_entrance_id;

import android.content.Context;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.ganeric.sms_retriever.SmsRetrieverHelper;
import com.elvevo.app.models.requests.Interface360Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface360Response;

public class QuickEntranceIdPresenter extends b {

    public interface QuickEntranceIdView extends b.b_2 {

        void onIdResponse(Interface360Response.Gen gen);

        void onServerError(BaseResponse.CR cr);

    }

    /**
     * Holds at most one response; a newer held response overwrites an older one.
     */
    private Interface360Response pendingResponse;

    public QuickEntranceIdPresenter(String tag) {
        super(tag);
    }

    @Override
    protected void replayPendingResponses(boolean active) {
        // deliver a response that was held back in handleResponse
        if (!active && pendingResponse != null) {
            Interface360Response response = pendingResponse;
            // Clearing before the call matters. If l() is still false, handleResponse stores the
            // response again, whereas clearing afterwards would drop it.
            pendingResponse = null;
            handleResponse(response);
        }
    }

    protected com.raltevo.android.vhbuildertools.quickentrance2.Interface360Handler getRequester() {
        return (com.raltevo.android.vhbuildertools.quickentrance2.Interface360Handler) getRequestModule();
    }

    protected QuickEntranceIdView getView() {
        return (QuickEntranceIdView) getAttachedView();
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.QUICK_ENTRANCE_ID;
    }

    @Override
    protected com.raltevo.android.vhbuildertools.quickentrance2.Interface360Handler createRequestModule() {
        return new com.raltevo.android.vhbuildertools.quickentrance2.Interface360Handler(this);
    }

    /**
     * Only the latest held response is kept. A general error takes precedence over a plain error
     * and goes to ErrorDialogHandler.getInstance().l without reaching the view. Plain errors go to onServerError, and success
     * passes only the Gen part.
     */
    public void handleResponse(Interface360Response response) {
        if (l()) {
            pendingResponse = null;
            // isSystemError is tested first, so a response flagged as both a system error and a
            // redirect goes to ErrorDialogHandler and never reaches onServerError.
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().onServerError(response.getResult());
                }
            } else {
                getView().onIdResponse(response.getData().getGen());
            }
        } else {
            pendingResponse = response;
        }
    }


    /**
     * The view's showLoading is called only when l() holds.
     */
    public void submitId(String id, Context context) {
        if (l()) {
            getView().showLoading();
        }
        // When no app hash is available, the request is built from the ID alone.
        String smsCode = SmsRetrieverHelper.getInstance().getAppHash(context);
        if (smsCode != null) {
            getRequester().requestInterface360(new Interface360Request(id, smsCode));
        } else {
            getRequester().requestInterface360(new Interface360Request(id));
        }
    }
}
