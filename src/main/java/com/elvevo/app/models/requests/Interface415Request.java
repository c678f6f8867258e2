/*
 * Request with no parameters of its own; its vars object has no fields.
 */
package com.elvevo.app.models.requests;

public class Interface415Request extends BaseRequest {
    private Interface415Vars vars = new Interface415Vars();

    public static class Interface415Vars {
    }
}
