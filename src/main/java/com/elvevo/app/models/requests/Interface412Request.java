/*
 * Request with no parameters of its own; its vars object has no fields.
 */
package com.elvevo.app.models.requests;

public class Interface412Request extends BaseRequest {
    private Interface412Vars vars = new Interface412Vars();

    public static class Interface412Vars {
    }
}
