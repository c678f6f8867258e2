/*
 * Request sending one int index in vars, set by its only constructor.
 */
package com.elvevo.app.models.requests;

public class Interface313Request extends BaseRequest {
    private Interface313Vars vars = new Interface313Vars();

    public Interface313Request(int index) {
        vars.index = index;
    }

    public static class Interface313Vars {
        int index;
    }
}
