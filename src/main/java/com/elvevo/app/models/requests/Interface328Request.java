/*
 * Request carrying one code string in vars, set through a static helper that takes the target vars
 * object first.
 */
package com.elvevo.app.models.requests;

public class Interface328Request extends BaseRequest {
    private Interface328Vars vars = new Interface328Vars();

    public Interface328Request(String code) {
        Interface328Vars.setCode(vars, code);
    }

    public static class Interface328Vars {
        private String code;

        static void setCode(Interface328Vars target, String code) {
            target.code = code;
        }
    }
}
