package com.elvevo.app.models.requests;

/**
 * Marks a card as added to the digital-card app (interface 525). Gson sends vars under the key
 * "vars" with the card's index and the payment method (PaymentMethod value) that asked for it.
 * The two keys are chosen here, named like the other requests' card keys.
 */
public class Interface525Request extends BaseRequest {
    private Interface525Vars vars = new Interface525Vars();

    public Interface525Request(int cardId, int paymentMethod) {
        vars.cardId = cardId;
        vars.paymentMethod = paymentMethod;
    }

    public static class Interface525Vars {
        int cardId;
        int paymentMethod;
    }
}
