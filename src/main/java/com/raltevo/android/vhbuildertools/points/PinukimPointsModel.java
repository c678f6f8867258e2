package com.raltevo.android.vhbuildertools.points;

import com.elvevo.app.models.response.Interface498Response;

/**
 * What the home page points card binds from the latest 498 answer: the panels' title.
 */
public class PinukimPointsModel {

    private final Interface498Response response;

    public PinukimPointsModel(Interface498Response response) {
        this.response = response;
    }

    public String getTitle() {
        if (response == null || response.getDO() == null || response.getDO().getPnl() == null) {
            return null;
        }
        return response.getDO().getPnl().getTt();
    }
}
