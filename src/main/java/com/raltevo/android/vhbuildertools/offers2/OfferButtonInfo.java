/*
 * Flattens the offer inside an Interface581Response into header texts, titles and up to two client
 * buttons for display. Every field is set once in the constructor and read through getters, and
 * all of them stay null when the response has no offer.
 */
package com.raltevo.android.vhbuildertools.offers2;

import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface581Response;

public class OfferButtonInfo {

    private String headerTitle;

    private String headerSubtitle;

    private String headerCode;

    private String headerText;

    private String primaryTitle;

    private String primarySubtitle;

    private ClientButton primaryButton;

    private ClientButton secondaryButton;

    private String primaryButtonText;

    /**
     * Requires response and getDO() to be non-null. When an offer is present, its header and
     * buttons list must also be non-null, because both are read without checks.
     */
    public OfferButtonInfo(Interface581Response response) {

        if (response.getDO().getOffer() != null) {
            primaryTitle = response.getDO().getOffer().getTitle();
            primarySubtitle = response.getDO().getOffer().getSubtitle();
        }
        // With no offer, the titles set above stay null along with everything else.
        if (response.getDO().getOffer() == null) {
            return;
        }
        headerTitle =  response.getDO().getOffer().getHeader().getTitle();
        headerSubtitle = response.getDO().getOffer().getHeader().getSubtitle();
        headerCode = response.getDO().getOffer().getHeader().getCode();
        headerText = response.getDO().getOffer().getHeader().getText();

        // An empty buttons list leaves both buttons and primaryButtonText null. primaryButtonText
        // holds the first button's action value. Example: with three buttons, the first is
        // primary, the second is secondary and the third is ignored.
        if (response.getDO().getOffer().getButtons().size() > 0) {
            primaryButton = response.getDO().getOffer().getButtons().get(0);
            primaryButtonText = primaryButton.getActionValue();
            // The second button is optional
            if (response.getDO().getOffer().getButtons().size() > 1
                    && response.getDO().getOffer().getButtons().get(1) != null) {
                secondaryButton = response.getDO().getOffer().getButtons().get(1);
            }
        }
    }

    public ClientButton getPrimaryButton() {
        return primaryButton;
    }

    public ClientButton getSecondaryButton() {
        return secondaryButton;
    }

    public String getPrimaryButtonText() {
        return primaryButtonText;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getHeaderCode() {
        return headerCode;
    }

    public String getPrimarySubtitle() {
        return primarySubtitle;
    }

    public String getPrimaryTitle() {
        return primaryTitle;
    }

    public String getHeaderSubtitle() {
        return headerSubtitle;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }
}
