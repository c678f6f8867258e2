package com.raltevo.android.vhbuildertools.cards;

import android.content.Context;

import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.elvevo.app.fragments.home_page.HomePageLayout;

/**
 * Home page panel 4, the cards status: shows the title, value and subtitle of its panel entry.
 */
public class CardsStatusView extends BaseCardView {

    private static final int PANEL_ID = 4;

    public CardsStatusView(Context context, HomePageLayout.HomePageListener homePageListener) {
        super(context, homePageListener);
    }

    @Override
    public void initView(Context context, HomePageLayout.HomePageListener homePageListener) {
        showPanelTexts(PANEL_ID);
    }
}
