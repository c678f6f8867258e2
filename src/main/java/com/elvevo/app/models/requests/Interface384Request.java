/*
 * Carries a single int type in vars and passes it through without checks.
 */
package com.elvevo.app.models.requests;

public class Interface384Request extends BaseRequest {
    private Interface384Vars vars = new Interface384Vars();

    public Interface384Request(int type) {
        vars.type = type;
    }

    public static class Interface384Vars {
        int type;
    }
}
