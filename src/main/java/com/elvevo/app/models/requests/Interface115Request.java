/*
 * Request with an empty vars object, so only the inherited header fields carry data.
 */
package com.elvevo.app.models.requests;

public class Interface115Request extends BaseRequest {
    private Interface115RequestVars vars = new Interface115RequestVars();

    public Interface115Request() {
    }

    public static class Interface115RequestVars {

    }
}
