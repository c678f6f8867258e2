/*
 * Request carrying one rId string inside a nested vars object next to the inherited header fields.
 */
package com.elvevo.app.models.requests;

public class Interface103Request extends BaseRequest{
    private Interface103Vars vars = new Interface103Vars();

    public Interface103Request(String rId) {
        vars.rId = rId;
    }

    public static class Interface103Vars {
        String rId;
    }
}
