/*
 * Holds only a transaction id in vars; its shape matches Interface364Request, but it is a separate
 * request type.
 */
package com.elvevo.app.models.requests;

public class Interface365Request extends BaseRequest {
    private Interface365Vars vars = new Interface365Vars();

    public Interface365Request(int transactionId) {
        vars.transactionId = transactionId;
    }

    public static class Interface365Vars {
        int transactionId;
    }
}
