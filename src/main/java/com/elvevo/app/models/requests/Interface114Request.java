/*
 * Request whose six vars values come straight from the constructor: bId, coordinates, bType,
 * action and bUrl.
 */
package com.elvevo.app.models.requests;

public class Interface114Request extends BaseRequest {
    private Interface114RequestVars vars = new Interface114RequestVars();

    /**
     * The parameter order is lon before lat, unlike Interface111Request's constructor, so callers
     * must pass longitude first here.
     */
    public Interface114Request(int bId,
                               double lon,
                               double lat,
                               int bType,
                               int action,
                               String bUrl) {
        vars.bId = bId;
        vars.lon = lon;
        vars.lat = lat;
        vars.bType = bType;
        vars.action = action;
        vars.bUrl = bUrl;
    }

    public static class Interface114RequestVars {
        int bId;
        double lon;
        double lat;
        int bType;
        int action;
        String bUrl;
    }
}
