/*
 * Carries a set of options in vars: four booleans (realTicket, newsletterEnabled, pushEnabled,
 * phoneEnabled) and four ints (percent, sum, outOfIsrael, notificationCode).
 */
package com.elvevo.app.models.requests;

public class Interface376Request_new extends BaseRequest {
    private Interface376Vars vars = new Interface376Vars();

    /**
     * phoneEnabled comes last in the argument list even though it is a flag, so calls must keep
     * this order. All eight fields are always set.
     */
    public Interface376Request_new(boolean realTicket, boolean newsletterEnabled, boolean pushEnabled, int percent, int sum, int outOfIsrael, int notificationCode, boolean phoneEnabled) {
        vars.realTicket = realTicket;
        vars.newsletterEnabled = newsletterEnabled;
        vars.pushEnabled = pushEnabled;
        vars.percent = percent;
        vars.sum = sum;
        vars.outOfIsrael = outOfIsrael;
        vars.notificationCode = notificationCode;
        vars.phoneEnabled = phoneEnabled;
    }

    public static class Interface376Vars {
        boolean realTicket;
        boolean newsletterEnabled;
        boolean pushEnabled;
        int percent;
        int sum;
        int outOfIsrael;
        int notificationCode;
        boolean phoneEnabled;
    }
}
