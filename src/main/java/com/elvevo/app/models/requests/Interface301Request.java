/*
 * Request with an empty vars object, so only the inherited header fields carry data.
 */
package com.elvevo.app.models.requests;

public class Interface301Request extends BaseRequest {
    private Interface301Vars vars = new Interface301Vars();

    public static class Interface301Vars {
    }
}
