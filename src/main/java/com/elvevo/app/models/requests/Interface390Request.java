/*
 * Sends a card index and a service type in vars.
 */
package com.elvevo.app.models.requests;

import com.raltevo.android.vhbuildertools.enums.ServiceType;

public class Interface390Request extends BaseRequest {
    private Interface390Vars vars = new Interface390Vars();

    /**
     * Only the service type's int value is sent.
     */
    public Interface390Request(int cardIndex, ServiceType serviceType) {
        vars.cardIndex = cardIndex;
        // serviceType must not be null, because getIntValue is called on it while the request is
        // built.
        vars.serviceType = serviceType.getIntValue();
    }

    public static class Interface390Vars {
        int cardIndex;
        int serviceType;
    }
}
