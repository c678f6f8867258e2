/*
 * Sends a password and a touch-id flag in vars, and optionally a customer id.
 */
package com.elvevo.app.models.requests;

public class Interface333Request extends BaseRequest {
    private Interface333Vars vars = new Interface333Vars();

    public Interface333Request(String password, boolean touchId, String customerId) {
        vars.password = password;
        vars.touchId = touchId;
        vars.customerId = customerId;
    }

    /**
     * This form leaves customerId null, so only the three-argument constructor sends one.
     */
    public Interface333Request(String password, boolean touchId) {
        vars.password = password;
        vars.touchId = touchId;
    }

    public static class Interface333Vars {
        String password;
        boolean touchId;
        String customerId;
    }
}
