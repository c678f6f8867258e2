/*
 * Carries a card index, a CVV, an expiry date and an isGooglePay flag in vars.
 */
package com.elvevo.app.models.requests;

public class Interface420Request extends BaseRequest {
    private Interface420Vars vars = new Interface420Vars();

    /**
     * cvv and expDate are strings passed as given, and no format is checked.
     */
    public Interface420Request(int cardIndex, String cvv, String expDate, boolean isGooglePay) {
        vars.cardIndex = cardIndex;
        vars.cvv = cvv;
        vars.expDate = expDate;
        vars.isGooglePay = isGooglePay;
    }

    public static class Interface420Vars {
        int cardIndex;
        String cvv;
        String expDate;
        boolean isGooglePay;
    }
}
