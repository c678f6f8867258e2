/*
 * Wraps a single int card index in vars for request 440, set once by the constructor.
 */
package com.elvevo.app.models.requests;

public class Interface440Request extends BaseRequest {
    private Interface440Vars vars = new Interface440Vars();

    public Interface440Request(int cardIndex) {
        vars.cardIndex = cardIndex;
    }

    public static class Interface440Vars {
        int cardIndex;
    }
}
