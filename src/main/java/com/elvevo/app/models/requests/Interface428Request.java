/*
 * Request 428 body: a swallowed-card status with the delivery address and return reason, all
 * copied into vars by the one constructor and sent as given.
 */
package com.elvevo.app.models.requests;

public class Interface428Request extends BaseRequest {
    private Interface428Vars vars = new Interface428Vars();

    public Interface428Request(int swallowedStatus, String deliveryAddress, String returnReason) {
        vars.swallowedStatus = swallowedStatus;
        vars.deliveryAddress = deliveryAddress;
        vars.returnReason = returnReason;
    }

    public static class Interface428Vars {
        int swallowedStatus;
        String deliveryAddress;
        String returnReason;
    }
}
