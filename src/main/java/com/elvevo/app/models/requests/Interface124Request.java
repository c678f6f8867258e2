/*
 * Request built either from cIndex alone or from cIndex together with birthDate and code.
 */
package com.elvevo.app.models.requests;

public class Interface124Request extends BaseRequest {
    private Interface121RequestVars vars = new Interface121RequestVars();

    public Interface124Request(String cIndex) {
        this.vars.cIndex = cIndex;
        // The one-argument form sends action as the string "1" and leaves birthDate and code null;
        // the three-argument form leaves action null instead.
        this.vars.action = "1";
    }

    public Interface124Request(String cIndex, String birthDate, String code) {
        this.vars.cIndex = cIndex;
        this.vars.birthDate = birthDate;
        this.vars.code = code;
    }

    public static class Interface121RequestVars {
        // Required
        String cIndex;
        String birthDate;
        String action;
        String code;
    }
}
