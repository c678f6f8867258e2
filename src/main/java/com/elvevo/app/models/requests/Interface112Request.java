/*
 * Request whose vars hold two ints, bId and action, set from the constructor on top of the
 * inherited header.
 */
package com.elvevo.app.models.requests;

public class Interface112Request extends BaseRequest{
    private Interface112Vars vars = new Interface112Vars();

    public Interface112Request(int bId, int action) {
        vars.bId = bId;
        vars.action = action;
    }

    public static class Interface112Vars {
        int bId;
        int action;
    }
}
