package com.raltevo.android.vhbuildertools.overseas;

import android.content.Context;

import com.raltevo.android.vhbuildertools.cards.BaseCardView;
import com.elvevo.app.fragments.home_page.HomePageLayout;

/**
 * Home page panel 11, overseas: shows the title, value and subtitle of its panel entry.
 */
public class OverseasSectionView extends BaseCardView {

    private static final int PANEL_ID = 11;

    public OverseasSectionView(Context context, HomePageLayout.HomePageListener homePageListener) {
        super(context, homePageListener);
    }

    @Override
    public void initView(Context context, HomePageLayout.HomePageListener homePageListener) {
        showPanelTexts(PANEL_ID);
    }
}
