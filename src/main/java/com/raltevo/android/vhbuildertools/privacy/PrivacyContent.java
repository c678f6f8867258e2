package com.raltevo.android.vhbuildertools.privacy;

import android.text.TextUtils;

/**
 * The texts of the privacy / representative details layout (privacy_layout): header, heading,
 * name, footer and the bank line, which is shown only when there is a bank text.
 */
public class PrivacyContent {

    private final String header;
    private final String heading;
    private final String name;
    private final String footer;
    private final String bank;

    public PrivacyContent(String header, String heading, String name, String footer, String bank) {
        this.header = header;
        this.heading = heading;
        this.name = name;
        this.footer = footer;
        this.bank = bank;
    }

    public String getHeader() {
        return header;
    }

    public String getHeading() {
        return heading;
    }

    public String getName() {
        return name;
    }

    public String getFooter() {
        return footer;
    }

    public String getBank() {
        return bank;
    }

    public boolean isBankVisible() {
        return !TextUtils.isEmpty(bank);
    }
}
