/*
 * Wraps one boxed cIndex for request 435; a null argument is stored as null, not zero.
 */
package com.elvevo.app.models.requests;

public class Interface435Request extends BaseRequest {
    private Interface435Vars vars = new Interface435Vars();

    public Interface435Request(Integer cIndex) {
        vars.cIndex = cIndex;
    }

    public static class Interface435Vars {
        Integer cIndex;
    }
}
