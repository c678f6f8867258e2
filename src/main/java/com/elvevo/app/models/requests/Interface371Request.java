/*
 * Request with no parameters of its own; its vars object has no fields.
 */
package com.elvevo.app.models.requests;

public class Interface371Request extends BaseRequest {
    private Interface371Vars vars = new Interface371Vars();

    public static class Interface371Vars {
    }
}
