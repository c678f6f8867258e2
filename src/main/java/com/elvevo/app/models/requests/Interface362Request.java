/*
 * Carries one int, the service type, in vars; the caller gives the raw number.
 */
package com.elvevo.app.models.requests;

public class Interface362Request extends BaseRequest {
    private Interface362Vars vars = new Interface362Vars();

    public Interface362Request(int serviceType) {
        vars.serviceType = serviceType;
    }

    public static class Interface362Vars {
        int serviceType;
    }
}
