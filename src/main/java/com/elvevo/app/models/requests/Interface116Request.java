/*
 * Request whose eight vars values are copied from the constructor into a nested class named
 * Interface114RequestVars; that type belongs to this class and is separate from
 * Interface114Request's own nested class.
 */
package com.elvevo.app.models.requests;

public class Interface116Request extends BaseRequest {
    private Interface114RequestVars vars = new Interface114RequestVars();

    public Interface116Request(String vId,
                               int quantity,
                               String asmacta,
                               String memberId,
                               String last4Dig,
                               String paymentId,
                               String eMail,
                               String busSubTypeId) {
        vars.vId = vId;
        // quantity is the only int; the other seven values are strings, last4Dig included, so
        // leading zeros pass through as typed.
        vars.quantity = quantity;
        vars.asmacta = asmacta;
        vars.memberId = memberId;
        vars.last4Dig = last4Dig;
        vars.paymentId = paymentId;
        vars.eMail = eMail;
        vars.busSubTypeId = busSubTypeId;
    }

    public static class Interface114RequestVars {
        String vId;
        int quantity;
        String asmacta;
        String memberId;
        String last4Dig;
        String paymentId;
        String eMail;
        String busSubTypeId;
    }
}
