/*
 * Holds two ints, type and reason, for request 425, copied into vars by the single constructor.
 */
package com.elvevo.app.models.requests;

public class Interface425Request extends BaseRequest {
    private Interface425Vars vars = new Interface425Vars();

    public Interface425Request(int type, int reason) {
        vars.type = type;
        vars.reason = reason;
    }

    public static class Interface425Vars {
        int type;
        int reason;
    }
}
