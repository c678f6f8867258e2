/*
 * Carries one isTrusted flag in vars, which always holds true or false.
 */
package com.elvevo.app.models.requests;

public class Interface405Request extends BaseRequest {
    private Interface405Vars vars = new Interface405Vars();

    public Interface405Request(boolean isTrusted) {
        vars.isTrusted = isTrusted;
    }

    public static class Interface405Vars {
        boolean isTrusted;
    }
}
