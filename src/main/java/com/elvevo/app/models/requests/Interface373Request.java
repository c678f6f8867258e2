/*
 * Carries one process string in vars; a null process stays null.
 */
package com.elvevo.app.models.requests;

public class Interface373Request extends BaseRequest {
    private Interface373Vars vars = new Interface373Vars();

    public Interface373Request(String process) {
        vars.process = process;
    }

    public static class Interface373Vars {
        String process;
    }
}
