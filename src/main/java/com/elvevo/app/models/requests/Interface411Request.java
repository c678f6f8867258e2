/*
 * Carries one continueFlow flag in vars, which always holds true or false.
 */
package com.elvevo.app.models.requests;

public class Interface411Request extends BaseRequest {
    private Interface411Vars vars = new Interface411Vars();

    public Interface411Request(boolean continueFlow) {
        vars.continueFlow = continueFlow;
    }

    public static class Interface411Vars {
        boolean continueFlow;
    }
}
