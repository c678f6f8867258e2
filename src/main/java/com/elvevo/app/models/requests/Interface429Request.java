/*
 * Request with no parameters of its own; its vars object has no fields.
 */
package com.elvevo.app.models.requests;

public class Interface429Request extends BaseRequest {
    private Interface429Vars vars = new Interface429Vars();

    public static class Interface429Vars {
    }
}
