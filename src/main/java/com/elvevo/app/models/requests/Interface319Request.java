/*
 * Request holding eight values in vars, set through static package-private helpers that take the
 * target vars object first; those helpers are the only writers of the private fields.
 */
package com.elvevo.app.models.requests;

public class Interface319Request extends BaseRequest {
    private Interface319Vars vars = new Interface319Vars();

    /**
     * All eight values are copied as given; amount, cardIndex, payType, payNum and reqId are ints,
     * so no fractional amount can be sent.
     */
    public Interface319Request(int amount, String recPhone, String recName,
                               String comment, int cardIndex, int payType,
                               int payNum, int reqId) {
        Interface319Vars.setAmount(vars, amount);
        Interface319Vars.setRecPhone(vars, recPhone);
        Interface319Vars.setRecName(vars, recName);
        Interface319Vars.setComment(vars, comment);
        Interface319Vars.setCardIndex(vars, cardIndex);
        Interface319Vars.setPayType(vars, payType);
        Interface319Vars.setPayNum(vars, payNum);
        Interface319Vars.setReqId(vars, reqId);
    }

    /**
     * The no-argument form leaves vars with int zeros and null strings, since none of its fields
     * is set.
     */
    public Interface319Request() {

    }

    public static class Interface319Vars {
        private int amount;
        private String recPhone;
        private String recName;
        private String comment;
        private int cardIndex;
        private int payType;
        private int payNum;
        private int reqId;

        /**
         * These are static rather than instance setters, so code in the package must pass the vars
         * object explicitly, as the constructor does with its own instance.
         */
        static void setAmount(Interface319Vars target, int amount) {
            target.amount = amount;
        }

        static void setRecPhone(Interface319Vars target, String recPhone) {
            target.recPhone = recPhone;
        }

        static void setRecName(Interface319Vars target, String recName) {
            target.recName = recName;
        }

        static void setComment(Interface319Vars target, String comment) {
            target.comment = comment;
        }

        static void setCardIndex(Interface319Vars target, int cardIndex) {
            target.cardIndex = cardIndex;
        }

        static void setPayType(Interface319Vars target, int payType) {
            target.payType = payType;
        }

        static void setPayNum(Interface319Vars target, int payNum) {
            target.payNum = payNum;
        }

        static void setReqId(Interface319Vars target, int reqId) {
            target.reqId = reqId;
        }
    }
}
