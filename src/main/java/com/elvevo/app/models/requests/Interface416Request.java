/*
 * Carries a card index, an amount and a reason code in vars, all ints, unchanged.
 */
package com.elvevo.app.models.requests;

public class Interface416Request extends BaseRequest {
    private Interface416Vars vars = new Interface416Vars();

    public Interface416Request(int cardIndex, int amount, int reason) {
        vars.cardIndex = cardIndex;
        vars.amount = amount;
        vars.reason = reason;
    }

    public static class Interface416Vars {
        int cardIndex;
        int amount;
        int reason;
    }
}
