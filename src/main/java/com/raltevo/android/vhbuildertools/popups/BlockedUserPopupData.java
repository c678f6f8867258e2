package com.raltevo.android.vhbuildertools.popups;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * What BlockedUserPopup shows: the server's block details text (HTML, its links are the popup's
 * rows) and the callback told the URL and the 1-based row of the link the user pressed.
 */
public class BlockedUserPopupData {

    private final String details;
    private final Function2<String, Integer, Unit> actionListener;

    public BlockedUserPopupData(String details, Function2<String, Integer, Unit> actionListener) {
        this.details = details;
        this.actionListener = actionListener;
    }

    public String getDetails() {
        return details;
    }

    public Function2<String, Integer, Unit> getActionListener() {
        return actionListener;
    }
}
