/*
 * Builds the lost-or-stolen card request. Either constructor fills vars with the card number, the
 * isIsrael flag, the LOST or STOLEN action, the hours type and the permanent and blockETF flags.
 * Only the second constructor also sets timeSelection. a() hands back that same vars object, and
 * its h, i, j and k return blockETF, cardNumber, isIsrael and isPermanent.
 */
package com.elvevo.app.models.requests;

public class Interface426Request extends BaseRequest {
    private Interface426Vars vars = new Interface426Vars();

    public Interface426Request(String cardNumber, boolean isIsrael, ActionType actionType, HoursType hoursType, boolean isPermanent, boolean blockETF) {
        vars.cardNumber = cardNumber;
        vars.isIsrael = isIsrael;
        vars.actionType = actionType;
        vars.hoursType = hoursType;
        vars.isPermanent = isPermanent;
        vars.blockETF = blockETF;
    }

    /**
     * The int timeSelection is autoboxed into the Integer field, so a request built here always
     * carries a non-null timeSelection.
     */
    public Interface426Request(String cardNumber, boolean isIsrael, ActionType actionType, HoursType hoursType, boolean isPermanent, int timeSelection, boolean blockETF) {
        vars.cardNumber = cardNumber;
        vars.isIsrael = isIsrael;
        vars.actionType = actionType;
        vars.hoursType = hoursType;
        vars.isPermanent = isPermanent;
        vars.timeSelection = timeSelection;
        vars.blockETF = blockETF;
    }

    /**
     * Returns the very vars instance this request holds, not a copy, so it reflects exactly what
     * was set in the constructor.
     */
    public Interface426Vars a() {
        return vars;
    }

    public enum ActionType {
        LOST,
        STOLEN
    }

    /**
     * How long the card is blocked: a temporary block of 24, 48 or 72 hours, a full block, or one
     * of the longer periods.
     */
    public enum HoursType {
        TEMP_24,
        TEMP_48,
        TEMP_72,
        BLOCK,
        PERIOD_4,
        PERIOD_5,
        PERIOD_6,
        PERIOD_7,
        PERIOD_8,
        PERIOD_9,
        PERIOD_10,
        PERIOD_11,
        PERIOD_12,
        PERIOD_13,
        PERIOD_14
    }

    public static class Interface426Vars {
        String cardNumber;
        boolean isIsrael;
        ActionType actionType;
        HoursType hoursType;
        boolean isPermanent;
        /**
         * Boxed, so it stays null when the first constructor is used, which never assigns it.
         */
        Integer timeSelection;
        boolean blockETF;

        public boolean h() {
            return blockETF;
        }

        public String i() {
            return cardNumber;
        }

        public boolean j() {
            return isIsrael;
        }

        public boolean k() {
            return isPermanent;
        }
    }
}
