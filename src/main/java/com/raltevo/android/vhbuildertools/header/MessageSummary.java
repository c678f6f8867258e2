/*
 * Holds the header's display text: a headline and a count from the panel event, plus the first two
 * text rows of a panel, taken from either splash welcome data or an INTERFACE_497 body. Missing
 * rows become empty strings; for example, a panel with one text row gives firstMessage that row's
 * text and secondMessage "". The splash constructor leaves every field null or zero when welcome
 * data is absent, and firstMessage() and getFirstMessage() return the same field.
 */
package com.raltevo.android.vhbuildertools.header;

import com.elvevo.app.models.response.Interface300Response;
import com.elvevo.app.models.response.Interface497Response;

public class MessageSummary {

    private String headline;
    private String firstMessage;
    private String secondMessage;
    private int count;

    public MessageSummary(Interface300Response splashResponse) {
        if (splashResponse != null && splashResponse.getResponseData() != null && splashResponse.getResponseData().getWelcomeData() != null) {
            // Each row is cast to the INTERFACE_497 TextRow type before its text is read.
            firstMessage = splashResponse.getResponseData().getWelcomeData().getPnl().getTxt().size() > 0 ? ((Interface497Response.DO.Pnl.TextRow) splashResponse.getResponseData().getWelcomeData().getPnl().getTxt().get(0)).getTxt() : "";
            secondMessage = splashResponse.getResponseData().getWelcomeData().getPnl().getTxt().size() > 1 ? ((Interface497Response.DO.Pnl.TextRow) splashResponse.getResponseData().getWelcomeData().getPnl().getTxt().get(1)).getTxt() : "";

            headline = splashResponse.getResponseData().getWelcomeData().getPnl().getEvent().getTitle();
            count = splashResponse.getResponseData().getWelcomeData().getPnl().getEvent().getCount();
        }
    }


    public String getHeadline() {
        return headline;
    }

    public String getFirstMessage() {
        return firstMessage;
    }

    public String getSecondMessage() {
        return secondMessage;
    }

    public int count() {
        return count;
    }

    /**
     * Assumes the body, panel, text list and event are all present; it performs no null checks.
     */
    public MessageSummary(Interface497Response message) {

        firstMessage = message.getBody().getPnl().getTxt().size() > 0 ? ((Interface497Response.DO.Pnl.TextRow) message.getBody().getPnl().getTxt().get(0)).getTxt() : "";
        secondMessage = message.getBody().getPnl().getTxt().size() > 1 ? ((Interface497Response.DO.Pnl.TextRow) message.getBody().getPnl().getTxt().get(1)).getTxt() : "";

        headline = message.getBody().getPnl().getEvent().getTitle();
        count = message.getBody().getPnl().getEvent().getCount();
    }

    /** The first message line, under the name the header binding reads. */
    public String firstMessage() {
        return firstMessage;
    }
}
