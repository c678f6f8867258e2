/*
 * Serializable holder of a phone number, an email string and three boolean flags, read through
 * getters only. It has no setters or constructor, so its package-private fields are filled by code
 * in the same package or by reflection.
 */
package com.elvevo.app.models.response;

import java.io.Serializable;

public class MobileInfo implements Serializable {
    String PhoneNum;
    boolean IsMarkSms;
    boolean IsMarkEmail;
    boolean IsInfoSMS;
    String MarkEmail;

    public String getMarkEmail() {
        return MarkEmail;
    }

    public String getPhoneNum() {
        return PhoneNum;
    }

    public boolean isInfoSMS() {
        return IsInfoSMS;
    }

    public boolean isMarkEmail() {
        return IsMarkEmail;
    }

    public boolean isMarkSms() {
        return IsMarkSms;
    }
}
