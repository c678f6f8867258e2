/*
 * Request carrying index and points as ints and eName and num as strings in vars, each copied
 * unchanged from the constructor.
 */
package com.elvevo.app.models.requests;

public class Interface314Request extends BaseRequest {
    private Interface314Vars vars = new Interface314Vars();

    public Interface314Request(int index, int points, String eName,String num) {
        vars.index = index;
        vars.points = points;
        vars.eName = eName;
        vars.num = num;
    }

    public static class Interface314Vars {
        int index;
        int points;
        String eName;
        String num;
    }
}
