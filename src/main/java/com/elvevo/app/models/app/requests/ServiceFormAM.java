/*
 * Mutable holder for a service form with answer, email, phone and subject strings plus an int card
 * index, filled by setters and read back by getters.
 */
package com.elvevo.app.models.app.requests;

public class ServiceFormAM {
    private String mAnswer;
    private String mEmail;
    private String mPhone;
    private String mSubject;
    /**
     * Defaults to 0, so a form whose setCardIndex is never called reports index 0, while the
     * string fields stay null instead.
     */
    private int mCardIndex = 0;

    public String getAnswer() {
        return mAnswer;
    }

    public int getCardIndex() {
        return mCardIndex;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setAnswer(String answer) {
        this.mAnswer = answer;
    }

    public void setCardIndex(int cardIndex) {
        this.mCardIndex = cardIndex;
    }

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    public void setSubject(String subject) {
        this.mSubject = subject;
    }
}
