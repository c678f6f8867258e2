package com.raltevo.android.vhbuildertools.bankbalance;

import android.content.Context;

import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.elvevo.app.fragments.home_page.HomePageLayout;

/**
 * Home page panel 14, the bank balance: shows the title, value (the balance) and subtitle of its panel entry.
 */
public class BankBalanceView extends BaseCardView {

    private static final int PANEL_ID = 14;

    public BankBalanceView(Context context, HomePageLayout.HomePageListener homePageListener) {
        super(context, homePageListener);
    }

    @Override
    public void initView(Context context, HomePageLayout.HomePageListener homePageListener) {
        showPanelTexts(PANEL_ID);
    }
}
