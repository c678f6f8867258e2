/*
 * Carries a single int type in vars, with no checks.
 */
package com.elvevo.app.models.requests;

public class Interface417Request extends BaseRequest {
    private Interface417Vars vars = new Interface417Vars();

    public Interface417Request(int type) {
        vars.type = type;
    }

    public static class Interface417Vars {
        int type;
    }
}
