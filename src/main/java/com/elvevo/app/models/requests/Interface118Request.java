/*
 * Request carrying a single dtsCutNum string in vars; its shape matches Interface117Request and
 * only the class differs.
 */
package com.elvevo.app.models.requests;

public class Interface118Request extends BaseRequest {
    private Interface118RequestVars vars = new Interface118RequestVars();

    public Interface118Request(String dtsCutNum) {
        vars.dtsCutNum = dtsCutNum;
    }

    public static class Interface118RequestVars {
        String dtsCutNum;
    }
}
