/*
 * Carries a field key and a field source in vars, both ints, put there unchanged.
 */
package com.elvevo.app.models.requests;

public class Interface404Request extends BaseRequest {
    private Interface404Vars vars = new Interface404Vars();

    public Interface404Request(int fieldKey, int fieldSource) {
        vars.fieldKey = fieldKey;
        vars.fieldSource = fieldSource;
    }

    public static class Interface404Vars {
        int fieldKey;
        int fieldSource;
    }
}
