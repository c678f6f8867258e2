/*
 * Carries an SMS code, a card number, a CVV and a screen number in vars, and optionally a flow
 * number.
 */
package com.elvevo.app.models.requests;

public class Interface361Request extends BaseRequest {
    private Interface361Vars vars = new Interface361Vars();

    public Interface361Request(String smsCode, String creditNumber, String cvv, String screenNumber) {
        vars.smsCode = smsCode;
        vars.creditNumber = creditNumber;
        vars.cvv = cvv;
        vars.screenNumber = screenNumber;
    }

    public Interface361Request(String smsCode, String creditNumber, String cvv, int flow, String screenNumber) {
        vars.smsCode = smsCode;
        vars.creditNumber = creditNumber;
        vars.cvv = cvv;
        vars.flow = flow;
        vars.screenNumber = screenNumber;
    }

    public static class Interface361Vars {
        String smsCode;
        String creditNumber;
        String cvv;
        /**
         * flow is boxed so that the four-argument constructor can leave it null, while the
         * five-argument form sets it, even to 0, as a real flow value.
         */
        Integer flow;
        String screenNumber;
    }
}
