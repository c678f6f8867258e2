/*
 * Carries an old card number, a new card number and isSwitchDebitToCash in vars.
 */
package com.elvevo.app.models.requests;

public class Interface402Request extends BaseRequest {
    private Interface402Vars vars = new Interface402Vars();

    /**
     * isSwitchDebitToCash is a String, not a boolean, so its text goes out exactly as the caller
     * passes it.
     */
    public Interface402Request(String oldCardNumber, String newCardNumber, String isSwitchDebitToCash) {
        vars.oldCardNumber = oldCardNumber;
        vars.newCardNumber = newCardNumber;
        vars.isSwitchDebitToCash = isSwitchDebitToCash;
    }

    public static class Interface402Vars {
        String oldCardNumber;
        String newCardNumber;
        String isSwitchDebitToCash;
    }
}
