/*
 * Builds the body for request 422: the one constructor copies a phone number, the two SMS flags
 * and a process code into the vars object, which is created with the request.
 */
package com.elvevo.app.models.requests;

public class Interface422Request extends BaseRequest {
    private Interface422Vars vars = new Interface422Vars();

    public Interface422Request(String phoneNum, boolean markAsSms, boolean isInfoSms, int process) {
        vars.phoneNum = phoneNum;
        vars.markAsSms = markAsSms;
        vars.isInfoSms = isInfoSms;
        vars.process = process;
    }

    public static class Interface422Vars {
        String phoneNum;
        boolean markAsSms;
        boolean isInfoSms;
        int process;
    }
}
