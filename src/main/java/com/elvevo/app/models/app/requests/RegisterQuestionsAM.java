/*
 * Mutable holder for two question-and-answer pairs plus a date flag for each question; setters
 * fill it and getters read the four strings back, which stay null until set.
 */
package com.elvevo.app.models.app.requests;

public class RegisterQuestionsAM {
    private String mAnswer1;
    private String mAnswer2;
    private String mQuestion1;
    private String mQuestion2;
    /**
     * Both date flags start false, so each question counts as non-date until setQuestion1Date or
     * setQuestion2Date is called with true.
     */
    private boolean isQuestion1Date = false;
    private boolean isQuestion2Date = false;

    public String getAnswer1() {
        return mAnswer1;
    }

    public String getAnswer2() {
        return mAnswer2;
    }

    public String getQuestion1() {
        return mQuestion1;
    }

    public String getQuestion2() {
        return mQuestion2;
    }

    public void setAnswer1(String mAnswer1) {
        this.mAnswer1 = mAnswer1;
    }

    public void setAnswer2(String mAnswer2) {
        this.mAnswer2 = mAnswer2;
    }

    public void setQuestion1Date(boolean question1Date) {
        isQuestion1Date = question1Date;
    }

    public void setQuestion2Date(boolean question2Date) {
        isQuestion2Date = question2Date;
    }

    public void setQuestion1(String mQuestion1) {
        this.mQuestion1 = mQuestion1;
    }

    public void setQuestion2(String mQuestion2) {
        this.mQuestion2 = mQuestion2;
    }
}
