/*
 * Request with an empty vars object, so only the inherited header fields are sent.
 */
package com.elvevo.app.models.requests;

public class Interface325Request extends BaseRequest{
    private Interface325Vars vars = new Interface325Vars();

    public static class Interface325Vars {
    }
}
