/*
 * Copies gift-card details from an Interface472Response.DO into plain fields. Title and subtitle
 * come from the balance block, heading and its size from the loading block, and the note from the
 * button text field. The link fields and the button are kept only when their key text is
 * non-empty, so callers can test getLinkText or getButton for null.
 */
package com.raltevo.android.vhbuildertools.giftcard4;

import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface472Response;

public class GiftCardDetails {
    private String title;
    private String subtitle;
    private String heading;
    private String linkText;
    private String note;
    private ClientButton button;
    private int linkStart;
    private int linkEnd;
    private int headingSize;


    public GiftCardDetails(Interface472Response.DO resp) {

        // sdata and its balance and loading blocks are read without null checks, so all three must
        // be present.
        Interface472Response.DO.SData sdata = resp.getSData();
        title = sdata.getBalance().getTitle();
        subtitle = sdata.getBalance().getSubtitle();
        heading = sdata.getLoading().getTitle();
        headingSize = sdata.getLoading().getSize();
        note = sdata.getSBtnTxt();

        // Link text, start and end are copied together only when payments exists and its link text
        // is neither null nor empty. Otherwise linkText stays null and both offsets stay 0.
        if (sdata.getPayments() != null && (sdata.getPayments().getLinkText() != null) && (!(("").equals(sdata.getPayments().getLinkText())))) {
            linkText = sdata.getPayments().getLinkText();
            linkStart = sdata.getPayments().getLinkStart();
            linkEnd = sdata.getPayments().getLinkEnd();
        }

        // btn2 is kept only if its action value is non-empty; otherwise getButton returns null.
        if (sdata.getBtn2() != null && (sdata.getBtn2().getActionValue() != null) && (!(("").equals(sdata.getBtn2().getActionValue())))) {
            button = sdata.getBtn2();
        }

    }

    public ClientButton getButton() {
        return button;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }


    public String getHeading() {
        return heading;
    }

    public String getLinkText() {
        return linkText;
    }
}
