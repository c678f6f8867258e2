/*
 * Mutable holder for a username, a password and its confirmation; each field is null until its
 * setter runs, and nothing here compares the password with the confirmation.
 */
package com.elvevo.app.models.app.requests;

public class RegisterUserNamePwdAM {
    private String mUsername;
    private String mPassword;
    private String mConfirmation;

    public String getConfirmation() {
        return mConfirmation;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setConfirmation(String mConfirmation) {
        this.mConfirmation = mConfirmation;
    }

    public void setPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    public void setUsername(String mUsername) {
        this.mUsername = mUsername;
    }
}
