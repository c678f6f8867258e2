/*
 * Request with no parameters of its own; its vars object has no fields.
 */
package com.elvevo.app.models.requests;

public class Interface410Request extends BaseRequest {
    private Interface410Vars vars = new Interface410Vars();

    public static class Interface410Vars {
    }
}
