/*
 * Carries an id in vars, and in its second form an SMS code as well.
 */
package com.elvevo.app.models.requests;

public class Interface360Request extends BaseRequest {
    private Interface360Vars vars = new Interface360Vars();

    /**
     * smsCode stays null here, so only the two-argument form sends it.
     */
    public Interface360Request(String id) {
        vars.id = id;
    }

    public Interface360Request(String id, String smsCode) {
        vars.id = id;
        vars.smsCode = smsCode;
    }

    public static class Interface360Vars {
        String id;
        String smsCode;
    }
}
