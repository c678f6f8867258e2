/*
 * Request with no parameters of its own; its vars object has no fields.
 */
package com.elvevo.app.models.requests;

public class Interface375Request_new extends BaseRequest {
    private Interface375Vars vars = new Interface375Vars();

    public static class Interface375Vars {
    }
}
