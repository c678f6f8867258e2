package com.elvevo.app.models.requests;

public class Interface442Request extends BaseRequest {
    private Interface442Vars vars = new Interface442Vars();

    public Interface442Request(int cardIndex, int action) {
        vars.cardIndex = cardIndex;
        vars.action = action;
    }

    public static class Interface442Vars {
        int cardIndex;
        int action;
    }
}
