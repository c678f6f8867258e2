/*
 * Carries card details for request 424: the constructor copies the card index, CVV, expiry date
 * and registration status into vars, storing the strings exactly as passed.
 */
package com.elvevo.app.models.requests;

public class Interface424Request extends BaseRequest {
    private Interface424Vars vars = new Interface424Vars();

    public Interface424Request(int cardIndex, String cvv, String expireDate, int registrationStatus) {
        vars.cardIndex = cardIndex;
        vars.cvv = cvv;
        vars.expireDate = expireDate;
        vars.registrationStatus = registrationStatus;
    }

    public static class Interface424Vars {
        int cardIndex;
        String cvv;
        String expireDate;
        int registrationStatus;
    }
}
