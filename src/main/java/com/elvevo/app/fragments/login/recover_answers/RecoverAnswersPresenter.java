package com.elvevo.app.fragments.login.recover_answers;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Oe.RecoverySendType;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.requests.Interface332Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface332Response;

/**
 * Sends the recovery answers and hands the response to the view. While l() is false, the response
 * is kept for later delivery.
 */
public class RecoverAnswersPresenter extends b {

    public interface RecoverAnswersView extends b.b_2 {

        void onAnswersResponse(Interface332Response.Gen gen);

        void onServerError(BaseResponse.CR cr);

    }
    private Interface332Response pendingResponse;
    public RecoverAnswersPresenter(String tag) {
        super(tag);
    }

    @Override
    protected void replayPendingResponses(boolean active) {
        // deliver a response that was held back in handleResponse
        if (!active && pendingResponse != null) {
            handleResponse(pendingResponse);
            pendingResponse = null;
        }
    }

    protected com.raltevo.android.vhbuildertools.ua.RecoverAnswersRequests getRequester() {
        return (com.raltevo.android.vhbuildertools.ua.RecoverAnswersRequests) getRequestModule();
    }

    protected RecoverAnswersView getView() {
        return (RecoverAnswersView) getAttachedView();
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.RECOVER_ANSWERS;
    }

    @Override
    protected com.raltevo.android.vhbuildertools.ua.RecoverAnswersRequests createRequestModule() {
        return new com.raltevo.android.vhbuildertools.ua.RecoverAnswersRequests(this);
    }

    /**
     * Only the latest held response is kept. A general error takes precedence and goes to ErrorDialogHandler.getInstance().l
     * without reaching the view. Other errors go to onServerError, and success passes only the Gen
     * part.
     */
    public void handleResponse(Interface332Response response) {
        if (l()) {
            pendingResponse = null;
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().onServerError(response.getResult());
                }
            } else {
                getView().onAnswersResponse(response.getData().getGen());
            }
        } else {
            pendingResponse = response;
        }
    }

    /**
     * The view's showLoading runs only when l() holds. The request takes the phone, question type and both
     * answers in that order, each exactly as given.
     */
    public void submitAnswers(RecoverySendType questionType, String phone, String answer1, String answer2) {
        if (l()) {
            getView().showLoading();
        }
        getRequester().j(new Interface332Request(phone, questionType, answer1, answer2));
    }
}
