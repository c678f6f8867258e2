/*
 * Request 434 always carries an action code; its five constructors choose which of data, cIndex
 * and extraData are also set.
 */
package com.elvevo.app.models.requests;

public class Interface434Request extends BaseRequest {
    private Interface434Vars vars = new Interface434Vars();

    public Interface434Request(int action) {
        vars.action = action;
    }

    public Interface434Request(int action, String data) {
        vars.action = action;
        vars.data = data;
    }

    /**
     * A call with a bare null second argument matches both this and the (int, String) overload and
     * does not compile, so the null needs a cast.
     */
    public Interface434Request(int action, Integer cIndex) {
        vars.action = action;
        vars.cIndex = cIndex;
    }

    public Interface434Request(int action, Integer cIndex, String data) {
        vars.action = action;
        vars.cIndex = cIndex;
        vars.data = data;
    }

    public Interface434Request(int action, String data, String extraData) {
        vars.action = action;
        vars.data = data;
        vars.extraData = extraData;
    }

    /**
     * Fields a constructor skips keep Java defaults: null for data, cIndex and extraData.
     */
    public static class Interface434Vars {
        int action;
        String data;
        Integer cIndex;
        String extraData;
    }
}
