package com.raltevo.android.vhbuildertools.pinukim;

import com.elvevo.app.models.response.Interface502Response;

/**
 * Flattens an Interface502Response into the title, count and extra text bound to the Pinukim card.
 */
public class BenefitSummary {

    private int count;
    private String title;
    private String extraText = "";
    private boolean extraPresent;


    public BenefitSummary(Interface502Response response) {

        title = response.getData().getContent().getLabel().getText();
        count = response.getData().getContent().getCount();

        // Without an extra block, extraText keeps its initial value and extraPresent stays false.
        if (response.getData() != null && response.getData().getContent() != null
                && response.getData().getContent().getExtra() != null) {
            extraPresent = true;
            extraText = response.getData().getContent().getExtra().getText();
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
}
