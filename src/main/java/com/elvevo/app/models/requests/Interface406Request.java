/*
 * Request with no parameters of its own; its vars object has no fields.
 */
package com.elvevo.app.models.requests;

public class Interface406Request extends BaseRequest {
    private Interface406Vars vars = new Interface406Vars();

    public static class Interface406Vars {
    }
}
