/*
 * Request holding four strings, rPhone, rName, rId and rIdType, in vars, each set from the
 * matching constructor argument.
 */
package com.elvevo.app.models.requests;

public class Interface121Request extends BaseRequest {

    private Interface121RequestVars vars = new Interface121RequestVars();

    public Interface121Request(String rPhone, String rName, String rId, String rIdType) {
        this.vars.rPhone = rPhone;
        this.vars.rName = rName;
        this.vars.rId = rId;
        this.vars.rIdType = rIdType;
    }

    public static class Interface121RequestVars {
        String rPhone;
        String rName;
        String rId;
        String rIdType;
    }
}
