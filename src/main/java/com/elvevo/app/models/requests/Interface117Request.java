/*
 * Request carrying a single dtsCutNum string in vars, built the same way as Interface118Request.
 */
package com.elvevo.app.models.requests;

public class Interface117Request extends BaseRequest {
    private Interface117RequestVars vars = new Interface117RequestVars();

    public Interface117Request(String dtsCutNum) {
        vars.dtsCutNum = dtsCutNum;
    }

    public static class Interface117RequestVars {
        String dtsCutNum;
    }
}
