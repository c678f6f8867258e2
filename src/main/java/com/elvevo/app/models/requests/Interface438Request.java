/*
 * Carries a user GUID, session key and card index for request 438, copied into vars by the only
 * constructor.
 */
package com.elvevo.app.models.requests;

public class Interface438Request extends BaseRequest {
    private Interface438Vars vars = new Interface438Vars();

    public Interface438Request(String userGuid, String sessionKey, int cardIndex) {
        vars.userGuid = userGuid;
        vars.sessionKey = sessionKey;
        vars.cardIndex = cardIndex;
    }

    public static class Interface438Vars {
        String userGuid;
        String sessionKey;
        int cardIndex;
    }
}
