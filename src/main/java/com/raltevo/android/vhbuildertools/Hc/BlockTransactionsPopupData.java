package com.raltevo.android.vhbuildertools.Hc;

import java.io.Serializable;

/**
 * Content of the card page's block-transactions popup (popups.BlockTransactionsPopup): the texts shown, the block code
 * the popup confirms (102-105), the card it applies to and the label of its action button.
 */
public class BlockTransactionsPopupData implements Serializable {

    private String title;
    private String subtitle;
    private String text;
    private String actionTitle;
    private int code;
    private int cardIndex;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getActionTitle() {
        return actionTitle;
    }

    public void setActionTitle(String actionTitle) {
        this.actionTitle = actionTitle;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCardIndex() {
        return cardIndex;
    }

    public void setCardIndex(int cardIndex) {
        this.cardIndex = cardIndex;
    }
}
