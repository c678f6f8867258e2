/*
 * Request with no parameters of its own; its vars object has no fields.
 */
package com.elvevo.app.models.requests;

public class Interface414Request extends BaseRequest {
    private Interface414Vars vars = new Interface414Vars();

    public static class Interface414Vars {
    }
}
