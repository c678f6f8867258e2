/*
 * A ViewPager with only the two standard constructors, one for creation in code and one for layout
 * inflation, that adds no behaviour.
 */
package com.elvevo.app.views.sliding_tabs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager shown under a {@link LeumiSlidingTabLayout}.
 */
public class LeumiViewPager extends ViewPager {

    public LeumiViewPager(Context context) {
        super(context);
    }

    public LeumiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
