/*
 * Three constructors fill different subsets of vars: a request id with a type, contact details
 * with a billing id, or contact details with a type.
 */
package com.elvevo.app.models.requests;

public class Interface354Request extends BaseRequest {
    private Interface354Vars vars = new Interface354Vars();

    public Interface354Request(String requestId, int requestType) {
        vars.requestId = requestId;
        vars.requestType = requestType;
    }

    /**
     * This form leaves requestType at 0 and requestId null, so 0 stands where no type applies.
     */
    public Interface354Request(String phone, String email, String billingPID) {
        vars.phone = phone;
        vars.email = email;
        vars.billingPID = billingPID;
    }

    public Interface354Request(String phone, String email, int requestType) {
        vars.phone = phone;
        vars.email = email;
        vars.requestType = requestType;
    }

    public static class Interface354Vars {
        String requestId;
        int requestType;
        String phone;
        String email;
        String billingPID;
    }
}
