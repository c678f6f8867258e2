/*
 * Carries one token string in vars, as given, with no checks.
 */
package com.elvevo.app.models.requests;

public class Interface389Request extends BaseRequest {
    private Interface389Vars vars = new Interface389Vars();

    public Interface389Request(String token) {
        vars.token = token;
    }

    public static class Interface389Vars {
        String token;
    }
}
