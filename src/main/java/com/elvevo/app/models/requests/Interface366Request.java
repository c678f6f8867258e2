/*
 * Carries a sum, a mark and a phone list in vars; the phone list is one string, passed on as
 * given.
 */
package com.elvevo.app.models.requests;

public class Interface366Request extends BaseRequest {
    private Interface366Vars vars = new Interface366Vars();

    public Interface366Request(int sum, String mark, String phoneList) {
        vars.sum = sum;
        vars.mark = mark;
        vars.phoneList = phoneList;
    }

    public static class Interface366Vars {
        int sum;
        String mark;
        String phoneList;
    }
}
