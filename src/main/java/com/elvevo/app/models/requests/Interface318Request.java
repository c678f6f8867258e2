/*
 * Request whose vars fields are private and set through static package-private helpers that take
 * the target object first.
 */
package com.elvevo.app.models.requests;

public class Interface318Request extends BaseRequest {
    private Interface318Vars vars = new Interface318Vars();

    public Interface318Request(int payId, int reqId) {
        Interface318Vars.setPayId(vars, payId);
        Interface318Vars.setReqId(vars, reqId);
        // isPush is always the string "false", not a boolean, for every request this constructor
        // builds.
        Interface318Vars.setIsPush(vars, "false");
    }

    public static class Interface318Vars {
        private int payId;
        private int reqId;
        private String isPush;

        static void setPayId(Interface318Vars target, int payId) {
            target.payId = payId;
        }

        static void setReqId(Interface318Vars target, int reqId) {
            target.reqId = reqId;
        }

        static void setIsPush(Interface318Vars target, String isPush) {
            target.isPush = isPush;
        }
    }
}
