package com.raltevo.android.vhbuildertools.smartcube;

import android.content.Context;

import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.elvevo.app.fragments.home_page.HomePageLayout;

/**
 * Home page panel 12, the smart cube: shows the title, value and subtitle of its panel entry.
 */
public class SmartCubeView extends BaseCardView {

    private static final int PANEL_ID = 12;

    public SmartCubeView(Context context, HomePageLayout.HomePageListener homePageListener) {
        super(context, homePageListener);
    }

    @Override
    public void initView(Context context, HomePageLayout.HomePageListener homePageListener) {
        showPanelTexts(PANEL_ID);
    }
}
