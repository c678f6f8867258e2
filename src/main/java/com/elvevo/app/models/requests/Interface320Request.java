/*
 * Request with payId, comment and cardIndex in vars, set through static helpers; the no-argument
 * constructor leaves them at 0 and null.
 */
package com.elvevo.app.models.requests;

public class Interface320Request extends BaseRequest {
    private Interface320Vars vars = new Interface320Vars();

    public Interface320Request(int payId, String comment, int cardIndex) {
        // The setters run in a different order from the parameters; this is harmless because each
        // one writes its own field.
        Interface320Vars.setComment(vars, comment);
        Interface320Vars.setCardIndex(vars, cardIndex);
        Interface320Vars.setPayId(vars, payId);
    }

    public Interface320Request() {

    }

    public static class Interface320Vars {
        private int payId;
        private String comment;
        private int cardIndex;

        static void setPayId(Interface320Vars vars, int payId) {
            vars.payId = payId;
        }

        static void setComment(Interface320Vars vars, String comment) {
            vars.comment = comment;
        }

        static void setCardIndex(Interface320Vars vars, int cardIndex) {
            vars.cardIndex = cardIndex;
        }
    }
}
