/*
 * Flattens a transfer-screen part of the interface-300 response into two title/text pairs and a
 * button. Each value starts as an empty string or a new ClientButton and is replaced only when the
 * matching top, center or button part is present. Callers therefore need no null checks on those
 * parts; information itself must not be null.
 */
package com.raltevo.android.vhbuildertools.transfer;

import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface300Response;

public class TransferScreenInfo {
    private String primaryTitle;
    private String primaryText;
    private String secondaryTitle;
    private String secondaryText;
    private ClientButton button;

    public TransferScreenInfo(Interface300Response.AllCardsShowTransferScreen information) {
        primaryTitle = "";
        primaryText = "";
        secondaryTitle = "";
        secondaryText = "";
        button = new ClientButton();

        // The title comes from the part's action and the text from its action parameters; the
        // center part below follows the same mapping.
        if (information.getTop() != null) {
            primaryTitle = information.getTop().getAction();
            primaryText = information.getTop().getActionParams();
        }

        if (information.getCenter() != null) {
            secondaryTitle = information.getCenter().getAction();
            secondaryText = information.getCenter().getActionParams();
        }

        if (information.getBtn() != null) {
            button = information.getBtn();
        }
    }

    public ClientButton getButton() {
        return button;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public String getPrimaryTitle() {
        return primaryTitle;
    }

    public String getSecondaryTitle() {
        return secondaryTitle;
    }

    public String getSecondaryText() {
        return secondaryText;
    }
}
