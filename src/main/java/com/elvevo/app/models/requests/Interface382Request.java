/*
 * Carries an id, an amount and a data string in vars, with an optional category id and an optional
 * flag, through four constructors.
 */
package com.elvevo.app.models.requests;

public class Interface382Request extends BaseRequest {
    private Interface382Vars vars = new Interface382Vars();

    public Interface382Request(String id, int amount, String data) {
        vars.id = id;
        vars.amount = amount;
        vars.data = data;
    }

    public Interface382Request(String id, int amount, String data, String catId) {
        vars.id = id;
        vars.amount = amount;
        vars.data = data;
        vars.catId = catId;
    }

    /**
     * This form sets flag but leaves catId null; the three-argument form leaves both null.
     */
    public Interface382Request(String id, int amount, String data, boolean flag) {
        vars.id = id;
        vars.amount = amount;
        vars.data = data;
        vars.flag = flag;
    }

    public Interface382Request(String id, int amount, String data, String catId, boolean flag) {
        vars.id = id;
        vars.amount = amount;
        vars.data = data;
        vars.catId = catId;
        vars.flag = flag;
    }

    public static class Interface382Vars {
        String id;
        int amount;
        String data;
        String catId;
        /**
         * Boxed so that constructors without a flag leave it null rather than setting it to false.
         */
        Boolean flag;
    }
}
