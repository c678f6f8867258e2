package com.elvevo.app.fragments.login.register_question_select;

import com.raltevo.android.vhbuildertools.Sf.b;

/**
 * Presenter for the question list; it only supplies the screen id and the Aa.RegisterQuestionSelectRequests it builds around
 * itself.
 */
public class RegisterQuestionSelectPresenter extends b {

    public interface RegisterQuestionSelectView extends b.b_2 {
    }

    public RegisterQuestionSelectPresenter(String key) {
        super(key);
    }

    @Override
    public com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen getScreen() {
        return com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen.REGISTER_QUESTION_SELECT;
    }

    @Override
    protected com.raltevo.android.vhbuildertools.Aa.RegisterQuestionSelectRequests createRequestModule() {
        return new com.raltevo.android.vhbuildertools.Aa.RegisterQuestionSelectRequests(this);
    }
}
