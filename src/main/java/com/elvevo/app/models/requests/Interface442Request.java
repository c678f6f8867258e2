package com.elvevo.app.models.requests;

public class Interface442Request extends BaseRequest {
    private Interface442Vars vars = new Interface442Vars();

    public Interface442Request(int cardIndex, int action) {
        vars.cardIndex = cardIndex;
        vars.action = action;
    }

    /** The request for one transaction: its id goes along with the card index and action. */
    public Interface442Request(int cardIndex, int action, String transactionId) {
        this(cardIndex, action);
        vars.transactionId = transactionId;
    }

    public static class Interface442Vars {
        int cardIndex;
        int action;
        String transactionId;
    }
}
