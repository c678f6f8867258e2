/*
 * Sends a wallet action item id and a due amount in vars, both whole ints, unchanged.
 */
package com.elvevo.app.models.requests;

public class Interface370Request extends BaseRequest {
    private Interface370Vars vars = new Interface370Vars();

    public Interface370Request(int walletActionItemId, int dueAmount) {
        vars.walletActionItemId = walletActionItemId;
        vars.dueAmount = dueAmount;
    }

    public static class Interface370Vars {
        int walletActionItemId;
        int dueAmount;
    }
}
