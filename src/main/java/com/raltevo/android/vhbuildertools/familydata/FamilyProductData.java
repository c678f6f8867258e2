package com.raltevo.android.vhbuildertools.familydata;

import com.elvevo.app.models.response.ClientButton;

/**
 * One family member's product as the family product section (layout
 * home_page_family_product_section) shows it: name, role, subtitle, the action row text (hidden
 * when empty) and the button whose text is the title.
 */
public class FamilyProductData {

    private final String memberName;
    private final String memberRole;
    private final String subtitle;
    private final String actionText;
    private final ClientButton button;

    public FamilyProductData(String memberName, String memberRole, String subtitle, String actionText,
                             ClientButton button) {
        this.memberName = memberName;
        this.memberRole = memberRole;
        this.subtitle = subtitle;
        this.actionText = actionText;
        this.button = button;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberRole() {
        return memberRole;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getActionText() {
        return actionText;
    }

    public ClientButton getButton() {
        return button;
    }
}
