package com.raltevo.android.vhbuildertools.gifts;

import android.content.Context;

import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.elvevo.app.fragments.home_page.HomePageLayout;

/**
 * Home page panel 8 for a card without a gift offer: shows the title, value and subtitle of its panel entry.
 */
public class GiftsSectionView extends BaseCardView {

    private static final int PANEL_ID = 8;

    public GiftsSectionView(Context context, HomePageLayout.HomePageListener homePageListener) {
        super(context, homePageListener);
    }

    @Override
    public void initView(Context context, HomePageLayout.HomePageListener homePageListener) {
        showPanelTexts(PANEL_ID);
    }
}
