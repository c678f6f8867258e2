/*
 * Carries one flag, includeAggregatedMAC, in vars; it is a primitive, so it always holds true or
 * false.
 */
package com.elvevo.app.models.requests;

public class Interface338Request extends BaseRequest {
    private Interface338Vars vars = new Interface338Vars();

    public Interface338Request(boolean includeAggregatedMAC) {
        vars.includeAggregatedMAC = includeAggregatedMAC;
    }

    public static class Interface338Vars {
        boolean includeAggregatedMAC;
    }
}
