/*
 * Carries an e-mail change for request 433: a mark flag and the new address, both stored in vars
 * by the constructor.
 */
package com.elvevo.app.models.requests;

public class Interface433Request extends BaseRequest {
    private Interface433Vars vars = new Interface433Vars();

    public Interface433Request(boolean markEmail, String newEmail) {
        vars.markEmail = markEmail;
        vars.newEmail = newEmail;
    }

    public static class Interface433Vars {
        boolean markEmail;
        String newEmail;
    }
}
