/*
 * Carries an optional card index in vars.
 */
package com.elvevo.app.models.requests;

public class Interface369Request extends BaseRequest {
    private Interface369Vars vars = new Interface369Vars();

    /**
     * This form leaves cardIndex null, which differs from passing an index of 0.
     */
    public Interface369Request() {
    }

    public Interface369Request(Integer cardIndex) {
        vars.cardIndex = cardIndex;
    }

    public static class Interface369Vars {
        Integer cardIndex;
    }
}
