package com.raltevo.android.vhbuildertools.totalpoints;

import android.content.Context;

import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.elvevo.app.fragments.home_page.HomePageLayout;

/**
 * Home page panel 5, the total points: shows the title, value (the points) and subtitle of its panel entry.
 */
public class TotalPointsView extends BaseCardView {

    private static final int PANEL_ID = 5;

    public TotalPointsView(Context context, HomePageLayout.HomePageListener homePageListener) {
        super(context, homePageListener);
    }

    @Override
    public void initView(Context context, HomePageLayout.HomePageListener homePageListener) {
        showPanelTexts(PANEL_ID);
    }
}
