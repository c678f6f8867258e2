/*
 * Sends a list of ids with a card id for request 443; vars keeps the very ArrayList passed in, so
 * later changes to that list show up in the body.
 */
package com.elvevo.app.models.requests;

import java.util.ArrayList;

public class Interface443Request extends BaseRequest {
    private Interface443Vars vars = new Interface443Vars();

    public Interface443Request(ArrayList<Integer> ids, int cardId) {
        vars.ids = ids;
        vars.cardId = cardId;
    }

    public static class Interface443Vars {
        ArrayList<Integer> ids;
        int cardId;
    }
}
