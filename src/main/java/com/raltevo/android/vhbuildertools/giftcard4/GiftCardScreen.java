/*
 * Maps an Interface474Response.DO.SScreen into screen texts: a title, subtitle, description and
 * two button labels.
 */
package com.raltevo.android.vhbuildertools.giftcard4;

import com.raltevo.android.vhbuildertools.giftcard3.GiftCardSection;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.ClientButton;
import com.elvevo.app.models.response.Interface474Response;

public class GiftCardScreen {
    public String title;
    private String subtitle;
    private String description;
    private String primaryButtonText;
    private String secondaryButtonText;

    public GiftCardScreen(Interface474Response.DO.SScreen scrn) {

        // While GiftCardSection.popupVisible is set, the primary label is a local string;
        // otherwise it is the name of the first server button. The button list must hold at least
        // two entries, because index 1 is always read for the secondary label.
        String primaryButtonLabel = GiftCardSection.popupVisible ? App.getAppContext().getString(R.string.gift_card_mvp_fail_btn) : ((ClientButton) scrn.getBtns().get(0)).getName();

        title = scrn.getTt();
        // The subtitle comes from the text field and the description from the sub-title field.
        subtitle = scrn.getTxt();
        description = scrn.getSTt();
        primaryButtonText = primaryButtonLabel;
        secondaryButtonText = ((ClientButton) scrn.getBtns().get(1)).getName();
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPrimaryButtonText() {
        return primaryButtonText;
    }

    public String getSecondaryButtonText() {
        return secondaryButtonText;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
