/*
 * Request with no parameters of its own; its vars object has no fields.
 */
package com.elvevo.app.models.requests;

public class Interface374Request extends BaseRequest {
    private Interface374Vars vars = new Interface374Vars();

    public static class Interface374Vars {
    }
}
