/*
 * Carries one int type in vars; the value is passed through unchanged.
 */
package com.elvevo.app.models.requests;

public class Interface421Request extends BaseRequest {
    private Interface421Vars vars = new Interface421Vars();

    public Interface421Request(int type) {
        vars.type = type;
    }

    public static class Interface421Vars {
        int type;
    }
}
