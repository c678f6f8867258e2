/*
 * Builds the text for a failure popup from an FScreen response: title, subtitle, message, link
 * value and a button label.
 */
package com.raltevo.android.vhbuildertools.giftcard4;

import com.raltevo.android.vhbuildertools.giftcard3.GiftCardSection;
import com.renletix.leumicard.R;
import com.elvevo.App;
import com.elvevo.app.models.response.FScreen;

public class GiftCardFailPopup {
    private String title;
    private String subtitle;
    private String buttonText;
    private String message;
    private String link;
    public GiftCardFailPopup(FScreen scrn){
        // While GiftCardSection.popupVisible is set, the button label comes from a local string
        // resource instead of the server's button text.
        String buttonLabel = GiftCardSection.popupVisible ? App.getAppContext().getString(R.string.gift_card_mvp_fail_btn) : scrn.getButtonText();
        this.title = scrn.getTitle();
        this.subtitle = scrn.getSubtitle();
        this.buttonText = buttonLabel;
        this.message = scrn.getMessage();
        // getLink() is read without a null check, so the response must include a link.
        this.link = scrn.getLink().getValue();
    }

    public String getButtonText() {
        return buttonText;
    }
}
