/*
 * Sends a card's activity status and a block flag for request 427, with an optional block reason.
 */
package com.elvevo.app.models.requests;

public class Interface427Request extends BaseRequest {
    private Interface427Vars vars = new Interface427Vars();

    public Interface427Request(int cardActivityStatus, boolean isBlockCard) {
        vars.cardActivityStatus = cardActivityStatus;
        vars.isBlockCard = isBlockCard;
    }

    /**
     * Only this constructor sets blockReason; with the two-argument one it stays null.
     */
    public Interface427Request(int cardActivityStatus, boolean isBlockCard, String blockReason) {
        vars.cardActivityStatus = cardActivityStatus;
        vars.isBlockCard = isBlockCard;
        vars.blockReason = blockReason;
    }

    public static class Interface427Vars {
        int cardActivityStatus;
        boolean isBlockCard;
        String blockReason;
    }
}
