/*
 * Carries a user name and a password in vars, as given, with no trimming or checks.
 */
package com.elvevo.app.models.requests;

public class Interface335Request extends BaseRequest {
    private Interface335Vars vars = new Interface335Vars();

    public Interface335Request(String userName, String password) {
        vars.userName = userName;
        vars.password = password;
    }

    public static class Interface335Vars {
        String userName;
        String password;
    }
}
