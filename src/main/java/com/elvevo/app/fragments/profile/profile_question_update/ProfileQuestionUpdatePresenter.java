/*
 * Holds the two chosen questions and their answers while the fragment's views come and go, and
 * sends the update request. The fragment writes this state through the setters, and getAnswer1 and
 * getAnswer2 turn null into an empty string. submitUpdate builds an Interface368Request and hands
 * it to ProfileQuestion368Handler, and the reply comes back through handleResponse. System errors
 * go to ErrorDialogHandler, redirects go to showError, and everything else goes to
 * onUpdateResponse. When l() returns false, the reply is stored in pendingResponse until
 * replayPendingResponses runs while not paused.
 */
package com.elvevo.app.fragments.profile.profile_question_update;

import com.raltevo.android.vhbuildertools.loginflow.ErrorDialogHandler;
import com.raltevo.android.vhbuildertools.profilequestion.ProfileQuestion368Handler;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory;
import com.elvevo.app.models.requests.Interface368Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.DLQues;
import com.elvevo.app.models.response.Interface367Response;
import com.elvevo.app.models.response.Interface368Response;

public class ProfileQuestionUpdatePresenter extends com.raltevo.android.vhbuildertools.Sf.b {

    private Interface367Response.DO questionsData;
    private DLQues question1;
    private DLQues question2;
    private String answer1;
    private String answer2;

    /**
     * Holds at most one stored response; a newer one replaces it.
     */
    private Interface368Response pendingResponse;

    public ProfileQuestionUpdatePresenter(String screenToken) {
        super(screenToken);
    }

    public void setQuestionsData(Interface367Response.DO questionsData) {
        this.questionsData = questionsData;
    }

    public void setAnswer1(String answer1) {
        this.answer1 = answer1;
    }

    public void setQuestion1(DLQues question1) {
        this.question1 = question1;
    }

    public void setAnswer2(String answer2) {
        this.answer2 = answer2;
    }

    public void setQuestion2(DLQues question2) {
        this.question2 = question2;
    }

    // Delivers a response that arrived while the view was unavailable
    @Override
    protected void replayPendingResponses(boolean paused) {
        // Replays only when not paused, and handleResponse runs before the field is cleared.
        if (!paused && this.pendingResponse != null) {
            handleResponse(this.pendingResponse);
            this.pendingResponse = null;
        }
    }

    public String getAnswer1() {
        // null becomes an empty string, so neither the view nor the request gets a null answer
        // from this getter.
        if (answer1 == null) {
            return "";
        }
        return answer1;
    }

    public DLQues getQuestion1() {
        return question1;
    }

    /**
     * Casts to the type that createRequestModule builds.
     */
    protected ProfileQuestion368Handler getRequestSender() {
        return (ProfileQuestion368Handler) getRequestModule();
    }

    public String getAnswer2() {
        if (answer2 == null) {
            return "";
        }
        return answer2;
    }

    public DLQues getQuestion2() {
        return question2;
    }

    protected ProfileQuestionUpdatePresenter.ProfileQuestionUpdateView getCallbackView() {
        return (ProfileQuestionUpdatePresenter.ProfileQuestionUpdateView) getAttachedView();
    }

    @Override
    protected ProfileQuestion368Handler createRequestModule() {
        return new ProfileQuestion368Handler(this);
    }

    public void handleResponse(Interface368Response response) {
        if (l()) {
            this.pendingResponse = null;
            // System errors take precedence, so a response that is both a system error and a
            // redirect goes to ErrorDialogHandler.
            if (response.isSystemError() || response.isRedirect()) {
                if (response.isSystemError()) {
                    ErrorDialogHandler.getInstance().showResponseError(response.getResult(), false);
                } else {
                    getCallbackView().showError(response.getResult());
                }
            } else {
                getCallbackView().onUpdateResponse(response);
            }
        } else {
            // Kept until replayPendingResponses delivers it, or until a newer response replaces
            // it.
            this.pendingResponse = response;
        }
    }

    @Override
    public ScreenFactory.Screen getScreen() {
        return ScreenFactory.Screen.PROFILE_QUESTION_UPDATE;
    }

    /**
     * showLoading is called only when l() returns true, but the request is sent in either case;
     * the reply arrives through handleResponse.
     */
    public void submitUpdate(int questionId1, String answer1, int questionId2, String answer2) {
        if (l()) {
            getCallbackView().showLoading();
        }
        getRequestSender().sendProfileQuestionRequest(new Interface368Request(questionId1, answer1, questionId2, answer2));
    }

    public interface ProfileQuestionUpdateView extends com.raltevo.android.vhbuildertools.Sf.b.b_2 {

        void onUpdateResponse(Interface368Response response);

        void showError(BaseResponse.CR result);

    }

}
