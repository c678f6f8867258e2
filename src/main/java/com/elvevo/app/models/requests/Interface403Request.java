/*
 * Carries three ints in vars, a pay index, a category and a server id, taken in that argument
 * order.
 */
package com.elvevo.app.models.requests;

public class Interface403Request extends BaseRequest {
    private Interface403Vars vars = new Interface403Vars();

    public Interface403Request(int payIndex, int category, int serverId) {
        vars.payIndex = payIndex;
        vars.category = category;
        vars.serverId = serverId;
    }

    public static class Interface403Vars {
        int payIndex;
        int category;
        int serverId;
    }
}
