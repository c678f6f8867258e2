/*
 * Sends a total limit and a total amount in vars as doubles, so fractional values pass through
 * unrounded.
 */
package com.elvevo.app.models.requests;

public class Interface391Request extends BaseRequest {
    private Interface391Vars vars = new Interface391Vars();

    public Interface391Request(double totalLimit, double totalAmount) {
        vars.totalLimit = totalLimit;
        vars.totalAmount = totalAmount;
    }

    public static class Interface391Vars {
        double totalLimit;
        double totalAmount;
    }
}
