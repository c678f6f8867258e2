/*
 * Hosts BottomNavigationFragment as a home page section: setup gives this view a fixed id, starts
 * it hidden and adds the fragment into it under the tag from getSectionTag.
 */
package com.elvevo.app.fragments.home_page.navigation;

import android.content.Context;
import android.util.AttributeSet;

import com.raltevo.android.vhbuildertools.sections.HomeSectionView;
import com.renletix.leumicard.R;
import com.elvevo.app.fragments.home_page.HomePageLayout;

public class BottomNavigationView extends HomeSectionView {

    @Override
    public void setup(HomePageLayout.HomePageListener listener) {
        // The id must be set first, because addSectionFragment is given getId() as the fragment's
        // container.
        setId(R.id.bottomNavigationView);
        setVisibility(GONE);

        addSectionFragment(getId(), new BottomNavigationFragment(), getSectionTag());
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, null);
    }

    @Override
    protected String getSectionTag() {
        return "bottom_navigation_fragment";
    }

}
