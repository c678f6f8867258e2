/*
 * Request with no parameters of its own; its vars object has no fields.
 */
package com.elvevo.app.models.requests;

public class Interface418Request extends BaseRequest {
    private Interface418Vars vars = new Interface418Vars();

    public static class Interface418Vars {
    }
}
