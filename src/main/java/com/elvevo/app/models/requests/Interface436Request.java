/*
 * Sends a card id with the billing day for request 436; both ints are stored in vars as given,
 * with no range check.
 */
package com.elvevo.app.models.requests;

public class Interface436Request extends BaseRequest {
    private Interface436Vars vars = new Interface436Vars();

    public Interface436Request(int cardId, int billingDay) {
        vars.cardId = cardId;
        vars.billingDay = billingDay;
    }

    public static class Interface436Vars {
        int cardId;
        int billingDay;
    }
}
