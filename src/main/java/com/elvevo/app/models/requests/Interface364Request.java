/*
 * Carries a single transaction id as an int in vars, with no other fields.
 */
package com.elvevo.app.models.requests;

public class Interface364Request extends BaseRequest {
    private Interface364Vars vars = new Interface364Vars();

    public Interface364Request(int transactionId) {
        vars.transactionId = transactionId;
    }

    public static class Interface364Vars {
        int transactionId;
    }
}
