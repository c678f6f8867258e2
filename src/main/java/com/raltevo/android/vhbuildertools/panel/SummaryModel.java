package com.raltevo.android.vhbuildertools.panel;

import android.text.TextUtils;

import com.elvevo.app.models.response.Interface504Response;

/**
 * The gift card summary shown by the gift card home section (layout giftcard_product_section):
 * the texts, icon and event of one panel of the gift card answer.
 */
public class SummaryModel {

    private final Interface504Response.DO.Panel panel;

    public SummaryModel(Interface504Response.DO.Panel panel) {
        this.panel = panel;
    }

    public String getIcon() {
        return panel.getImg();
    }

    public String getTitle() {
        return panel.getTitle();
    }

    public String getSubtitle() {
        return panel.getCName();
    }

    /** The balance, shown in the details row. */
    public String getBodyText() {
        return panel.getBalance();
    }

    public String getButtonText() {
        return panel.getBTxt();
    }

    /** The tooltip text the secondary (info) action shows. */
    public String getSnackbarText() {
        return panel.getToolTip();
    }

    public Interface504Response.DO.Event getEvent() {
        return panel.getEvent();
    }

    public boolean hasDetails() {
        return !TextUtils.isEmpty(panel.getBalance());
    }

    public boolean hasSecondaryAction() {
        return !TextUtils.isEmpty(panel.getToolTip());
    }
}
