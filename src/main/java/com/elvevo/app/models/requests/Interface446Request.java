/*
 * Wraps a single int card index in vars for request 446, set once by the constructor.
 */
package com.elvevo.app.models.requests;

public class Interface446Request extends BaseRequest {
    private Interface446Vars vars = new Interface446Vars();

    public Interface446Request(int cardIndex) {
        vars.cardIndex = cardIndex;
    }

    public static class Interface446Vars {
        int cardIndex;
    }
}
