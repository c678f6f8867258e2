/*
 * Flattens an Interface502Response into the title, count and extra text that the home card binds
 * to, and tolerates a missing DO or content.
 */
package com.raltevo.android.vhbuildertools.pinukim;

import com.elvevo.app.models.response.Interface502Response;

public class BenefitSummary {

    private int count;
    private String title;
    /**
     * Starts as an empty string, not null, so getExtraText and getSubtitle return a non-null value
     * when the response has no extra block.
     */
    private String extraText = "";
    private boolean extraPresent;


    public BenefitSummary(Interface502Response response) {

        // Without DO or content, title stays null and count stays 0, so isTitleVisible returns
        // false.
        if (response.getDO() != null && response.getDO().getContent() != null) {
            title = response.getDO().getContent().getLabel().getText();
            count = response.getDO().getContent().getCount();
        }

        // extraPresent becomes true whenever the extra object exists, even if its text is null.
        if (response.getDO() != null && response.getDO().getContent() != null
                && response.getDO().getContent().getExtra() != null) {
            extraPresent = true;
            extraText = response.getDO().getContent().getExtra().getText();
        }
    }

    public String getExtraText() {
        return extraText;
    }


    public String getTitle() {
        return title;
    }


    public boolean isExtraPresent() {
        return extraPresent;
    }

    /** Whether the home card shows the title line: only when the title has text. */
    public boolean isTitleVisible() {
        return title != null && !title.isEmpty();
    }

    /** The card's second line: the extra text. */
    public String getSubtitle() {
        return extraText;
    }
}
