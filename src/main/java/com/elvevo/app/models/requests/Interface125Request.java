/*
 * Request pairing an int cIndex with a boolean status in vars, both set by its only constructor.
 */
package com.elvevo.app.models.requests;

public class Interface125Request extends BaseRequest{
    private Interface125RequestVars vars= new Interface125RequestVars();

    public Interface125Request(int cIndex, boolean status) {
        vars.cIndex=cIndex;
        vars.status=status;
    }

    public static class Interface125RequestVars{
        int cIndex;
        boolean status;
    }
}
