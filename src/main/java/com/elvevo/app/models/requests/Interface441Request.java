/*
 * Wraps a single int card index in vars for request 441, set once by the constructor.
 */
package com.elvevo.app.models.requests;

public class Interface441Request extends BaseRequest {
    private Interface441Vars vars = new Interface441Vars();

    public Interface441Request(int cardIndex) {
        vars.cardIndex = cardIndex;
    }

    public static class Interface441Vars {
        int cardIndex;
    }
}
