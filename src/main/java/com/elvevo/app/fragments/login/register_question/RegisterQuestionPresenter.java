/*
 * Holds the RegisterQuestionsAM that the fragment reads and writes while moving between screens.
 * requestQuestions wraps a content id in an Interface372Request and sends it through the request
 * module. handleResponse sends system errors to the error dialog handler, redirects to the view's
 * showError, and any other response to onQuestionsResponse; it does nothing unless l() is true.
 * replayPendingResponses, only when shouldCheckResume is false, passes a held pendingResponse to
 * handleResponse once and then clears it.
 */
package com.elvevo.app.fragments.login.register_question;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.Sf.b;
import com.elvevo.app.models.app.requests.RegisterQuestionsAM;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface372Response;

public class RegisterQuestionPresenter extends b {
    /**
     * The single request object for this presenter. The fragment changes it in place through
     * getRequest, so the values outlive the fragment's views.
     */
    RegisterQuestionsAM questionsRequest = new RegisterQuestionsAM();
    private Interface372Response pendingResponse;

    public RegisterQuestionPresenter(String s) {
        super(s);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.REGISTER_QUESTION;
    }

    @Override
    protected void replayPendingResponses(boolean shouldCheckResume) {
        if (!shouldCheckResume) {

            if (pendingResponse != null) {
                handleResponse(pendingResponse);
                pendingResponse = null;
            }
        }
    }

    public RegisterQuestionsAM getRequest() {
        return questionsRequest;
    }

    /**
     * Casts the attached view; callers here only use it after checking l().
     */
    protected RegisterQuestionView getView() {
        return (RegisterQuestionView) getAttachedView();
    }

    @Override
    protected com.raltevo.android.vhbuildertools.za.RegisterQuestionRequests createRequestModule() {
        return new com.raltevo.android.vhbuildertools.za.RegisterQuestionRequests(this);
    }

    protected com.raltevo.android.vhbuildertools.za.RegisterQuestionRequests getQuestionRequestHandler() {
        return (com.raltevo.android.vhbuildertools.za.RegisterQuestionRequests) getRequestModule();
    }


    /**
     * showLoading is only called when l() is true, but the request is sent either way.
     */
    public void requestQuestions(int contentId) {
        if (l()) {
            getView().showLoading();
        }

        Interface372Request request = new Interface372Request(contentId);
        getQuestionRequestHandler().j(request);
    }

    public void handleResponse(Interface372Response response) {
        if (l()) {
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getView().showError(response.getResult());
                }
            } else {
                getView().onQuestionsResponse(response);
            }
        }
    }

    /**
     * Callbacks the fragment implements, on top of the base view contract, to receive the content
     * response or a redirect result.
     */
    public interface RegisterQuestionView extends b.b_2 {
        void onQuestionsResponse(Interface372Response response);
        void showError(BaseResponse.CR result);
    }
}
