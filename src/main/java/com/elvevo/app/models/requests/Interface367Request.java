/*
 * Request with no parameters of its own; its vars object has no fields.
 */
package com.elvevo.app.models.requests;

public class Interface367Request extends BaseRequest {
    private Interface367Vars vars = new Interface367Vars();

    public static class Interface367Vars {
    }
}
