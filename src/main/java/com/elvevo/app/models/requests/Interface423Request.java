/*
 * Wraps a single int type in vars for request 423, set once by the only constructor.
 */
package com.elvevo.app.models.requests;

public class Interface423Request extends BaseRequest {
    private Interface423Vars vars = new Interface423Vars();

    public Interface423Request(int type) {
        vars.type = type;
    }

    public static class Interface423Vars {
        int type;
    }
}
