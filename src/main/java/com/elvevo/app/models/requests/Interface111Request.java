/*
 * Request wrapping an int hash and a latitude and longitude pair in vars; the coordinates are
 * stored as passed, with no range check.
 */
package com.elvevo.app.models.requests;

public class Interface111Request extends BaseRequest{
    private Interface111Vars vars = new Interface111Vars();

    public Interface111Request(int hash, double lat, double lon) {
        vars.hash = hash;
        vars.lat = lat;
        vars.lon = lon;
    }

    public static class Interface111Vars {
        int hash;
        double lat;
        double lon;
    }
}
